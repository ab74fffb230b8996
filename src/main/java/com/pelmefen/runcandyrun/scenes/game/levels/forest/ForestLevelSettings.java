/*
 * Configures the forest level: resources and background, music, start and end elements, and
 * length. It also adds one ground and small-item part, coin pattern sizes and four pattern maps;
 * three of these pass Range arrays and set a level X, and one also sets a game time. Ground
 * sprites and level items come from the forest LevelResources.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.forest;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.misc.Range;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.BaseLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelPatternInfo;

public class ForestLevelSettings extends BaseLevelSettings {
    public LevelResources levelResources;

    public ForestLevelSettings(Game game) {
        super(game);

        this.levelResources = new LevelResources(game.resourcesManager);
        this.levelBackground = new LevelBackground(game, levelResources);

        this.musicId = R.raw.music_forest;
        this.startElementId = LevelPatternInfo.ELEMENT_BOY_LEVEL_START;
        this.endElementId = LevelPatternInfo.ELEMENT_BOY_LEVEL_END;
        this.levelLength = 20000;
        this.nextLevels = new int[] { 2 };

        addPartInfo().setGround(0, 0, new int[] { 0, 0, 0, 0, 0, 1, 2, 3}, 200, 400)
                .setSmallItems(new int[] { 0, 2, 3, 5 }, 300, 600);

        addCoinsPatterns(new int[] {3, 3, 3, 3, 3, 4, 4, 5, 10});

        // The Range arrays here mix null entries with Range(n, n) values, and the last pattern
        // passes null for the whole array.
        addPatternInfo(6).setMap(new int[][] {
                {9},
                {0}
        }, new Range[] { null, new Range(5, 5)})
        .setLevelX(1000);

        addPatternInfo(1).setMap(new int[][] {
                {9},
                {0}
        }, new Range[] { new Range(3, 3) })
        .setLevelX(10000);

        addPatternInfo(3).setMap(new int[][] {
                {9},
                {0}
        }, new Range[] { null, new Range(3, 3), new Range(5, 5)}).setLevelX(1000)
        .setGameTime(180);

        addPatternInfo(1).setMap(new int[][]{
                {12}
        }, null);
    }

    public Sprite[] getGroundSprites() {
        return levelResources.grounds;
    }

    /**
     * levelItems holds four sprites, so types 0 to 3 are in range and any other type throws
     * ArrayIndexOutOfBoundsException.
     */
    public ILevelItem createLevelItem(int type, PhysicsObject physicsObject) {
        return new LevelItem(game, levelResources.levelItems[type], physicsObject);
    }
}

/*
 * Configures the cave level: resources, background, music and length, plus water built from the
 * water sprite. It also sets fire-ball outside elements with probability 0.7, a
 * levelInfo.maxStepsCount of 6, one part with ground, roof and small items, coin pattern sizes and
 * three pattern maps, two of which set game times. createLevelItem builds items from the single
 * level-item sprite.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.cave;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.BaseLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelPatternInfo;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelWater;

public class CaveLevelSettings extends BaseLevelSettings {
    public LevelResources levelResources;

    public CaveLevelSettings(Game game) {
        super(game);

        this.levelResources = new LevelResources(game.resourcesManager);
        this.levelBackground = new LevelBackground(game, this.levelResources);
        // The water takes its sprite from levelResources, so the resources must exist before this
        // line.
        this.levelWater = new LevelWater(levelResources.water);

        this.musicId = R.raw.music_cave;
        this.startElementId = LevelPatternInfo.ELEMENT_BOY_LEVEL_START;
        this.endElementId = LevelPatternInfo.ELEMENT_BOY_LEVEL_END;
        this.levelLength = 20000;
        this.nextLevels = new int[] { 2 };
        this.outsideElementsIds = new int[] { LevelPatternInfo.ELEMENT_FIRE_BALL };
        this.outsideElementsProbability = 0.7f;

        this.levelInfo.maxStepsCount = 6;

        addPartInfo().setGround(0, 2, null, 0, 0)
                .setRoof(0, 2, new int[] { 0 }, 500, 1000)
                .setSmallItems(new int[]{7, 8, 9, 10, 11}, 300, 600);

        addCoinsPatterns(new int[] {3, 3, 3, 3, 4, 4, 4, 5, 5, 5});

        addPatternInfo(1).setMap(new int[][] {
                {16}, {0}
        }, null);
        addPatternInfo(3).setMap(new int[][] {
                {16}, {0}
        }, null).setGameTime(120);

        addPatternInfo(2).setMap(new int[][]{
                {21}
        }, null).setGameTime(180);
    }

    public Sprite[] getGroundSprites() {
        return levelResources.grounds;
    }

    public ILevelItem createLevelItem(int type, PhysicsObject physicsObject) {
        // levelItems holds one sprite, so 0 is the only type in range.
        LevelItem levelItem = new LevelItem(game, levelResources.levelItems[type], physicsObject);
        // Type 0 items have their angle set to 0 after construction, replacing the value the
        // LevelItem constructor left.
        if (type == 0) levelItem.angle = 0;
        return levelItem;
    }
}

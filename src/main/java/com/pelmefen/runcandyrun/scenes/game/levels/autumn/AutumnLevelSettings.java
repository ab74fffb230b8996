/*
 * Configures the autumn level by building its resources and background, then setting the inherited
 * music, start and end element, length and next-level fields. It then registers one ground and
 * small-item part, the coin pattern sizes and one pattern map. Afterwards the object hands out the
 * single ground sprite array and builds level items from the same resources.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.autumn;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.BaseLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelPatternInfo;

public class AutumnLevelSettings extends BaseLevelSettings {
    public LevelResources levelResources;

    public AutumnLevelSettings(Game game) {
        super(game);

        // Resources are built first because the background keeps a reference to them for every
        // redraw.
        this.levelResources = new LevelResources(game.resourcesManager);
        this.levelBackground = new LevelBackground(game, levelResources);

        this.musicId = R.raw.music_autumn;
        this.startElementId = LevelPatternInfo.ELEMENT_BOY_LEVEL_START;
        this.endElementId = LevelPatternInfo.ELEMENT_BOY_LEVEL_END;
        this.levelLength = 20000;
        this.nextLevels = new int[] { 2 };

        addPartInfo().setGround(0, 6, new int[] { 0, 0, 0, 1}, 200, 500)
                .setSmallItems(new int[] { 1, 2, 3, 4 }, 50, 300);

        addCoinsPatterns(new int[] {3, 3, 3, 4, 4, 4, 5, 5, 6, 6});

        addPatternInfo(1).setMap(new int[][] {
                {11}
        }, null);
    }

    public Sprite[] getGroundSprites() {
        return levelResources.grounds;
    }

    /**
     * The type is a direct index into levelResources.levelItems, so a type outside that array's
     * bounds throws ArrayIndexOutOfBoundsException.
     */
    public ILevelItem createLevelItem(int type, PhysicsObject physicsObject) {
        return new LevelItem(game, levelResources.levelItems[type], physicsObject);
    }
}

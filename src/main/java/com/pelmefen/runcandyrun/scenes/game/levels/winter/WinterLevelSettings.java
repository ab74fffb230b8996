/*
 * Configures the winter level on top of BaseLevelSettings. The constructor loads the sprites,
 * installs the snowy background, sets music, start and end elements, length and follow-up levels,
 * and then registers part, coin and pattern descriptions through chained builder calls.
 * getGroundSprites and createLevelItem later supply the loaded sprites to the shared level code.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.winter;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.misc.Range;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.BaseLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelPatternInfo;

public class WinterLevelSettings extends BaseLevelSettings {

    public LevelResources levelResources;

    public WinterLevelSettings(Game game) {
        super(game);
        // levelResources has to exist before LevelBackground is built, because the background
        // draws from it.
        levelResources = new LevelResources(game.resourcesManager);
        levelBackground = new LevelBackground(game, levelResources);
        musicId = R.raw.music_winter;
        startElementId = LevelPatternInfo.ELEMENT_BOY_LEVEL_START;
        endElementId = LevelPatternInfo.ELEMENT_BOY_LEVEL_END;
        levelLength = 20000;
        nextLevels = new int[] {2};
        // Each addPartInfo and addPatternInfo call returns an object whose setters chain, so all
        // of one entry's settings stay on one line.
        addPartInfo().setGround(0, 4, new int[] {0, 0, 0, 0, 1, 1, 2}, 200, 500).setSmallItems(new int[] {12}, 600, 1000);
        addPartInfo().setGround(1, 5, new int[] {0}, 500, 1000).setRoof(1, 5, new int[] {3}, 500, 1000).setLevelX(5000);

        addCoinsPatterns(new int []{5, 5, 5, 7, 7, 7, 8, 9, 10});
        addPatternInfo(6).setMap(new int[][]{{10},{0}}, new Range[]{null, new Range(5, 5)}).setLevelX(1000);
        addPatternInfo(1).setMap(new int[][]{{10},{0}}, new Range[]{new Range(3, 3)}).setLevelX(10000);
        addPatternInfo(3).setMap(new int[][]{{10},{0}}, new Range[]{null, new Range(3, 3), new Range(5, 5)}).setLevelX(1000).setGameTime(180);
    }

    @Override
    public Sprite[] getGroundSprites() { return levelResources.grounds; }

    @Override
    public ILevelItem createLevelItem(int type, PhysicsObject position) {
        LevelItem item = new LevelItem(game, levelResources.levelItems[type], position);
        if (type == 3) item.angle = 0;
        return item;
    }
}

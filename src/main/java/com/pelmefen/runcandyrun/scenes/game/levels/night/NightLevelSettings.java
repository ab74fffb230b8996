package com.pelmefen.runcandyrun.scenes.game.levels.night;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.BaseLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelPatternInfo;

/**
 * Ночной фон
 */
public class NightLevelSettings extends BaseLevelSettings {
    public LevelResources levelResources;

    public NightLevelSettings(Game game) {
        super(game);

        // The resources must exist before the background is built from them.
        this.levelResources = new LevelResources(game.resourcesManager);
        this.levelBackground = new LevelBackground(game, this.levelResources);

        this.musicId = R.raw.music_forest;
        this.startElementId = LevelPatternInfo.ELEMENT_BOY_LEVEL_START;
        this.endElementId = LevelPatternInfo.ELEMENT_BOY_LEVEL_END;

        this.levelLength = 20000;
        this.nextLevels = new int[]{2};

        // Игровой процесс
        // Каждый уровень состоит из частей. Каждая часть может тоже состоять из разных вариантов. Так задаём
        // вероятность появления узоров с монетками
        // Index 0,1 - ширина пола
        // Index 1,2 - высоты по ширине: Range
        // Index 3,4 - ширина потолка
        // Index 5,6 - высоты по ширине: Range
        // Index 7,8 - ширина парящих объектов (коробки, летающие элементы и тп
        addPartInfo().setGround(0, 0, new int[]{0, 0, 0, 1}, 200, 500).setSmallItems(new int[]{2,3}, 300, 600);
        // Weights: 3, 4, 5 and 6 each fill 2 of the 9 slots, and 8 fills only 1.
        addCoinsPatterns(new int[]{3, 3, 4, 4, 5, 5, 6, 6, 8});

        addPatternInfo(1).setMap(new int[][]{{12}}, null);
    }

    @Override
    public Sprite[] getGroundSprites() {
        return this.levelResources.grounds;
    }

    @Override
    public ILevelItem createLevelItem(int spriteIndex, PhysicsObject parent) {
        // LevelItem keeps its own default angle. The only exception is spriteIndex 3, which is
        // reset to 0 below.
        LevelItem item = new LevelItem(game, this.levelResources.levelItems[spriteIndex], parent);
        if (spriteIndex == 3) {
            item.angle = 0;
        }
        return item;
    }
}

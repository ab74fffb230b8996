package com.pelmefen.runcandyrun.scenes.game.levels.wall;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.misc.Range;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.BaseLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelPatternInfo;

/**
 * Настройки класического фона. Инициализация.
 */
public class FirstLevelSettings extends BaseLevelSettings {
    /**
     * This level shares the wall resources and background with WallLevelSettings.
     */
    public LevelResources levelResources;

    public FirstLevelSettings(Game game) {
        super(game);

        // The resources must exist before the background is built from them.
        this.levelResources = new LevelResources(game.resourcesManager);
        this.levelBackground = new LevelBackground(game, this.levelResources);

        this.musicId = R.raw.music_summer;
        this.startElementId = LevelPatternInfo.ELEMENT_FIRST_LEVEL_START;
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
        addPartInfo().setGround(0, 0, new int[]{0, 0, 0, 0, 1, 2}, 100, 300).setSmallItems(new int[]{2,3}, 300, 600);
        // Weights: 3 and 10 each fill 3 of the 9 slots, 9 fills 2, and 5 fills 1.
        addCoinsPatterns(new int[]{3, 3, 3, 5, 9, 9, 10, 10, 10});

        // на земле все вставки начинаем с Y = 1, так как целая высота это только стены
        addPatternInfo(3).setMap(new int[][]{{8}}, new Range[]{null, new Range(3,3), new Range(5,5)}
        ).setLevelX(1000);
    }

    @Override
    public Sprite[] getGroundSprites() {
        return this.levelResources.grounds;
    }

    @Override
    public ILevelItem createLevelItem(int spriteIndex, PhysicsObject parent) {
        // The wall resources hold three item sprites, so indices 0..2 are valid.
        return new LevelItem(game, this.levelResources.levelItems[spriteIndex], parent);
    }
}

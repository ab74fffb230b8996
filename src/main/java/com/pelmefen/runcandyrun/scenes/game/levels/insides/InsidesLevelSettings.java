package com.pelmefen.runcandyrun.scenes.game.levels.insides;

import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.misc.Range;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.BaseLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelPatternInfo;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelWater;

/**
 * Настройки класического фона. Инициализация.
 */
public class InsidesLevelSettings extends BaseLevelSettings {
    /**
     * Loaded once in the constructor. Both the background and createLevelItem read their sprites
     * from it.
     */
    public LevelResources levelResources;

    public InsidesLevelSettings(Game game) {
        super(game);

        // The resources must be created first, because the background and the water built next
        // take their sprites from them.
        levelResources = new LevelResources(game.resourcesManager);
        levelBackground = new LevelBackground(game, levelResources);

        this.levelWater = new LevelWater(levelResources.water);
        this.musicId = R.raw.music_inside;
        this.outsideElementsIds = new int[]{LevelPatternInfo.ELEMENT_GREEN_BALL};
        this.outsideElementsProbability = 0.5f;
        this.levelInfo.maxStepsCount = 8;

        this.levelLength = 10000;
        this.nextLevels = new int[]{1,3,4,5,6,7};

        // Игровой процесс
        // Каждый уровень состоит из частей. Каждая часть может тоже состоять из разных вариантов. Так задаём
        // вероятность появления узоров с монетками
        // Index 0,1 - ширина пола
        // Index 1,2 - высоты по ширине: Range
        // Index 3,4 - ширина потолка
        // Index 5,6 - высоты по ширине: Range
        addPartInfo().setGround(0,1, new int[]{0,0,1}, 100, 300)
                .setRoof(0,1, new int[]{0,0,0,0,0,0,1}, 300, 500);
        addPartInfo().setGround(1,1, new int[]{0,0,1}, 100, 300)
                .setRoof(1,1, new int[]{0,0,0,0,0,0,1}, 300, 500).setLevelX(1000);

        // Repeated values act as weights. In this list 3 and 4 each take 3 of the 9 slots, while
        // 5, 6 and 7 take 1 each.
        addCoinsPatterns(new int[]{3,3,3,4,4,4,5,6,7});

        // на земле все вставки начинаем с Y = 1, так как целая высота это только стены
        addPatternInfo(9).setMap(new int[][]{{13},{0}}, new Range[]{null, new Range(2,2), new Range(5,5)}
        ).setLevelX(1000);
        // This uses the same map and ranges as the pattern above, but with 3 instead of 9 and a
        // game time of 2*60 = 120.
        addPatternInfo(3).setMap(new int[][]{{13},{0}}, new Range[]{null, new Range(2,2), new Range(5,5)}
        ).setLevelX(1000).setGameTime(2*60);

        addPatternInfo(1).setMap(new int[][]{{17},{0}}, null);
        addPatternInfo(3).setMap(new int[][]{{17},{0}}, null).setGameTime(2*60);
    }

    @Override
    public Sprite[] getGroundSprites() {
        return levelResources.grounds;
    }

    @Override
    public ILevelItem createLevelItem(int spriteIndex, PhysicsObject parent) {
        // spriteIndex must be 0 or 1, because levelItems holds only two sprites here.
        return new LevelItem(game, levelResources.levelItems[spriteIndex], parent);
    }
}

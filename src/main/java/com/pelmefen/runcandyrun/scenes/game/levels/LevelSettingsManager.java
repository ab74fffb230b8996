/*
 * Maps a level id constant to a new settings object for that level, each built with the game
 * handed to the constructor.
 */
package com.pelmefen.runcandyrun.scenes.game.levels;

import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.autumn.AutumnLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.cave.CaveLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.forest.ForestLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.insides.InsidesLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.night.NightLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.wall.FirstLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.wall.WallLevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.winter.WinterLevelSettings;

public class LevelSettingsManager {

    public static final int LEVEL_FIRST = 0;
    public static final int LEVEL_WALL = 1;
    public static final int LEVEL_INSIDES = 2;
    public static final int LEVEL_WINTER = 3;
    public static final int LEVEL_NIGHT = 4;
    public static final int LEVEL_FOREST = 5;
    public static final int LEVEL_CAVE = 6;
    public static final int LEVEL_AUTUMN = 7;
    /**
     * Builds a fresh instance on every call; an id not in the switch returns null.
     */
    public ILevelSettings getLevelSettings(int levelId) {
        switch (levelId) {
            case LEVEL_FIRST:
                return new FirstLevelSettings(game);
            case LEVEL_WALL:
                return new WallLevelSettings(game);
            case LEVEL_INSIDES:
                return new InsidesLevelSettings(game);
            case LEVEL_WINTER:
                return new WinterLevelSettings(game);
            case LEVEL_NIGHT:
                return new NightLevelSettings(game);
            case LEVEL_FOREST:
                return new ForestLevelSettings(game);
            case LEVEL_CAVE:
                return new CaveLevelSettings(game);
            case LEVEL_AUTUMN:
                return new AutumnLevelSettings(game);
        }
        return null;
    }

    private Game game;

    public LevelSettingsManager(Game game) {
        this.game = game;
    }

}

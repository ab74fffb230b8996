/*
 * Describes a weighted pattern: a selection probability, a grid map of element ids such as those
 * in the constants, and optional random offset ranges. Chainable setters fill it in. setMap
 * derives the pattern's total length from the grid width, and getOffset draws a random offset from
 * the ranges.
 */
package com.pelmefen.runcandyrun.scenes.game.levels;

import com.pelmefen.runcandyrun.misc.Range;

public class LevelPatternInfo {

    public static final int ELEMENT_FIRE = 21;
    public static final int ELEMENT_VOLCANO_GREEN = 17;
    public static final int ELEMENT_VOLCANO_RED = 16;
    public static final int ELEMENT_BUBBLE = 13;
    public static final int ELEMENT_FIRE_BALL = 14;
    public static final int ELEMENT_GREEN_BALL = 15;
    public static final int ELEMENT_BOY_LEVEL_END = 19;
    public static final int ELEMENT_BOY_LEVEL_START = 18;
    public static final int ELEMENT_FIRST_LEVEL_START = 20;

    public static final int ELEMENT_WORM_BOY = 11;
    public static final int ELEMENT_WORM_HAND = 12;
    public static final int ELEMENT_ICICLES = 10;
    public static final int ELEMENT_THISTLE = 9;
    public static final int ELEMENT_BOMB = 8;
    public static final int HERO = 7;
    public static final int BONUS_COIN_10 = 6;
    public static final int BONUS_RANDOM = 5;
    public static final int BONUS_MULTIPLIER = 4;
    public static final int BONUS_ROCKET = 3;
    public static final int BONUS_MAGNET = 2;
    public static final int COIN = 1;
    /**
     * Default levelX for a new pattern.
     */
    public static final int DEFAULT_LEVEL_X = 300;

    /**
     * Empty run counted into totalLength on top of the cells; it is also the length before a map
     * is set.
     */
    public static final int EMPTY_DISTANCE = 500;


    /**
     * Width of one map column, used in totalLength.
     */
    public static final int CELLS_X_DISTANCE = 100;
    public static final int CELLS_Y_DISTANCE = 60;


    //Probability
    public int probability;
    //Map
    public int[][] map;
    //Offsets
    public Range[] offsetsList;

    public int gameTime;
    public int levelX;

    public int totalLength;

    public LevelPatternInfo(int probability) {
        this.probability = probability;
        this.gameTime = -1;
        this.levelX = DEFAULT_LEVEL_X;
        this.totalLength = EMPTY_DISTANCE;
    }

    public LevelPatternInfo setMap(int[][] map, Range[] offsetsList) {

        this.map = map;
        this.offsetsList = offsetsList;
        // Reads map[0], so the map needs at least one row. Five columns give 500 + 5 * 100 = 1000.
        totalLength = EMPTY_DISTANCE + map[0].length * CELLS_X_DISTANCE;
        return this;
    }

    public LevelPatternInfo setLevelX(int levelX) {
        this.levelX = levelX;
        return this;
    }

    public LevelPatternInfo setGameTime(int gameTime) {
        this.gameTime = gameTime;
        return this;
    }

    public int getOffset() {
        if (this.offsetsList == null)
            return 0;
        // Picks a range uniformly at random. A null list or a null entry yields 0, but an empty
        // non-null list would index out of bounds.
        Range range = this.offsetsList[(int)(offsetsList.length * Math.random())];
        if (range == null)
            return 0;
        return range.getRandomValue();
    }
}

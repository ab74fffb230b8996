package com.pelmefen.runcandyrun.scenes.game.levels;

import com.pelmefen.runcandyrun.misc.Range;

/**
 * The coin patterns that every level adds by id. Row 0 of a map is the lowest, cells lie 100
 * apart across and 60 apart up, and the shapes grow with the id.
 */
public class DefaultCoinsPatterns {

    /**
     * Returns a new pattern for ids 3 to 10, and null for an id without one.
     */
    public LevelPatternInfo getPatternInfo(int id) {
        switch (id) {
            case 3:
                // A short line along the ground.
                return new LevelPatternInfo(1).setMap(new int[][]{
                        {1, 1, 1}
                }, null);
            case 4:
                // A longer line, on the ground or one row up.
                return new LevelPatternInfo(1).setMap(new int[][]{
                        {1, 1, 1, 1, 1}
                }, new Range[]{new Range(0, 1)});
            case 5:
                // A small arch to jump along.
                return new LevelPatternInfo(1).setMap(new int[][]{
                        {1, 0, 0, 0, 1},
                        {0, 1, 0, 1, 0},
                        {0, 0, 1, 0, 0}
                }, null);
            case 6:
                // A two-row block.
                return new LevelPatternInfo(1).setMap(new int[][]{
                        {1, 1, 1, 1},
                        {1, 1, 1, 1}
                }, null);
            case 7:
                // A long line.
                return new LevelPatternInfo(1).setMap(new int[][]{
                        {1, 1, 1, 1, 1, 1, 1, 1}
                }, new Range[]{new Range(0, 1)});
            case 8:
                // A wide arch.
                return new LevelPatternInfo(1).setMap(new int[][]{
                        {1, 0, 0, 0, 0, 0, 1},
                        {0, 1, 0, 0, 0, 1, 0},
                        {0, 0, 1, 0, 1, 0, 0},
                        {0, 0, 0, 1, 0, 0, 0}
                }, null);
            case 9:
                // A three-row block.
                return new LevelPatternInfo(1).setMap(new int[][]{
                        {1, 1, 1, 1, 1},
                        {1, 1, 1, 1, 1},
                        {1, 1, 1, 1, 1}
                }, null);
            case 10:
                // A line that rises into a high run.
                return new LevelPatternInfo(1).setMap(new int[][]{
                        {1, 1, 1, 0, 0, 0, 0, 0, 0},
                        {0, 0, 0, 1, 0, 0, 0, 0, 0},
                        {0, 0, 0, 0, 1, 0, 0, 0, 0},
                        {0, 0, 0, 0, 0, 1, 1, 1, 1}
                }, null);
        }
        return null;
    }
}

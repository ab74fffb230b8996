/*
 * Holds a level's default settings and answers the level generator's queries by random choice
 * among registered options. The constructor sets defaults and registers three base patterns. The
 * add-methods then store parts and patterns into fixed-capacity arrays, and addPartInfo and
 * addPatternInfo return the new entry so it can be configured by chained calls. getPartInfo and
 * getPatternInfo filter the stored entries by level position and play time, then pick one
 * uniformly or by weight.
 */
package com.pelmefen.runcandyrun.scenes.game.levels;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.misc.Range;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class BaseLevelSettings implements ILevelSettings {

    /**
     * These cap the pattern and part arrays; registering more than 25 patterns or 5 parts throws
     * ArrayIndexOutOfBoundsException, because the counters index the arrays directly.
     */
    private final int MAX_PATTERNS_COUNT = 25;
    private final int MAX_PARTS_COUNT = 5;

    protected Game game;
    protected LevelInfo levelInfo;
    protected LevelInfo sideLevelInfo;
    protected int startElementId;
    protected int endElementId;
    protected double levelLength;
    protected ILevelBackground levelBackground;
    protected LevelWater levelWater;
    protected int[] nextLevels;
    protected int[] outsideElementsIds;
    protected float outsideElementsProbability;
    protected int musicId;
    protected int partsCount;
    protected int patternsCount;
    protected LevelPartInfo[] parts;
    protected LevelPatternInfo[] patterns;

    public BaseLevelSettings(Game game) {
        this.game = game;
        this.levelInfo = new LevelInfo();
        this.sideLevelInfo = new LevelInfo();
        // The side info is used near both ends of the level, and gets a zero height step range and
        // at least 10 steps.
        this.sideLevelInfo.maxHeightStep = 0;
        this.sideLevelInfo.minHeightStep = 0;
        this.sideLevelInfo.minStepsCount = 10;
        this.startElementId = -1;
        this.endElementId = -1;
        this.levelLength = 2500;
        // The default list holds only id 0, so getNextLevel returns 0 unless a subclass replaces
        // it.
        this.nextLevels = new int[] {0};
        this.musicId = 0;
        this.partsCount = 0;
        this.patternsCount = 0;
        this.parts = new LevelPartInfo[MAX_PARTS_COUNT];
        this.patterns = new LevelPatternInfo[MAX_PATTERNS_COUNT];

        addBasePatterns();
    }

    protected void addBasePatterns() {
        // Each base pattern has one step and is offered only once nextElementX passes 1000; the
        // last two also carry a Range of 2 to 4.
        addPatternInfo(1)
                .setMap(new int[][]{{7}}, null)
                .setLevelX(1000);
        addPatternInfo(1)
                .setMap(new int[][]{{5}}, new Range[]{new Range(2, 4)})
                .setLevelX(1000);
        addPatternInfo(1)
                .setMap(new int[][]{{6}}, new Range[]{new Range(2, 4)})
                .setLevelX(1000);
    }

    protected LevelPartInfo addPartInfo() {
        LevelPartInfo partInfo = new LevelPartInfo();

        this.parts[this.partsCount] = partInfo;
        this.partsCount++;

        return partInfo;
    }

    protected LevelPatternInfo addPatternInfo(int stepsCount) {
        LevelPatternInfo patternInfo = new LevelPatternInfo(stepsCount);

        this.patterns[this.patternsCount] = patternInfo;
        this.patternsCount++;

        return patternInfo;
    }

    /**
     * Copies each known coin pattern into the array; an id for which getPatternInfo returns null
     * is skipped and uses no slot.
     */
    protected void addCoinsPatterns(int[] patternsId) {
        DefaultCoinsPatterns coinsPatterns = new DefaultCoinsPatterns();

        for (int patternId : patternsId) {
            LevelPatternInfo patternInfo = coinsPatterns.getPatternInfo(patternId);

            if (patternInfo != null) {
                this.patterns[this.patternsCount] = patternInfo;
                this.patternsCount++;
            }
        }
    }

    @Override
    public int getStartElementId() {
        return startElementId;
    }

    @Override
    public int getEndElementId() {
        return endElementId;
    }

    @Override
    public double getLevelLength() {
        return levelLength;
    }

    @Override
    public ILevelBackground getLevelBackground() {
        return levelBackground;
    }

    @Override
    public LevelWater getLevelWater() {
        return levelWater;
    }

    @Override
    public int getNextLevel() {
        // Math.random is below 1, so the index stays in 0..length-1 and each entry has equal
        // chance.
        return nextLevels[(int) (nextLevels.length * Math.random())];
    }

    @Override
    public int getOutsideElementId() {
        // outsideElementsProbability defaults to 0, so no outside element is produced until it is
        // set; -1 means none.
        if ((outsideElementsIds != null) && (Math.random() < outsideElementsProbability)) {
            return outsideElementsIds[(int) (outsideElementsIds.length * Math.random())];
        } else {
            return -1;
        }
    }

    @Override
    public Sprite[] getGroundSprites() {
        return null;
    }

    @Override
    public LevelPartInfo getPartInfo(double playGameTime, double nextElementX) {
        // A negative position is clamped to 0 before the comparisons.
        nextElementX = Math.max(0, nextElementX);

        // The first pass counts eligible parts: levelX reached (inclusive) and gameTime strictly
        // below the play time.
        int partsCount = 0;

        for (int i = 0; i < this.partsCount; i++) {
            if (this.parts[i].levelX <= nextElementX && this.parts[i].gameTime < playGameTime) {
                partsCount++;
            }
        }

        // With 3 eligible parts, choiced is 0, 1 or 2, and the second pass returns the eligible
        // part at that rank; with none, choiced is 0 and null is returned.
        int choiced = (int) (partsCount * Math.random());

        for (int i = 0; i < this.partsCount; i++) {
            if (this.parts[i].levelX <= nextElementX && this.parts[i].gameTime < playGameTime) {
                if (choiced == 0) {
                    return this.parts[i];
                }
                choiced--;
            }
        }

        return null;
    }

    @Override
    public LevelPatternInfo getPatternInfo(double playGameTime, double nextElementX) {
        nextElementX = Math.max(0, nextElementX);

        int probabWeight = 0;

        for (int i = 0; i < this.patternsCount; i++) {
            // Unlike parts, a pattern's levelX must be strictly below nextElementX, so a pattern
            // at 1000 is not offered at exactly 1000.
            if (this.patterns[i].levelX < nextElementX &&  this.patterns[i].gameTime < playGameTime) {
                probabWeight += this.patterns[i].probability;
            }
        }

        // Weighted random choice: each pattern occupies "probability" slots
        int choiced = (int) (probabWeight * Math.random());

        // Example: eligible probabilities 2 and 1 give weight 3, and choiced 0 or 1 returns the
        // first while 2 returns the second. A pattern with probability 0 adds no slots and is
        // never returned, and a total weight of 0 yields null.
        for (int i = 0; i < this.patternsCount; i++) {
            if (this.patterns[i].levelX < nextElementX &&  this.patterns[i].gameTime < playGameTime) {
                for (int j = 0; j < this.patterns[i].probability; j++) {
                    if (choiced == 0) {
                        return this.patterns[i];
                    }
                    choiced--;
                }
            }
        }

        return null;
    }

    @Override
    public LevelInfo getLevelInfo(double nextElementX) {
        // The first 800 units, and everything from levelLength minus GAME_WIDTH minus 800 onward,
        // use sideLevelInfo; with the default length of 2500 the middle band runs from 800 to 1700
        // minus GAME_WIDTH.
        if ((nextElementX < 800) || (nextElementX > this.levelLength - GameManager.GAME_WIDTH - 800)) {
            return this.sideLevelInfo;
        }

        return this.levelInfo;
    }

    @Override
    public int getMusicId() {
        return musicId;
    }

    @Override
    public ILevelItem createLevelItem(int id, PhysicsObject gameElement) {
        return null;
    }

}

/*
 * Tunable layout values for ground parts; GameLevel reads the gap range and roof settings, and
 * MAX_HEIGHT fixes where strip bitmaps sit vertically.
 */
package com.pelmefen.runcandyrun.scenes.game.levels;

public class LevelInfo {
    public final static int MIN_HEIGHT = 100;
    public final static int MAX_HEIGHT = 400;

    public int stepLength = 500;
    public int minStepsCount = 2;
    public int maxStepsCount = 10;
    public int minHeightStep = 100;
    public int maxHeightStep = 200;
    /**
     * Gap between consecutive parts is drawn from this range before the speed bonus is added.
     */
    public int minDistance = 300;
    public int maxDistance = 600;
    public int roofYPosition = 600;
    public boolean roofEnabled = true;
}

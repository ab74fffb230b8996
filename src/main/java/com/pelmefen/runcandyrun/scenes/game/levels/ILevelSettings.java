/*
 * Per-level source of layout data for GameLevel: getLevelInfo sets gap ranges (at x 0 also the
 * roof), getPartInfo describes each new ground part, and getPatternInfo supplies item maps, where
 * null means an empty stretch.
 */
package com.pelmefen.runcandyrun.scenes.game.levels;

import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.misc.Sprite;

public interface ILevelSettings {
    Sprite[] getGroundSprites();

    int getMusicId();

    int getNextLevel();

    int getStartElementId();

    int getEndElementId();

    int getOutsideElementId();

    double getLevelLength();

    LevelInfo getLevelInfo(double gameX);

    LevelPartInfo getPartInfo(double time, double gameX);

    LevelPatternInfo getPatternInfo(double time, double gameX);

    ILevelItem createLevelItem(int elementId, PhysicsObject checkPoint);

    ILevelBackground getLevelBackground();

    LevelWater getLevelWater();
}

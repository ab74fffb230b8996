/*
 * Background drawn behind a level, advanced once per frame and then drawn.
 */
package com.pelmefen.runcandyrun.scenes.game.levels;

import android.graphics.Canvas;

public interface ILevelBackground {
    void update();

    void redraw(Canvas canvas);
}

/*
 * Decoration placed on ground, advanced per frame and drawn relative to an offset.
 */
package com.pelmefen.runcandyrun.scenes.game.levels;

import android.graphics.Canvas;

public interface ILevelItem {
    void update();

    void redraw(Canvas canvas, double x, double y);
}

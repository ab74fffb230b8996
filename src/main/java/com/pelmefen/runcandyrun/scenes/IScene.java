/*
 * Contract every scene implements: input, back key, per-tick update and redraw, closing to another
 * scene by code, lifecycle and reward callbacks.
 */
package com.pelmefen.runcandyrun.scenes;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface IScene
{
    void touch(MotionEvent myEvent);
    boolean backPressed();
    void update();
    void redraw(Canvas canvas);
    boolean isDestroyed();
    void destroy();
    void close(int sceneNum);
    boolean isAnimated();
    void onRewarded();
}

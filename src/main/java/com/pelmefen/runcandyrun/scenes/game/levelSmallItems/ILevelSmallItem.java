/*
 * Per-frame update, draw and removal flag for small level items.
 */
package com.pelmefen.runcandyrun.scenes.game.levelSmallItems;

import android.graphics.Canvas;

public interface ILevelSmallItem {
  void update();
  void redraw(Canvas canvas);
  boolean allowRemove();
}

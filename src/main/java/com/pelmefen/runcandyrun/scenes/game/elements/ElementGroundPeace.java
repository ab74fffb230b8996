/*
 * Debris piece on layer 1 moved by PhisycsElement, starting with a random velocity. After 30
 * frames it shrinks by 20% each frame and is removed once its scale falls below 0.1.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.scenes.game.Game;

//кусок земли разлетающийся при взрыве

public class ElementGroundPeace extends PhisycsElement{

  protected int time;

  public ElementGroundPeace(Game game, double x, double y, float scale, float rotation, int sourceId, int sourceFrame) {
    super(game, x, y);
    this.scale = scale;
    this.sourceId = sourceId;
    this.sourceFrame = sourceFrame;
    this.rotation = rotation;
    layerId = 1;

    radius = (int) (15 * scale);
    mass = 1;
    time = 0;

    // xSpeed is in (-8, 8] and ySpeed in (-10, -5], so each piece always starts moving upward.
    xSpeed = 8 - (float) (Math.random() * 16);
    ySpeed = - (float) (Math.random() * 5 + 5);
  }

  @Override
  public void update() {
    super.update();

    time++;

    if (time > 30) {
      // A piece with scale 1 drops to 0.107 after 10 shrink steps and to 0.086 after 11, so it is
      // removed at time 41.
      scale *= 0.8f;
      if (scale < 0.1f) state = STATE_REMOVE;
    }
  }

  @Override
  public void redraw(Canvas canvas, int layerId) {
    if (this.layerId != layerId) return;

    // The sprite is drawn centred at (x, y), without the offsets or the pivotPoint field.
    sceneResources.elementsSprites[sourceId].draw(
        canvas,
        (int) (x - game.levelX),
        (int) (y - game.levelY),
        sourceFrame,
        new PointF(scale, scale),
        rotation,
        null,
        new PointF(0.5f, 0.5f),
        0);

  }
}

/*
 * Level-start sign drawn between two copies of sprite 11 that swing in opposite phase (cos and sin
 * of animTime * 0.1, ±10 degrees). update only advances animTime after the base off-screen check.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.scenes.game.Game;

//табличка в начале уровня

public class ElementBoyLevelStart extends BaseElement {

  protected int animTime = 0;

  public ElementBoyLevelStart(Game game, double x, double y) {
    super(game, x, y);

    sourceId = 10;
    radius = 400;
    // The bottom-left pivot makes (x, y) the sign's lower-left corner; the swinging sprites are
    // offset from it.
    pivotPoint = new PointF(0, 1);

  }

  @Override
  public void update() {
    super.update();
    animTime++;
  }

  @Override
  public void redraw(Canvas canvas, int layerId) {
    if (this.layerId != layerId) return;

    //рисуем первый качающийся спрайт
    sceneResources.elementsSprites[11].draw(
        canvas,
        (int) (x + 166 + xOffset - game.levelX),
        (int) (y - 135 + yOffset - game.levelY),
        sourceFrame,
        new PointF(scale, scale),
        (float) (-10f * Math.cos(animTime * 0.1f)),
        null,
        new PointF(-0.15f, 0.5f),
        0);

    //базовый спрайт таблички
    super.redraw(canvas, layerId);

    //рисуем второй качающийся спрайт
    sceneResources.elementsSprites[11].draw(
        canvas,
        (int) (x + 160 + xOffset - game.levelX),
        (int) (y - 90 + yOffset - game.levelY),
        sourceFrame,
        new PointF(scale, scale),
        (float) (-10f * Math.sin(animTime * 0.1f)),
        null,
        new PointF(-0.15f, 0.5f),
        0);
  }
}

/*
 * Item knocked off a hero, flung by PhisycsElement with a random velocity and drawn on layer 1
 * from the hero item sprites instead of the element sprites. It adds no update logic of its own.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.scenes.game.Game;

//вещь которая выпадает из героя

public class ElementHeroItem extends PhisycsElement{

  public ElementHeroItem(Game game, double x, double y, float scale, float rotation, int sourceId, int sourceFrame) {
    super(game, x, y);
    this.scale = scale;
    this.sourceId = sourceId;
    this.sourceFrame = sourceFrame;
    this.rotation = rotation;
    layerId = 1;

    radius = (int) (15 * scale);
    mass = 1;

    // xSpeed is in (0, 8] and ySpeed in (-16, -8], a stronger upward throw than ground pieces get.
    xSpeed = 8 - (float) (Math.random() * 8);
    ySpeed = - (float) (Math.random() * 8 + 8);
  }

  @Override
  public void redraw(Canvas canvas, int layerId) {
    if (this.layerId != layerId) return;

    sceneResources.heroResources.heroItemsSprites[sourceId].draw(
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

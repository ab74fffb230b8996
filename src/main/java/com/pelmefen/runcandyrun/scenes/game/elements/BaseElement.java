/*
 * Shared state and default behaviour for level elements. The constructor sets defaults, and
 * subclasses overwrite them after calling super. update marks the element for removal once it has
 * scrolled far enough left. redraw draws sprite sourceId from the scene's element sprites at the
 * world position minus the level camera offset. allowRemove reports whether state has reached
 * STATE_REMOVE.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.common.SceneResources;

//базовый класс для игровых элементов

public class BaseElement implements IElement {

  //состояния элемента
  protected static final int STATE_ACTIVE = 0;
  protected static final int STATE_INACTIVE = 1;
  protected static final int STATE_REMOVE = 2;

  protected Game game;
  protected SceneResources sceneResources;
  protected int sourceId;
  protected int sourceFrame;
  protected double x;
  protected double y;
  protected float xOffset;
  protected float yOffset;
  protected float scaleX;
  protected float scaleY;
  protected float scale;
  protected int width;
  protected int height;
  protected float rotation;
  protected int layerId;
  /**
   * Used both as the collision distance by subclasses and as the margin in the off-screen check.
   */
  protected int radius;
  protected int state;

  //точка центра элемента (просто умножается на ширину\высоту)
  protected PointF pivotPoint;

  public BaseElement(Game game, double x, double y) {
    this.game = game;
    this.x = x;
    this.y = y;
    this.sceneResources = game.sceneResources;
    state = STATE_ACTIVE;
    radius = 10;
    rotation = 0;
    scale = 1;
    scaleX = 1;
    scaleY = 1;
    xOffset = 0;
    yOffset = 0;
    sourceFrame = 0;
    layerId = 0;
    pivotPoint = new PointF(0.5f, 0.5f);
  }

  @Override
  public boolean allowRemove() {
    return (state == STATE_REMOVE);
  }

  @Override
  public void update() {
    //если элемент вышел за экран то удаляем его
    if (x - game.levelX + radius + 100 < 0) {
      state = STATE_REMOVE;
    }
  }

  @Override
  public void redraw(Canvas canvas, int layerId) {
    // Elements on other layers skip this pass.
    if (this.layerId != layerId) return;

    // The uniform scale is multiplied into each axis factor, and the draw position is shifted by
    // the offsets and the camera.
    sceneResources.elementsSprites[sourceId].draw(
        canvas,
        (int) (x + xOffset - game.levelX),
        (int) (y + yOffset - game.levelY),
        sourceFrame,
        new PointF(scale * scaleX, scale * scaleY),
        rotation,
        null,
        pivotPoint,
        0);
  }
}

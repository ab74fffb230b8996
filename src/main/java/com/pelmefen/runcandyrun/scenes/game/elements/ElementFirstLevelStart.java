/*
 * Pair of animated sprites that fly in from the left at the start of a level and go back. xOffset
 * starts at -200 with a speed of 10 that drops by 0.2 each frame, so the sprites peak near +55
 * after 50 frames and are back past -200 after about 100. x is drawn in screen space, with levelX
 * not subtracted, while y follows the camera.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.misc.AnimatedElement;
import com.pelmefen.runcandyrun.scenes.game.Game;

//элемент, пролетающий по экрану в начале первого уровня

public class ElementFirstLevelStart extends BaseElement {

  protected AnimatedElement animation;
  protected int animationTime;
  protected float xOffsetSpeed;

  public ElementFirstLevelStart(Game game, double x, double y) {
    super(game, x, y);

    xOffset = -200;
    yOffset = -300;
    xOffsetSpeed = 10;
    animationTime = 0;
    pivotPoint = new PointF(0.5f, 0.8f);

    animation = new AnimatedElement();
    animation.totalFrames = 3;
  }

  @Override
  public void update() {

    //удаляем, когда элемент вернулся за левый край
    if (xOffset < -200) {
      state = STATE_REMOVE;
    }

    animation.updateFramesRound();
    xOffset += xOffsetSpeed;
    xOffsetSpeed -= 0.2f;

    animationTime++;
  }

  @Override
  public void redraw(Canvas canvas, int layerId) {
    if (this.layerId != layerId) return;

    //рисуем два покачивающихся спрайта
    sceneResources.elementsSprites[5].draw(
        canvas,
        (int) (x + xOffset),
        (int) (y + yOffset - game.levelY),
        animation.currentFrame,
        new PointF(scale, scale),
        (float) (110f - 20f * Math.cos(animationTime * 0.1f)),
        null,
        pivotPoint,
        0);

    // The second copy sits 50 px left and 120 px lower and swings with sin instead of cos, out of
    // phase with the first.
    sceneResources.elementsSprites[5].draw(
        canvas,
        (int) (x - 50 + xOffset),
        (int) (y + 120 + yOffset - game.levelY),
        animation.currentFrame,
        new PointF(scale, scale),
        (float) (110f - 20f * Math.sin(animationTime * 0.1f)),
        null,
        pivotPoint,
        0);
  }
}

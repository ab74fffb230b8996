package com.pelmefen.runcandyrun.scenes.game.elements;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.AnimatedElement;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.hero.IHero;

//вулкан, периодически выпускающий газ

public class ElementVolcano extends BaseElement {

  protected int volcanoSourceId;
  protected boolean allowCheckHits;
  protected AnimatedElement animation;
  protected int animationTime;
  private final int IDLE_TIME = 30;
  protected int idleTime;

  public ElementVolcano(Game game, double x, double y, float rotation, int volcanoType) {
    super(game, x, y);

    scale = 1.2f;
    this.rotation = rotation;
    radius = 60;
    idleTime = IDLE_TIME;
    allowCheckHits = true;
    animationTime = 0;
    animation = new AnimatedElement();
    animation.totalFrames = 4;
    pivotPoint = new PointF(0.5f, 1);


    // Type 0 uses base frame 1 and plume sprite 14; any other type uses frame 0 and sprite 13.
    if (volcanoType == 0) {
      sourceId = 12;
      sourceFrame = 1;
      volcanoSourceId = 14;
    }
    else {
      sourceId = 12;
      sourceFrame = 0;
      volcanoSourceId = 13;
    }


  }

  @Override
  public void update() {
    super.update();

    animationTime++;
    // abs keeps the bob between 0 and 20 px.
    yOffset = (float) Math.abs(20 * Math.cos(animationTime * 0.1f));

    if (idleTime > 0) {
      idleTime--;
      if (idleTime == 0) {

        //звук только если вулкан виден на экране
        if (x - game.levelX - radius < GameManager.GAME_WIDTH) {
          game.gameSounds.playSound(game.gameSounds.soundGas);
        }

        animation.setFrame(0);
      }
    } else {
      animation.updateFramesInc(false);
      // After the last frame it returns to 30 idle frames.
      if (animation.currentFrame >= animation.totalFrames) idleTime = IDLE_TIME;
    }

    //проверяем попадание выброса в героя
    if (idleTime == 0 && allowCheckHits) {

      // Hits count only while erupting and only once per volcano. The hero is picked nearest a
      // point in the plume, 150 px from the base along the rotation (y - 150 at rotation 0), and
      // distance is measured to that point.
      int plumeX = (int) (x + 150 * Math.sin((float) (rotation * Math.PI / 180)));
      int plumeY = (int) (y - 150 * Math.cos((float) (rotation * Math.PI / 180)));

      //ближайший герой к точке выброса
      IHero nearestHero = game.heroList.getNearestHero(plumeX, plumeY);

      //проверка на столкновение с вулканом
      if (nearestHero != null) {
        if (game.heroList.getHeroDistance(nearestHero, plumeX, plumeY) < radius) {
          nearestHero.hit(true);
          allowCheckHits = false;
        }
      }
    }

  }

  @Override
  public void redraw(Canvas canvas, int layerId) {

    //рисуем основу
    super.redraw(canvas, layerId);

    // super.redraw checks the layer itself. The plume shows only while erupting, pivoted beyond
    // the base so it turns with rotation.
    if (this.layerId != layerId) return;
    if (idleTime > 0) return;

    //рисуем выброс
    sceneResources.elementsSprites[volcanoSourceId].draw(
        canvas,
        (int) (x + xOffset - game.levelX),
        (int) (y + yOffset - game.levelY),
        animation.currentFrame,
        new PointF(scale, scale),
        rotation,
        null,
        new PointF(0.5f, 1.8f),
        0);

  }
}

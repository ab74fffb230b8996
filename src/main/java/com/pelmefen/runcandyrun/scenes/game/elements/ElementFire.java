/*
 * Animated fire hazard at a fixed position. Each update loops four frames; when the nearest hero
 * is within radius of (x, y + yOffset), the fire hits it, removes itself, spawns explosion type 2
 * and plays explode sound 3.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import android.graphics.PointF;

import com.pelmefen.runcandyrun.misc.AnimatedElement;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.hero.IHero;

//огонь, который взрывается при касании героя

public class ElementFire extends BaseElement {

  protected AnimatedElement animation;

  public ElementFire(Game game, double x, double y, float rotation) {
    super(game, x, y);

    this.rotation = rotation;
    animation = new AnimatedElement();
    sourceId = 7;
    animation.totalFrames = 4;
    // Scale is random in [1, 2), so radius ranges from 30 to 59.
    scale = (float) (Math.random() + 1.0f);
    radius = (int) (30 * scale);
    yOffset = 10;
    pivotPoint = new PointF(0.5f, 0.5f);

  }

  @Override
  public void update() {
    super.update();
    //простая анимация
    animation.updateFramesLoop();
    sourceFrame = animation.currentFrame;

    //проверяем попадание в героя
    IHero nearestHero = game.heroList.getNearestHero(x, y + yOffset);

    if (nearestHero != null) {
      if (game.heroList.getHeroDistance(nearestHero, x, y + yOffset) < radius) {
        nearestHero.hit(true);
        state = STATE_REMOVE;
        game.explosionsList.add(2, x, y + yOffset, 1);
        game.gameSounds.playSound(game.gameSounds.soundsExplode[3]);
      }
    }

  }
}

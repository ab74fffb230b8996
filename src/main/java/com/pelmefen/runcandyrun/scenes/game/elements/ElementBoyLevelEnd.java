/*
 * End-of-level figure. Each update advances its eye animation and moves every hero within 500 px
 * into HeroList.STATE_PRECOMPLETE. redraw draws the base sprite on layer 1 and then an eye sprite
 * placed relative to the bottom-right pivot.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.common.EyeAnimation;
import com.pelmefen.runcandyrun.scenes.game.hero.HeroList;
import com.pelmefen.runcandyrun.scenes.game.hero.IHero;

//мальчик которого нужно найти в конце уровня


public class ElementBoyLevelEnd extends BaseElement {

  protected EyeAnimation eyeAnimation;

  public ElementBoyLevelEnd(Game game, double x, double y) {
    super(game, x + 1, y);
    sourceId = 9;
    radius = 500;
    eyeAnimation = new EyeAnimation(10, 0);
    // With the pivot at bottom-right, (x, y) is the sprite's bottom-right corner, and the eye
    // offsets of -120 and -249 are measured from it.
    pivotPoint = new PointF(1, 1);
    layerId = 1;

  }

  @Override
  public void update() {
    super.update();

    eyeAnimation.update();

    for (IHero hero: game.heroList.getList()) {
      // Null entries in the hero list are skipped.
      if (hero == null) continue;

      //проверяем дошёл ли герой до мальчика
      if (game.heroList.getHeroDistance(hero, x, y) < radius) {
        // This runs every frame while the hero stays in range, so setState is called repeatedly.
        hero.setState(HeroList.STATE_PRECOMPLETE);
      }
    }

  }

  @Override
  public void redraw(Canvas canvas, int layerId) {
    // The check comes before super.redraw so the eyes are never drawn on another layer.
    if (this.layerId != layerId) return;

    super.redraw(canvas, layerId);

    //глаза
    sceneResources.heroResources.heroItemsSprites[4].draw(
        canvas,
        (int) (x - 120 - game.levelX + eyeAnimation.x),
        (int) (y - 249 - game.levelY + eyeAnimation.y),
        0,
        new PointF(0.8f, 0.8f),
        0,
        null,
        new PointF(0.5f, 0.5f),
        0);

  }
}

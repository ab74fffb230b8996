/*
 * Bobbing hazard that explodes when the nearest hero comes within radius: it hits the hero, marks
 * itself for removal, plays an explosion sound unless explosionSoundId is -1, and spawns explosion
 * type explosionSourceId. Subclasses only swap sprite, sound and explosion ids or add scale
 * animation.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.hero.IHero;

//база для бомб с логикой взрыва

public class ElementBomb extends BaseElement {

  protected int offsetTime;
  protected int explosionSourceId;
  protected int explosionSoundId;

  public ElementBomb(Game game, double x, double y) {
    super(game, x, y);
    sourceId = 1;
    radius = 60;
    explosionSourceId = 2;
    explosionSoundId = 0;
  }

  @Override
  public void update() {
    // The off-screen check runs first but does not stop the hit test below, so an element marked
    // for removal can still explode in the same frame.
    super.update();
    //анимация бомб
    offsetTime++;
    // The bob is up to ±20 px and the swing up to ±10 degrees, both truncated to whole numbers.
    yOffset = (int) (20 * Math.cos(offsetTime * 0.2f));
    rotation = (int) (10 * Math.cos(offsetTime * 0.1f));

    //если герой подошёл вплотную к бомбе
    IHero nearestHero = game.heroList.getNearestHero(x, y);

    //если расстояние до героя меньше чем размер бомбы
    if (nearestHero != null) {
      if (game.heroList.getHeroDistance(nearestHero, x, y) < radius) {
        nearestHero.hit(true);
        state = STATE_REMOVE;

        if (explosionSoundId != -1) {
          game.gameSounds.playSound(game.gameSounds.soundsExplode[explosionSoundId]);
        }

        game.explosionsList.add(explosionSourceId, x, y, 1);
      }
    }
  }
}

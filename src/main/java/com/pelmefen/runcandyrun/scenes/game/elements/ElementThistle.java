/*
 * Bomb variant using sprite 0, explosion 0 and sound 2. Its scale pulses between 0.6 and 1.0 on
 * ElementBomb's offsetTime, with a period of about 21 frames.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import com.pelmefen.runcandyrun.scenes.game.Game;

//чертополох

public class ElementThistle extends ElementBomb {

  public ElementThistle(Game game, double x, double y) {
    super(game, x, y);
    sourceId = 0;
    radius = 60;
    explosionSourceId = 0;
    explosionSoundId = 2;
  }

  @Override
  public void update() {
    super.update();
    //пульсация размера
    scale = (float) (0.2f * Math.cos(offsetTime * 0.3f)) + 0.8f;
  }
}

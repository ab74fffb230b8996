/*
 * Bomb variant with its own sprite, explosion type 3 and explode sound 1; everything else comes
 * from ElementBomb.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import com.pelmefen.runcandyrun.scenes.game.Game;

//сосульки

public class ElementIcicles extends ElementBomb {
  public ElementIcicles(Game game, double x, double y) {
    super(game, x, y);
    sourceId = 15;
    radius = 60;
    explosionSourceId = 3;
    explosionSoundId = 1;
  }
}

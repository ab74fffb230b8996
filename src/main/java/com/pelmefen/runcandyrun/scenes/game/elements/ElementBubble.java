/*
 * Bubble bomb with its own sprite, explosion and sound. Its scale pulses between 0.6 and 1.0,
 * driven by the offsetTime counter that ElementBomb.update advances.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import com.pelmefen.runcandyrun.scenes.game.Game;

//лопающийся пузырь

public class ElementBubble extends ElementBomb {
  public ElementBubble(Game game, double x, double y) {
    super(game, x, y);
    sourceId = 8;
    radius = 60;
    explosionSourceId = 3;
    explosionSoundId = 2;
  }

  @Override
  public void update() {
    super.update();
    //немного анимируем пузырь
    scale = (float) (0.2f * Math.cos(offsetTime * 0.3f)) + 0.8f;
  }
}

/*
 * Contract for heroes that HeroList drives each frame and queries for position, radius, state and
 * settings id.
 */
package com.pelmefen.runcandyrun.scenes.game.hero;

import android.graphics.Canvas;

public interface IHero {
  void update();
  void redraw(Canvas canvas);
  void saveRedrawPositions();
  void fixStartAnimation(int startOrder, int startAnimationKind);
  void hit(boolean mustDie);
  double getX();
  double getY();
  void setState(int state);
  int getState();
  int getRadius();
  boolean allowRemove();
  boolean allowSetAsBase();
  boolean inGround();
  /**
   * Returns whether the jump took effect.
   */
  boolean jump(boolean isDown);
  int getSettingsId();
}

/*
 * Fireball hazard that waits IDLE_TIME frames, launches upward at 20 px per frame, slows under
 * gravity and falls back. Its rotation follows its vertical speed. Position, hit testing and the
 * explosion all use y + yOffset, and contact hits the hero and removes the ball.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.hero.IHero;

//файрбол, который периодически вылетает вверх и падает обратно

public class ElementFireBall extends BaseElement {

  protected int explosionSourceId;
  protected int explosionSoundId;
  protected int IDLE_TIME = 60;
  protected int idleTime;
  protected float ySpeed;

  public ElementFireBall(Game game, double x, double y, int fireBallType) {
    super(game, x, y);

    this.sourceFrame = fireBallType;
    // Because yOffset starts at -y, the ball begins at world y 0; -y is also the level the update
    // compares against to end a flight.
    yOffset = (float) -y;
    sourceId = 6;
    scale = 1.5f;
    radius = 30;
    rotation = 0;

    // Type 0 uses explosion 2 and sound 0; any other type uses explosion 3 and sound 2.
    explosionSourceId = sourceFrame == 0 ? 2 : 3;
    explosionSoundId = sourceFrame == 0 ? 0 : 2;

    this.idleTime = IDLE_TIME;

  }

  @Override
  public void update() {
    super.update();

    //если в ожидании
    if (idleTime > 0) {
      idleTime--;
      // The launch happens on the frame the countdown reaches zero, and the flight branch starts
      // on the next update.
      if (idleTime == 0) {
        ySpeed = -20;
        rotation = 180;
      }
    }
    else {
      yOffset += ySpeed;
      // ySpeed -20 gives 180 degrees, 0 gives 90 and 20 gives 0, so the sprite turns as the ball
      // climbs, stops and falls.
      rotation = 90.0f - (ySpeed * 90.0f/20);

      if (yOffset < -100) {
        // Gravity adds 1 per frame only while yOffset is above -100 on screen, and the speed is
        // capped at 20.
        if (ySpeed < 20) ySpeed += 1;
      }
      else if (yOffset > -y) {
        // The idle phase restarts without resetting yOffset or ySpeed, so the next launch starts
        // from the current height.
        idleTime = IDLE_TIME;
      }
    }


    //проверяем попадание в героя
    IHero nearestHero = game.heroList.getNearestHero(x, y + yOffset);

    if (nearestHero != null) {
      if (game.heroList.getHeroDistance(nearestHero, x, y + yOffset) < radius) {
        nearestHero.hit(true);
        state = STATE_REMOVE;
        game.explosionsList.add(explosionSourceId, x, y + yOffset, 1);

        if (explosionSoundId != -1) {
          game.gameSounds.playSound(game.gameSounds.soundsExplode[explosionSoundId]);
        }
      }
    }

  }
}

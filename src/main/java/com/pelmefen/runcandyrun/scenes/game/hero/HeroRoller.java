/*
 * Roller hero that, after the base update, squashes its height and spins with its horizontal
 * speed, easing the spin back upright while the rocket is on.
 */
package com.pelmefen.runcandyrun.scenes.game.hero;

import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.scenes.common.HeroInfo;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class HeroRoller extends BaseHero{

  private float rotationSpeed;
  protected int idleTime = 0;

  public HeroRoller(Game game, int initialState, double x, double y, HeroInfo heroInfo) {
    super(game, initialState, x, y, heroInfo);

  }

  @Override
  public void update() {

    super.update();

    if ((state != HeroList.STATE_INACTIVE) && (rocketState == ROCKET_STATE_OFF)) {

      // Moves yScale 20% of the way toward 1 each frame; in the other branch it wobbles between
      // 0.8 and 1.2.
      yScale += (1.0f - yScale) * 0.2f;


    } else {

      idleTime++;
      yScale = 1.0f - ((float)Math.cos(idleTime * 0.4f) * 0.2f);

    }

    if (rocketState == ROCKET_STATE_JUMP) {
      rotationSpeed *= 0.2f;
    } else if (rocketState == ROCKET_STATE_ON) {


      rotationSpeed = 0f;

      // ease the rotation back towards zero angle
      float currentAngle = Common.mod((int)rotation, 360) * (float) Math.PI / 180.0f;
      float targetAngle = 0.0f;

      float angle = currentAngle-(Common.getAnglesStep(currentAngle, targetAngle) * Common.getAnglesDir(currentAngle, targetAngle) * 0.2f);

      rotation = angle * 180.0f / (float) Math.PI;




    } else {
      // Spin speed follows xSpeed fully on the ground and at 40% in the air, easing 20% per frame:
      // with xSpeed 10 on the ground and a spin speed of 0, one frame gives 2.
      rotationSpeed += (xSpeed * ((inGroundTime > 0) ? 1.0f : 0.4f) - rotationSpeed) * 0.2f;
    }

    rotation += rotationSpeed;

  }


}

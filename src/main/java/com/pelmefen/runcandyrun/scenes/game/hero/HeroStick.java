/*
 * Stick hero that, after the base update, hops while running on the ground and squashes its
 * height, or wobbles and settles when inactive or on a rocket.
 */
package com.pelmefen.runcandyrun.scenes.game.hero;

import com.pelmefen.runcandyrun.scenes.common.HeroInfo;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class HeroStick extends BaseHero{

  protected int idleTime = 0;
  protected float walkJumpSpeed = 0;

  public HeroStick(Game game, int initialState, double x, double y, HeroInfo heroInfo) {
    super(game, initialState, x, y, heroInfo);

  }

  @Override
  public void update() {

    super.update();


    if ((state != HeroList.STATE_INACTIVE) && (rocketState == ROCKET_STATE_OFF)) {

      walkJumpSpeed += 1;

      yOffset += walkJumpSpeed;


      // yOffset 10 is the resting point: a launch at -10 with gravity 1 rises to -35 after 10
      // frames and lands back after 20.
      if (yOffset > 10) {
        yOffset = 10;
        walkJumpSpeed = 0;
      }


      if (runMode) {
        if ((inGroundTime > 0) && (yOffset == 10)) walkJumpSpeed = -10;
      }

      if (ySpeed < 0 || walkJumpSpeed < 0) {
        yScale = (float)(yScale + (1.0f - yScale) * 0.2);
      } else {
        yScale = (float)(yScale + (0.8f - yScale) * 0.2);
      }


    } else {

      idleTime++;
      yScale = 1.0f - ((float)Math.cos(idleTime * 0.4f) * 0.2f);


      yOffset *= 0.2f;

    }





  }

}

/*
 * Small physics props (balls, leaves and snowballs) that fall under gravity, bounce off the level
 * ground, get kicked by the nearest hero, and flag themselves for removal once scrolled past the
 * left edge. Each update moves the item and tests its circle against the ground through
 * checkHitGround, which stores the contact angle that the bounce then uses. After that it checks
 * for hero contact. Snowballs are heavier and larger, and they grow while rolling.
 */
package com.pelmefen.runcandyrun.scenes.game.levelSmallItems;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.common.SceneResources;
import com.pelmefen.runcandyrun.scenes.game.hero.IHero;

public class BaseLevelSmallItem implements ILevelSmallItem{

  protected Game game;
  protected SceneResources sceneResources;

  protected static final int KIND_BALL = 0;
  protected static final int KIND_LEAF = 1;
  protected static final int KIND_AUTUMN_LEAF = 2;
  protected static final int KIND_SNOW_BALL = 3;

  protected static final int STATE_ACTIVE = 0;
  protected static final int STATE_REMOVE = 1;


  protected static final int HIT_GROUND_PRECISION = 10;


  protected int sourceFrame;
  protected int kind;

  protected PointF pivotPoint;

  protected int state;

  protected double x;
  protected double y;
  protected float rotation;
  protected float scale;

  protected float xSpeed;
  protected float ySpeed;
  protected int radius;
  protected float mass;
  protected float friction;
  protected float hitAngle;


  public BaseLevelSmallItem(Game game, int sourceFrame, double x, double groundHeight, float scale) {

    this.game = game;
    this.x = x;
    this.scale = scale;
    this.sourceFrame = sourceFrame;
    this.sceneResources = game.sceneResources;

    this.state = STATE_ACTIVE;
    this.rotation = (float)(Math.random() * 360.0);
    this.xSpeed = 0;
    this.ySpeed = 0;
    this.radius = 20;
    this.mass = 1;
    this.friction = 0.6f;

    // The sprite frame sets the kind: frames 1 and 4 are autumn leaves, 2 and 3 are leaves, 12 is
    // a snowball with radius 30 and mass 1.5, and any other frame is a ball with mass 1.2.
    switch (sourceFrame) {
      case 1:  {
        this.kind = KIND_AUTUMN_LEAF;
        break;
      }
      case 2:
      case 3: {
        this.kind = KIND_LEAF;
        break;
      }
      case 4: {
        this.kind = KIND_AUTUMN_LEAF;
        break;
      }
      case 12: {
        this.kind = KIND_SNOW_BALL;
        this.radius = 30;
        this.mass = 1.5f;
        break;
      }
      default: {
        this.kind = KIND_BALL;
        this.mass = 1.2f;
        break;
      }
    }


    // Set after the switch so the snowball radius counts: radius 20 at scale 1.5 puts the centre
    // 30 above groundHeight.
    this.y = groundHeight - radius*scale;

    this.pivotPoint =  new PointF(0.5f, 0.5f);

  }

  @Override
  public boolean allowRemove() {
    return (state == STATE_REMOVE);
  }


  @Override
  public void update() {
    // Items more than 100 beyond the right screen edge stay frozen until the level scrolls near
    // them.
    if ((x - game.levelX - 100.0) > GameManager.GAME_WIDTH) return;


    if (kind == KIND_SNOW_BALL) {
      // Mass acts as gravity per frame, and snowballs fall faster as they grow.
      ySpeed += (mass + 0.5 * scale);
    } else {
      ySpeed += mass;
    }
    if ((kind == KIND_LEAF) || (kind == KIND_AUTUMN_LEAF)) {
      rotation += xSpeed/2;
    } else {
      rotation += xSpeed;
    }

    // The speed magnitude is taken before the bounce, from speeds truncated to int, and becomes
    // the bounce speed.
    int speed = Common.distance(0,0,(int)xSpeed, (int)ySpeed);

    double tmpX = x;
    double tmpY = y;

    x += xSpeed;
    y += ySpeed;

    // The ground test samples at x + xSpeed, so with x already advanced it probes one more step
    // ahead.
    if (checkHitGround()) {

      // On contact the move is undone and the velocity is turned away from the contact: with
      // ground straight below, xSpeed becomes 0 and ySpeed becomes -0.6 times speed, so a speed of
      // 10 bounces up at 6.
      x = tmpX;
      y = tmpY;

      // bounce off the ground along its normal
      xSpeed = (float)Math.cos(hitAngle + (Math.PI/2.0)) * speed * -1.0f * friction;

      // While still moving vertically faster than 0.5, an autumn leaf gets a sideways push of up
      // to 4, set by its rotation.
      if ((kind == KIND_AUTUMN_LEAF) && (Math.abs(ySpeed) > 0.5f)) {
        xSpeed += Math.cos(((rotation*Math.PI)/180.0))*4;
      }


      ySpeed = (float)Math.sin(hitAngle + (Math.PI/2.0)) * speed * -1.0f * friction;


      // Rolling snowballs grow by 0.1 per contact until scale reaches 2, and each contact lifts
      // them by 0.5 to clear the ground.
      if (kind == KIND_SNOW_BALL) {

        if (Math.abs(xSpeed) > 1) {
          if (scale < 2) scale += 0.1f;
        }

        y -= 0.5;

      }


    }


    IHero hero = game.heroList.getNearestHero(x, y);
    if (hero!= null)  {
      // Contact happens when the hero's edge is nearer than the item's scaled radius.
      if (game.heroList.getHeroDistance(hero, x,y) < (radius*scale)) {


        if (kind == KIND_SNOW_BALL) {

          // A snowball ahead of the hero is shoved 5 forward and sent off at 15; one behind the
          // hero goes back at -10.
          if (hero.getX() < x) x += 5;
          y -= 1;
          ySpeed -= (1 + Math.random()*2.0);

          if (hero.getX() < x) {
            xSpeed = 15;
          } else {
            xSpeed = -10;
          }


        } else {

          ySpeed -= (1 + Math.random()*2.0);
          // Other items get a random upward kick of 1 to 3. Behind the hero they are pushed back
          // toward -10, unless they are already faster than 5, in which case they are sped forward
          // toward 10.
          if (hero.getX()>x) {

            if (xSpeed < 5) {
              if (xSpeed > -10) xSpeed -= (1 + Math.random()*3.0);
            } else {
              if (xSpeed < 10) xSpeed += (1 + Math.random()*3.0);
            }

          } else {

            if (xSpeed < 10) xSpeed += (1 + Math.random()*3.0);
          }

        }


      }
    }


    // The item is flagged once its right edge is more than 100 left of the screen, and the list
    // drops it on its next update.
    if ((x - game.levelX + radius*scale + 100.0) < 0) {
      state = STATE_REMOVE;
    }




  }









  /**
   * Samples points 0 to 9 of 10 on the circle at the next position and averages those inside the
   * ground.
   */
  protected boolean checkHitGround() {

    // sample points on the item's circle and average those inside the ground
    int count = 0;
    int cy = 0;
    int cx = 0;
    for (int i = 0; i < HIT_GROUND_PRECISION; i++) {

      // Point i lies at i times 36 degrees on the scaled circle, starting straight below the
      // centre.
      int sx = (int)(x + xSpeed + (radius*scale) * Math.sin((i*Math.PI*2.0)/HIT_GROUND_PRECISION));
      int sy = (int)(y + ySpeed  + (radius*scale) * Math.cos((i*Math.PI*2.0)/HIT_GROUND_PRECISION));

      if (game.gameLevel.hitTestGround(sx,sy)) {
        count++;
        cx += sx;
        cy += sy;

      }

    }

    if(count > 0) {
      // Integer averages give the centroid of the sampled points that fall inside the ground.
      cx /= count;
      cy /= count;

      // Subtracting 90 degrees means update adds it back to get the direction from the centre to
      // that centroid.
      hitAngle = (float)(Math.atan2(cy-y, cx-x) - (Math.PI/2.0));




      return true;

    }

    return false;
  }




  @Override
  public void redraw(Canvas canvas) {

    // Draws at the screen position found by subtracting the level scroll, scaled evenly and
    // rotated about the sprite centre.
    sceneResources.levelSmallItemsSprite.draw(

        canvas,

        (int)(x - game.levelX),
        (int)(y - game.levelY),

        sourceFrame,

        new PointF(scale, scale),
        rotation,
        null,
        pivotPoint,
        0.0f
    );


  }




}

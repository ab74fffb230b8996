/*
 * Rocket ride powerup: update switches it on when the rocket powerup time starts, then each update
 * places it 300 units ahead of gameX and 200 above the ground there, turning and scaling it in.
 * Once the powerup time is over and ground exists 700 units further ahead, it switches off, grants
 * god mode and spawns an explosion. saveRedrawPositions must be called before redraw, which draws
 * from the saved copy.
 */
package com.pelmefen.runcandyrun.scenes.game.common;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.misc.AnimatedElement;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.bonuses.BaseBonus;

public class RocketPowerup {

    protected Game game;

    public final int SPEED = 35;

    protected boolean active;

    protected AnimatedElement fireAnimation;

    public double x, y;
    public float angle;
    public float appearScale;

    protected double drawX;
    protected double drawY;

    protected static final int X_OFFSET = 300;
    protected static final int Y_OFFSET = 200;

    public RocketPowerup(Game scene){
        game = scene;

        fireAnimation = new AnimatedElement();
        fireAnimation.totalFrames = 3;

        reset();
    }

    public void reset(){
        active = false;
    }

    public boolean isActive(){
        return active;
    }

    public void update(){
        if(!active && game.getPowerupTime(BaseBonus.POWERUP_ROCKET)>0){
            active = true;
            appearScale = 0;
            angle = (float)Math.PI;

            game.gameSounds.playSound(game.gameSounds.soundsPowerup[2]);
        }

        if(active){
            fireAnimation.updateFramesLoop();

            x = game.gameX+X_OFFSET;
            PhysicsObject ground = game.gameLevel.checkGround((int)x);
            // With no ground below, a ground object is built 200 below the current y at angle π,
            // which keeps the height and levels the rocket.
            if(ground == null) ground = new PhysicsObject(x, y+Y_OFFSET, (float)Math.PI);

            // appearScale is 0 only on the first update after activation, so the rocket snaps to
            // height once and afterwards eases 20% of the gap per update.
            if(appearScale == 0){
                y = ground.y-Y_OFFSET;
            }else{
                y+=(ground.y-Y_OFFSET-y)*0.2f;
            }

            // Turns by a hundredth of the step Common.getAnglesStep reports toward the ground
            // angle, in the direction Common.getAnglesDir gives.
            angle-=Common.getAnglesStep(angle, ground.angle)*0.01f*Common.getAnglesDir(angle, ground.angle);

            // appearScale goes 0, 0.2, 0.36, 0.488 and on toward 1.
            appearScale+=(1.0f-appearScale)*0.2f;

            if(game.getPowerupTime(BaseBonus.POWERUP_ROCKET)<=0 && game.gameLevel.checkGround((int)x+700) != null){
                active = false;
                game.takePowerup(BaseBonus.POWERUP_GOD_MODE);

                game.explosionsList.add(0, x, y, 0.4f);
            }
        }
    }

    public void saveRedrawPositions(){
        drawX = x;
        drawY = y;
    }

    public void redraw(Canvas canvas){
        if(active){
            // angle is in radians; 180 minus its value in degrees gives the sprite rotation. The
            // flame is drawn first so the rocket covers it, and both sprites scale only
            // horizontally with appearScale.
            game.sceneResources.rocketFireSprite.draw(canvas, (int)(drawX-game.levelX), (int)(drawY-game.levelY), fireAnimation.currentFrame, new PointF(appearScale, 1), 180.0f-angle*180.0f/(float)Math.PI, null, new PointF(2.5f, 0.6f), 0);
            game.sceneResources.rocketSprite.draw(canvas, (int)(drawX-game.levelX), (int)(drawY-game.levelY), 0, new PointF(appearScale, 1), 180.0f-angle*180.0f/(float)Math.PI, null, new PointF(0.5f, 0.5f), 0);
        }
    }
}

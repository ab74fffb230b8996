/*
 * Drives an eye. The pupil offset x, y drifts toward a random point on a circle of radius
 * eyeRadius, and AnimatedElement blink frames play after random waits of 100 to 199 updates.
 */
package com.pelmefen.runcandyrun.scenes.game.common;

import com.pelmefen.runcandyrun.misc.AnimatedElement;

public class EyeAnimation extends AnimatedElement {

    public float x, y;
    protected int eyeTime, targetX, targetY;
    protected int eyeRadius, blinkEyeTime;

    public EyeAnimation(int eyeR, int frames){
        eyeRadius = eyeR;
        totalFrames = frames;
        blinkEyeTime = (int)(Math.random()*100.0d+100);
        x = y = 0;
        targetX = targetY = 0;
        eyeTime = 0;
    }

    public void update(){

        //movement
        if(--eyeTime <= 0){
            // A new target is picked every 50 updates; the pupil covers half the remaining
            // distance each update, so it settles within a few frames.
            eyeTime = 50;
            float angle = (float)(Math.random()*2.0f*Math.PI);
            targetX = (int)(eyeRadius*Math.cos(angle));
            targetY = (int)(eyeRadius*Math.sin(angle));
        }
        x+=(targetX-x)*0.5f;
        y+=(targetY-y)*0.5f;

        //blink
        if(totalFrames > 0){
            if(--blinkEyeTime <= 0){
                updateFramesRound();
                // A blink ends once the frames have run back to frame 0 while moving backwards;
                // direction and frame are then reset so the next blink starts forward.
                if(currentFrame == 0 && frameDir == -1){
                    blinkEyeTime = (int)(Math.random()*100.0d+100);
                    frameDir = 1;
                    frame = 0;
                }
            }
        }
    }
}

/*
 * A short puff sprite shown beside a hero. play resets it to frame 0 at a random side (x of plus
 * or minus 50), a random angle and a scale from 0.7 up to 1.0. update spins it 1 degree per tick
 * and advances the animation until it passes the last frame, then turns it off. redraw scales its
 * offset and size by the caller's drawScale around the caller's point.
 */
package com.pelmefen.runcandyrun.scenes.common;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.misc.AnimatedElement;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.misc.Sprite;

public class FartAnimation extends PhysicsObject
{
    public AnimatedElement animation;
    public boolean active;
    public Sprite sprite;
    public float scale;

    public FartAnimation(Sprite fartSprite)
    {
        super(0,0,0);
        sprite = fartSprite;
        active = false;
        animation = new AnimatedElement();
        animation.totalFrames = 5;
        animation.frameSpeed = 0.3f;
    }

    public void play()
    {
        active = true;
        animation.setFrame(0);
        scale = 0.7f+(float)(Math.random()*0.3f);
        angle = (float)(Math.random()*360);
        x = Math.random()>0.5?50:-50;
        y = 0;
    }

    public void update()
    {
        if (active)
        {
            angle += 1;
            animation.updateFramesInc(false);
            // Turns off on reaching frameCount, one past the last valid frame, so that index is
            // never drawn.
            if (animation.currentFrame==animation.totalFrames)
                active = false;
        }
    }

    public void redraw(Canvas canvas,int drawX,int drawY,float drawScale)
    {
        if (active)
        {
            sprite.draw(canvas,(int)(drawX+x*drawScale),
                    (int)(drawY+y*drawScale),animation.currentFrame,
                    new PointF(scale*drawScale,scale*drawScale),angle,null,
                    new PointF(0.5f,0.5f),0);
        }
    }
}

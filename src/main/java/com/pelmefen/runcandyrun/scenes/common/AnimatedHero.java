/*
 * Extends the drawn hero with idle behaviour. Each update first runs the eye and mouth logic of
 * CommonHero, then counts down the idle timer and cooldown. It also applies jump gravity, the
 * breathing squash and the fart puff, each only when its flag is on. startIdleAction picks one of
 * three actions at random and sets mouth, eyes, sound and motion together.
 */
package com.pelmefen.runcandyrun.scenes.common;

import android.graphics.Canvas;

import com.pelmefen.runcandyrun.misc.GameSounds;
import com.pelmefen.runcandyrun.misc.HeroResources;
import com.pelmefen.runcandyrun.misc.Range;
import com.pelmefen.runcandyrun.misc.Sprite;

public class AnimatedHero extends CommonHero
{
    protected final Range IDLE_TIME_RANGE = new Range(120,300);
    protected final int FORCE_IDLE_TIME = 60;

    protected final int IDLE_ACTIONS_COUNT = 3;
    protected final int IDLE_JUMP = 0;
    protected final int IDLE_BURP = 1;
    protected final int IDLE_FART = 2;

    protected boolean idleAnimationEnabled;
    protected boolean jumpEnabled;

    protected int idleAction;
    protected int idleTime;
    protected int forceIdleTime;

    protected int scaleTime;
    protected boolean scaleAnimationEnabled;

    protected float jumpSpeed;


    protected FartAnimation fartAnimation;

    public AnimatedHero(HeroResources resources,GameSounds gSounds, Sprite fartSprite,
                        HeroInfo heroInfo)
    {
        super(resources,gSounds,heroInfo);
        // A random phase, so several heroes on screen do not breathe in step.
        scaleTime = (int)(Math.random()*100);

        yScale = 1;
        scale = heroInfo.scale*1.2f;

        jumpSpeed = 0;

        idleTime = IDLE_TIME_RANGE.getRandomValue();
        forceIdleTime = 0;

        fartAnimation = new FartAnimation(fartSprite);
    }



    public void update()
    {
        super.update();

        if (forceIdleTime>0)
            forceIdleTime--;

        if (idleAnimationEnabled)
        {
            --idleTime;
            if (idleTime<=0)
                startIdleAction();
        }

        if (jumpEnabled)
        {
            // Gravity of 0.5 per tick, with negative yOffset meaning up. A jump starting at speed
            // -10 peaks after 20 ticks at yOffset -95 (9.5+9+...+0.5) and lands back at 0 after
            // about 40 ticks.
            jumpSpeed += 0.5f;
            yOffset += jumpSpeed;
            if (yOffset>0)
            {
                yOffset = 0;
            }
        }

        if (scaleAnimationEnabled)
        {
            // yScale swings between 0.9 and 1.1, a full cycle taking about 31 ticks (2π/0.2).
            yScale = 1-0.1f*(float)Math.cos(0.2f*(++scaleTime));
        }

        fartAnimation.update();
    }

    /**
     * Allows a requested idle action only after the 60-tick cooldown since the last one has run
     * out.
     */
    public void forceIdleAction()
    {
        if (forceIdleTime==0)
            startIdleAction();
    }

    protected void startIdleAction()
    {
        idleAction = (int)(Math.random()*IDLE_ACTIONS_COUNT);
        idleTime = IDLE_TIME_RANGE.getRandomValue();
        forceIdleTime = FORCE_IDLE_TIME;

        switch (idleAction)
        {
            case IDLE_JUMP:
                // With jumping off, the jump choice does nothing visible, but the timers above are
                // still reset.
                if (jumpEnabled)
                {
                    jumpSpeed = -10;
                    mouthFrame = 2;
                    mouthTime = MOUTH_TIME;
                    gameSounds.playRandomSound(gameSounds.soundsJump);
                }
                break;
            case IDLE_BURP:
                // Picks burp mouth frame 5 or 6 with equal chance.
                mouthFrame = 5+(int)(Math.random()*2);
                mouthTime = MOUTH_TIME;
                gameSounds.playRandomSound(gameSounds.soundsBurp);
                break;
            case IDLE_FART:
                mouthFrame = 4;
                mouthTime = MOUTH_TIME;
                gameSounds.playRandomSound(gameSounds.soundsFart);
                fartAnimation.play();

                // Closes the eyes for 30 ticks while the fart plays.
                closedEyeTime = 30;
                break;
        }
    }

    public void redraw(Canvas canvas)
    {
        // Drawn before the hero so the puff appears behind it, at 0.8 of the hero scale.
        fartAnimation.redraw(canvas,drawX,drawY,scale*0.8f);
        super.redraw(canvas);
    }
}

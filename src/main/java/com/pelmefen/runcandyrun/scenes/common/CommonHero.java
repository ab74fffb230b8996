/*
 * Draws a hero body sprite and the items on it, eyes and mouth, and animates blinking and mouth
 * changes. The constructor counts the eye items and gives each one a three-frame AnimatedElement
 * with its own random blink timer. Each update counts down the blink and mouth timers.
 * closedEyeTime lets a subclass keep all eyes closed for a while, and mouthTime returns mouthFrame
 * to the default when it runs out. redraw places each item at its polar offset from the body
 * centre, so items follow the body's rotation, squash and vertical offset.
 */
package com.pelmefen.runcandyrun.scenes.common;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.misc.AnimatedElement;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.misc.GameSounds;
import com.pelmefen.runcandyrun.misc.HeroResources;
import com.pelmefen.runcandyrun.misc.Range;
import com.pelmefen.runcandyrun.misc.Sprite;

public class CommonHero
{
    /**
     * MOUTH_TIME is the number of ticks a non-default mouth frame stays before reverting.
     */
    protected static final int MOUTH_TIME = 30;
    protected static final Range EYE_TIME = new Range(120,180);

    protected int drawX,drawY;
    protected float scale,yScale;
    protected float rotation,yOffset;
    protected AnimatedElement[] eyeAnimations;
    protected int[] eyeTime;
    protected int closedEyeTime;
    protected int mouthFrame;
    protected int mouthTime;
    protected boolean allowShowItems;
    protected HeroResources heroResources;
    protected GameSounds gameSounds;
    protected HeroInfo heroInfo;

    public CommonHero(HeroResources resources,GameSounds gSounds,
                      HeroInfo hInfo)
    {
        heroResources = resources;
        gameSounds = gSounds;
        heroInfo = hInfo;


        yScale = 1;
        scale = heroInfo.scale*1.2f;
        allowShowItems = true;

        int eyesNum = 0;
        // Counts ITEM_EYE entries. redraw later walks the same array in the same reverse order, so
        // the nth eye from the end uses eyeAnimations[n].
        for (int l=heroInfo.itemsKind.length-1;l>=0;l--)
            if (heroInfo.itemsKind[l]==HeroInfo.ITEM_EYE)
                eyesNum++;

        eyeAnimations = new AnimatedElement[eyesNum];
        eyeTime = new int[eyesNum];
        for (int l=0;l<eyesNum;l++)
        {
            eyeAnimations[l] = new AnimatedElement();
            eyeAnimations[l].totalFrames = 3;
            eyeTime[l] = EYE_TIME.getRandomValue();
        }
        closedEyeTime = 0;

        mouthFrame = heroInfo.defaultMouth;
        mouthTime = 0;
    }

    public void update()
    {
        boolean eyesClosing = closedEyeTime>0;
        if (eyesClosing)
        {
            --closedEyeTime;
        }

        for (int l=0;l<eyeAnimations.length;l++)
        {
            AnimatedElement eye = eyeAnimations[l];
            if (eyesClosing)
            {
                eye.updateFramesInc(true);
                // On the tick the forced closing ends, the eyes are set to run backward to open,
                // and their blink timers restart.
                if (closedEyeTime==0)
                {
                    eye.setFrameDir(-1);
                    eyeTime[l] = EYE_TIME.getRandomValue();
                }
            }
            else
            {
                // An eye already past frame 0 is mid-blink and keeps animating until it rounds
                // back to frame 0.
                if (eye.currentFrame>0)
                    eye.updateFramesRound();

                eyeTime[l]--;
                // When the timer hits zero, a blink starts at frame 1 running forward, and a new
                // random wait from EYE_TIME is set.
                if (eyeTime[l]==0)
                {
                    eyeTime[l] = EYE_TIME.getRandomValue();
                    eye.setFrameDir(1);
                    eye.setFrame(1);
                }
            }
        }

        if (mouthTime>0)
        {
            mouthTime--;
            if (mouthTime==0)
            {
                mouthFrame = heroInfo.defaultMouth;
            }
        }
    }

    public void redraw(Canvas canvas)
    {
        // Moves the body down as it squashes so its bottom stays in place. Example: scale 1.2,
        // radius 50 and yScale 0.9 give (1-0.9)*1.2*50 = 6 units down, plus any jump yOffset.
        int yShift = (int)(yOffset+(1-yScale)*scale*heroInfo.radius);
        heroResources.heroSprites[heroInfo.sourceId].draw(
                      canvas,
                      drawX,drawY+yShift,heroInfo.sourceFrame,
                      new PointF(scale,scale),rotation,
                      new PointF(1,yScale),new PointF(0.5f,0.5f),0);

        if (allowShowItems)
        {
            int currentEye = 0;
            for (int l = heroInfo.itemsKind.length-1;l>=0;l--)
            {
                int frame = 0;
                if (heroInfo.itemsKind[l]==HeroInfo.ITEM_MOUTH)
                {
                    frame = mouthFrame;
                }
                else
                if (heroInfo.itemsKind[l]==HeroInfo.ITEM_EYE)
                {
                    frame = eyeAnimations[currentEye].currentFrame;
                    currentEye++;
                }

                // Converts the item's offset to an angle and a scaled length, so the offset can be
                // rotated with the hero. The degrees in rotation are turned into radians below.
                float itemAngle = (float)Math.atan2(heroInfo.itemsY[l],heroInfo.itemsX[l]);
                float itemDis = scale*Common.distance(0,0,heroInfo.itemsX[l],heroInfo.itemsY[l]);

                Sprite itemSprite = heroResources.heroItemsSprites[heroInfo.itemsSourceId[l]];
                itemSprite.draw(canvas,
                        (int)(drawX+itemDis*Math.cos(itemAngle+rotation*Math.PI/180)),
                        (int)(drawY+itemDis*Math.sin(itemAngle+rotation*Math.PI/180)*yScale)+yShift,
                        frame,new PointF(scale*heroInfo.itemsScale[l],scale*heroInfo.itemsScale[l]),
                        rotation+heroInfo.itemsRotation[l],null,new PointF(0.5f,0.5f),0);
            }
        }
    }



}

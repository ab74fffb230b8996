package com.pelmefen.runcandyrun.misc;

/**
 * A frame counter for sprite animations. frame advances by frameSpeed per update and
 * currentFrame is its integer part.
 */
public class AnimatedElement
{
    public int currentFrame;
    public int totalFrames;
    public float frameSpeed = 1;

    protected float frame;
    protected int frameDir = 1;

    /**
     * Cycles 0..totalFrames-1. With one frame or none it stays at 0.
     */
    public void updateFramesLoop()
    {
        if (totalFrames<=1)
        {
            setFrame(0);
            return;
        }
        frame = (frame+frameSpeed)%totalFrames;
        currentFrame = (int)frame;
    }

    /**
     * Steps forward whatever frameDir says. With stopAtLast it holds at totalFrames-1; without,
     * it runs on past the last frame, which callers read as the end of the animation.
     */
    public void updateFramesInc(boolean stopAtLast)
    {
        frame += frameSpeed;
        if (stopAtLast&&frame>totalFrames-1)
            frame = Math.max(0, totalFrames-1);
        currentFrame = (int)frame;
    }

    /**
     * Goes back and forth between 0 and totalFrames-1 along frameDir. Landing on 0 while going
     * down keeps frameDir at -1 for that update; the next one bounces up.
     */
    public void updateFramesRound()
    {
        if (totalFrames<=1)
        {
            setFrame(0);
            return;
        }
        frame += frameSpeed*frameDir;
        if (frame>=totalFrames-1)
        {
            frame = totalFrames-1;
            frameDir = -1;
        }
        else if (frame<0)
        {
            frame = Math.min(-frame, totalFrames-1);
            frameDir = 1;
        }
        currentFrame = (int)frame;
    }

    public void setFrame(int frame)
    {
        this.frame = frame;
        currentFrame = frame;
    }

    public void setFrameDir(int dir)
    {
        frameDir = dir;
    }
}

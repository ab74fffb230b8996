/*
 * Turns raw MotionEvents into a simple swipe state in canvas units. Only the first pointer is
 * read, and only when its id is 0. Screen coordinates are mapped by subtracting the canvas offset
 * and dividing by the canvas scale. touch returns one of the TOUCH_ codes and updates the start,
 * current and last positions, which callers then read directly.
 */
package com.pelmefen.runcandyrun.misc;

import android.view.MotionEvent;

public class SwipeController
{
    private CanvasPositions canvasPositions;

    public static final int TOUCH_UNDEFINED = 0;
    public static final int TOUCH_DOWN = 1;
    public static final int TOUCH_UP = 2;
    public static final int TOUCH_MOVE = 3;

    public boolean touchDown;

    public int startTouchX;
    public int startTouchY;
    public int currentTouchX;
    public int currentTouchY;
    /**
     * Holds the previous move's x, so currentTouchX minus lastTouchX gives the horizontal change
     * of the latest move.
     */
    public int lastTouchX;


    public SwipeController(CanvasPositions cnvsPos)
    {
        canvasPositions = cnvsPos;

        startTouchX = -1;
        startTouchY = -1;
    }

    public int touch(MotionEvent event)
    {
        int res = TOUCH_UNDEFINED;
        int pntrsNum = event.getPointerCount();
        if (pntrsNum>0)
        {
            // Example: with a canvas offset of 40 and a scale of 2, a screen x of 240 maps to
            // (240-40)/2 = 100.
            int x = (int)((event.getX(0)-canvasPositions.x)/canvasPositions.scale);
            int y = (int)((event.getY(0)-canvasPositions.y)/canvasPositions.scale);

            int action = event.getActionMasked();
            int pointerId = event.getPointerId(0);

            if (pointerId==0)
            {
                switch (action)
                {
                    case MotionEvent.ACTION_DOWN:
                        startTouchX = x;
                        startTouchY = y;
                        currentTouchX = x;
                        currentTouchY = y;
                        lastTouchX = x;
                        res = TOUCH_DOWN;
                        break;
                    // A second finger lifting also reports TOUCH_UP, as long as pointer 0 is still
                    // the first pointer.
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_UP:
                        res = TOUCH_UP;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        lastTouchX = currentTouchX;
                        currentTouchX = x;
                        currentTouchY = y;
                        res = TOUCH_MOVE;
                        break;
                }//switch (action)
            }//if (pointerId==0)
        }//if (pntrsNum>0)
        else
        {
            resetTouch();
        }//if (pntrsNum>0) -> else
        return res;
    }//public int touch(MotionEvent event)

    /**
     * True while the finger is within 100 canvas units of where it went down, for example to tell
     * a tap from a swipe.
     */
    public boolean inTouchDistance()
    {
        return (Common.distance(startTouchX,startTouchY,
                                currentTouchX,currentTouchY)<100);
    }

    /**
     * Sets only the start point to -1. The current and last positions keep their old values.
     */
    public void resetTouch()
    {
        startTouchX = -1;
        startTouchY = -1;
    }
}

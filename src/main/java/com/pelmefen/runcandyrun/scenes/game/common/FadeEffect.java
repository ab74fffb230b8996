/*
 * Black wipe transition: fadeState eases toward targetState, redraw paints a rectangle whose width
 * tracks fadeState, and callers poll animationCompleted to know when to proceed.
 */
package com.pelmefen.runcandyrun.scenes.game.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.pelmefen.runcandyrun.GameManager;

public class FadeEffect {

    /**
     * The wipe runs from -0.25 to 1.25, past the visible range 0 to 1, so the screen stays fully
     * black or fully clear for part of the animation.
     */
    private final float SIDE_STATE = 0.25f;
    private float fadeState, targetState;

    public FadeEffect(){
        fadeState = -SIDE_STATE;
        targetState = -SIDE_STATE;
    }

    public void update(){
        fadeState+=(targetState-fadeState)*0.1f;

        // This snap is what lets animationCompleted test exact equality; the 10% easing alone
        // would only approach the target.
        if(Math.abs(fadeState-targetState) < 0.01f){
            fadeState = targetState;
        }
    }

    public boolean animationCompleted(){
        return fadeState == targetState;
    }

    public void setState(boolean open){
        // setState(true) starts at -0.25 and covers the screen from the left; setState(false)
        // starts at 1.25 and uncovers it toward the right edge.
        targetState = open?1+SIDE_STATE:-SIDE_STATE;
        fadeState = 1-targetState;
    }

    public void redraw(Canvas canvas){
        //fade
        if(fadeState > 0){
            Paint fadePaint = new Paint();
            fadePaint.setColor(Color.BLACK);

            int renderWidth = (int)(fadeState*GameManager.GAME_WIDTH);
            if(targetState > 0){
                canvas.drawRect(0, 0, renderWidth*GameManager.GAME_SCALE+1, GameManager.GAME_SCALE*GameManager.GAME_HEIGHT, fadePaint);
            }else{
                canvas.drawRect((GameManager.GAME_WIDTH-renderWidth)*GameManager.GAME_SCALE, 0, GameManager.GAME_WIDTH*GameManager.GAME_SCALE+1, GameManager.GAME_SCALE*GameManager.GAME_HEIGHT, fadePaint);
            }
        }
    }
}

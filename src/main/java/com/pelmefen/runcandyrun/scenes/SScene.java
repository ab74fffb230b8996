/*
 * Base scene that runs the black circle used for scene changes. hideRadius starts at the full game
 * width and update eases it by 20 percent of the gap each tick: toward zero normally, or toward
 * 0.7 of the width after close. Once the hiding circle comes within 5 units of its target, update
 * asks the ScenesManager for the scene code saved by close. Subclasses get the shared managers and
 * a SwipeController from the constructor.
 */
package com.pelmefen.runcandyrun.scenes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.ScenesManager;
import com.pelmefen.runcandyrun.ad.VideoAdManager;
import com.pelmefen.runcandyrun.misc.GameSounds;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.SettingsManager;
import com.pelmefen.runcandyrun.misc.SoundsManager;
import com.pelmefen.runcandyrun.misc.SwipeController;

public class SScene implements IScene
{
    protected boolean destroyed;

    public SoundsManager soundsManager;
    public SettingsManager settingsManager;
    public ResourcesManager resourcesManager;
    public VideoAdManager videoAdManager;
    public ScenesManager scenesManager;
    public GameSounds gameSounds;

    public SwipeController swipeController;

    protected int state;
    private int nextSceneCode;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_HIDE_ANIMATION = 1;

    private float hideRadius;

    public SScene(ScenesManager scnsMngr)
    {
        scenesManager = scnsMngr;
        soundsManager = scenesManager.soundsManager;
        resourcesManager = scenesManager.resourcesManager;
        videoAdManager = scenesManager.videoAdManager;
        settingsManager = scenesManager.settingsManager;
        gameSounds = resourcesManager.gameSounds;

        swipeController = new SwipeController(scenesManager.canvasPositions);

        state = STATE_NORMAL;
        hideRadius = GameManager.GAME_WIDTH;

        // Each new scene plays the first swap sound as it opens, and startHideScene plays the
        // second as it closes.
        gameSounds.playSound(gameSounds.soundsSwap[0]);
    }

    @Override
    public void touch(MotionEvent myEvent)
    {

    }

    @Override
    public boolean backPressed()
    {
        return false;
    }

    @Override
    public boolean isAnimated()
    {
        // Also true while the opening circle is still large. Example: from a radius of W the
        // radius becomes 0.8W, 0.64W and so on, first falling to 0.3W or below after six updates
        // (0.8^6 is about 0.26).
        return (state==STATE_HIDE_ANIMATION||
                hideRadius>GameManager.GAME_WIDTH*0.3);
    }

    @Override
    public void close(int sceneNum)
    {
        nextSceneCode = sceneNum;
        startHideScene();
    }

    private void startHideScene()
    {
        state = STATE_HIDE_ANIMATION;
        gameSounds.playSound(gameSounds.soundsSwap[1]);
    }

    @Override
    public void update()
    {
        double destRadius = (state==STATE_HIDE_ANIMATION)?
                           GameManager.GAME_WIDTH*0.7f:0;
        hideRadius += (destRadius-hideRadius)*0.2f;

        // Hiding never reaches its target exactly, so the 5-unit margin ends the animation.
        if (state==STATE_HIDE_ANIMATION&&hideRadius>destRadius-5)
            scenesManager.setScene(nextSceneCode);
    }

    @Override
    public void redraw(Canvas canvas)
    {
        if (hideRadius>0)
        {
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            // The circle is centred at half the game width and y 320 in game units, then scaled to
            // the canvas.
            canvas.drawCircle(GameManager.GAME_WIDTH*0.5f*GameManager.GAME_SCALE,
                    320*GameManager.GAME_SCALE,
                    hideRadius*GameManager.GAME_SCALE,paint);
        }
    }

    @Override
    public boolean isDestroyed()
    {
        return destroyed;
    }

    @Override
    public void destroy()
    {
        destroyed = true;
    }

    @Override
    public void onRewarded()
    {

    }
}

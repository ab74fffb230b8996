/*
 * Draws the winter level's backdrop with a field of falling snowflakes on top of it. The
 * constructor fills a fixed pool of SnowObject instances once, and the pool is never resized.
 * update advances every flake, and each flake recycles itself when it leaves the screen. redraw
 * paints the background with a parallax offset first and then each flake at its own position,
 * scale and angle, so snow always appears over the sky.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.winter;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelBackground;

public class LevelBackground implements ILevelBackground {

    private Game game;
    private LevelResources levelResources;
    protected final int SNOW_MAX_COUNT = 50;
    private SnowObject[] snowList;

    public LevelBackground(Game game, LevelResources levelResources) {
        this.game = game;
        this.levelResources = levelResources;
        snowList = new SnowObject[SNOW_MAX_COUNT];
        for(int i=0;i < SNOW_MAX_COUNT;++i) {
            snowList[i] = new SnowObject();
        }
    }

    @Override
    public void update() {
        for(int i=0;i < SNOW_MAX_COUNT;++i) {
            snowList[i].update();
        }
    }

    @Override
    public void redraw(Canvas canvas) {
        // The tile offset is the camera position negated and scaled by 0.2, so the sky scrolls at
        // a fifth of the level's speed; for example, levelX 1000 gives an x offset of -200.
        levelResources.background.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0, new Point((int)(-game.levelX * 0.2f), (int)(-game.levelY * 0.2f)));
        SnowObject snow;
        for(int i=0;i < SNOW_MAX_COUNT;++i) {
            snow = snowList[i];
            // The flake's single scale value is used on both axes, so flakes shrink without
            // distortion.
            levelResources.snow.draw(canvas, (int)snow.x, (int)snow.y, 0, new PointF(snow.scale, snow.scale), snow.angle, null, new PointF(0.5f, 0.5f), 0);
        }
    }
}

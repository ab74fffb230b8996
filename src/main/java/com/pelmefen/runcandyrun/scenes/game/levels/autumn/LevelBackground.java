/*
 * Draws the autumn backdrop in layers: a tiled sky, three wrapping clouds, falling rain and a
 * repeating ground strip, each painted over the one before. Every layer except the rain is offset
 * by a fraction of game.levelX and levelY for parallax. update() advances the rain and redraw()
 * paints it, so the drops only move when update runs between frames.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.autumn;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelBackground;

public class LevelBackground implements ILevelBackground {
    private Game game;
    private LevelResources levelResources;

    protected final int RAIN_MAX_COUNT = 50;
    /**
     * Fixed pool created once; drops are recycled by RainObject.update rather than reallocated.
     */
    private RainObject rainList[];

    public LevelBackground(Game game, LevelResources levelResources) {
        this.game = game;
        this.levelResources = levelResources;

        rainList = new RainObject[RAIN_MAX_COUNT];
        for (int i = 0; i < RAIN_MAX_COUNT; i++)
            rainList[i] = new RainObject();
    }

    public void update() {
        for (int i = 0; i < RAIN_MAX_COUNT; i++)
            rainList[i].update();
    }

    public void redraw(Canvas canvas) {
        // A factor of 0.2 moves the sky at a fifth of the camera's speed, slower than the clouds
        // (0.3) and ground (0.5).
        levelResources.background.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0,
                new Point((int)(-game.levelX * 0.2f), (int)(-game.levelY * 0.2f)));

        Sprite cloudsSprite = levelResources.clouds;
        // Clouds wrap over the screen width plus 300 and are spaced a third apart. If GAME_WIDTH
        // were 1000, wrapWidth = 1300 and step = 433, and subtracting the sprite width lets each cloud
        // leave the left edge fully.
        int wrapWidth = GameManager.GAME_WIDTH + 300;
        int step = wrapWidth / 3;
        cloudsSprite.draw(canvas, Common.mod((int)(-game.levelX * 0.3f) + step * 1, wrapWidth) - cloudsSprite.width, (int)(-game.levelY * 0.2f) - 50, 0);
        cloudsSprite.draw(canvas, Common.mod((int)(-game.levelX * 0.3f) + step * 2, wrapWidth) - cloudsSprite.width, (int)(-game.levelY * 0.2f) - 0, 1);
        cloudsSprite.draw(canvas, Common.mod((int)(-game.levelX * 0.3f) + step * 3, wrapWidth) - cloudsSprite.width, (int)(-game.levelY * 0.2f) - 75, 2);

        for (int i = 0; i < RAIN_MAX_COUNT; i++) {
            RainObject ro = rainList[i];

            // Drops are drawn in screen coordinates with no levelX or levelY offset, so the rain
            // does not scroll with the scene; index 6 of the shared small-items sprite is used,
            // scaled equally on both axes.
            game.sceneResources.levelSmallItemsSprite.draw(canvas, (int)ro.x, (int)ro.y, 6,
                    new PointF(ro.scale, ro.scale),
                    ro.angle,
                    null, new PointF(0.5f, 0.5f),
                    0.0f);
        }

        int spriteWidth = levelResources.ground.width;
        // The loop starts one tile left of the wrapped offset so the first tile begins at or left
        // of x=0; if Common.mod yields 0..n-1, spriteWidth 200 and levelX 700 give mod(-350, 200)
        // = 50, so tiles sit at -150, 50, 250 and so on until GAME_WIDTH.
        for (int x = Common.mod((int)(-game.levelX * 0.5f), spriteWidth) - spriteWidth; x < GameManager.GAME_WIDTH; x += spriteWidth)
            levelResources.ground.draw(canvas, x, GameManager.GAME_HEIGHT - levelResources.ground.height - (int)(game.levelY * 0.5f) - 150, 0);
    }
}

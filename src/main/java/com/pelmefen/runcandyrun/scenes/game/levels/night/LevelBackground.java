/*
 * Draws the night level's backdrop: a black sky scrolled at a fifth of the level offset, ten
 * twinkling stars and a gently rocking moon. update advances a shared animation clock and every
 * StarObject, while redraw only reads that state, so the caller ticks update and then redraws each
 * frame. Stars and moon wrap horizontally so they repeat as the level scrolls.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.night;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelBackground;

public class LevelBackground implements ILevelBackground {
    private float animationTime;
    private Game game;
    private LevelResources levelResources;
    private StarObject[] starsList;

    protected final int STARS_MAX_COUNT = 10;

    public LevelBackground(Game game, LevelResources levelResources) {
        this.game = game;
        this.levelResources = levelResources;

        this.starsList = new StarObject[STARS_MAX_COUNT];
        for (int i = 0; i < STARS_MAX_COUNT; i++) {
            this.starsList[i] = new StarObject();
        }
    }

    @Override
    public void update() {
        // animationTime feeds the moon's cosine sway; at 0.1 per tick one full swing takes about
        // 63 ticks.
        this.animationTime += 0.1f;

        for (int i = 0; i < STARS_MAX_COUNT; i++) {
            this.starsList[i].update();
        }
    }

    @Override
    public void redraw(Canvas canvas) {
        this.levelResources.background.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0, new Point(
                (int) (-this.game.levelX * 0.2f),
                (int) (-this.game.levelY * 0.2f)));

        for (int i = 0; i < STARS_MAX_COUNT; i++) {
            StarObject star = this.starsList[i];

            // Stars scroll at 0.2 of levelX and wrap over a band 40 wider than the screen, shifted
            // left by 20, so a star can slide off one edge before reappearing on the other.
            this.levelResources.star.draw(
                    canvas,
                    Common.mod((int) (star.x - (this.game.levelX * 0.2f)), GameManager.GAME_WIDTH + 40) - 20,
                    (int) (star.y - (this.game.levelY * 0.2f)),
                    0,
                    new PointF(star.scale, star.scale),
                    star.angle,
                    null,
                    new PointF(0.5f, 0.5f), 0);
        }

        // The moon moves at 0.3 of levelX, faster than the sky, wrapping over a band 500 wider
        // shifted by 250; its rotation argument cos(animationTime)*10 sways between -10 and 10.
        this.levelResources.moon.draw(
                canvas,
                Common.mod((int) (200 - (this.game.levelX * 0.3f)), GameManager.GAME_WIDTH + 500) - 250,
                (int) (-200 - (this.game.levelY * 0.25f)),
                0,
                null,
                (float) Math.cos(this.animationTime) * 10,
                null,
                new PointF(0.5f, 0.5f), 0);
    }
}

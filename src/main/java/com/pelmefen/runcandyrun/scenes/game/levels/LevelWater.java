/*
 * Draws a horizontally tiled water strip that sways and bobs over time. update advances the
 * animation clock, and redraw positions the row from the level offsets.
 */
package com.pelmefen.runcandyrun.scenes.game.levels;

import android.graphics.Canvas;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.misc.Sprite;

public class LevelWater {

    protected Sprite sprite;
    protected float animationTime;

    public LevelWater(Sprite spriteWater) {
        this.sprite = spriteWater;
        this.animationTime = 0;
    }

    public void update() {
        // Advances the clock 0.02 per update, so motion speed is tied to the update rate.
        animationTime += 0.02f;
    }

    public void redraw(Canvas canvas, double levelX, double levelY) {
        //Position
        int mLevelX = (int)(levelX + Math.cos(animationTime) * 40);
        // The first tile starts one sprite width left of the wrapped offset, so the row reaches
        // past the left screen edge.
        int x = Common.mod(-mLevelX, this.sprite.width) - this.sprite.width;
        // The strip follows 80% of levelY and bobs by up to 20 units through the absolute sine.
        int y = 640 - this.sprite.height - (int)((640 + levelY) * 0.8f - Math.abs(Math.sin(animationTime * 2) * 20));
        //Draw
        for (; x < GameManager.GAME_WIDTH; x += this.sprite.width)
            this.sprite.draw(canvas, x, y, 0);
    }
}

/*
 * Draws the forest backdrop back to front: sky at 0.2 parallax, three wrapping clouds at 0.3, then
 * a row of trees and a ground strip at 0.5. The ground is painted after the trees, so it covers
 * them where they overlap. update() is empty because every layer depends only on the camera
 * offsets.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.forest;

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

    public LevelBackground(Game game, LevelResources levelResources) {
        this.game = game;
        this.levelResources = levelResources;
    }

    public void update() {

    }

    public void redraw(Canvas canvas) {
        levelResources.background.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0,
                new Point((int)(-game.levelX * 0.2f), (int)(-game.levelY * 0.2f)));

        Sprite cloudsSprite = levelResources.clouds;
        // Uses the same cloud wrap as the autumn background: screen width plus 300, with three
        // clouds a third apart.
        int wrapWidth = GameManager.GAME_WIDTH + 300;
        int step = wrapWidth / 3;
        cloudsSprite.draw(canvas, Common.mod((int)(-game.levelX * 0.3f) + step * 1, wrapWidth) - cloudsSprite.width, (int)(-game.levelY * 0.2f) - 50, 0);
        cloudsSprite.draw(canvas, Common.mod((int)(-game.levelX * 0.3f) + step * 2, wrapWidth) - cloudsSprite.width, (int)(-game.levelY * 0.2f) - 0, 1);
        cloudsSprite.draw(canvas, Common.mod((int)(-game.levelX * 0.3f) + step * 3, wrapWidth) - cloudsSprite.width, (int)(-game.levelY * 0.2f) - 75, 2);

        // The number of trees is GAME_WIDTH/100 + 4, spaced 100 apart over a GAME_WIDTH+320 wrap
        // shifted 160 left; with GAME_WIDTH 1000 that gives 14 trees at wrapped positions 0 to
        // 1300, inside the 1320 wrap.
        for (int i = 0, maxI = GameManager.GAME_WIDTH / 100 + 4; i < maxI; i++) {
            // Scale lies between 0.7 and 1.0, and the frame is (int)(|sin i|*5) % 3, so i=0 gives
            // 0, i=1 gives 4 % 3 = 1 and i=3 gives 0.
            float scale = (float)Math.abs(Math.cos(i) * 0.3f) + 0.7f;
            levelResources.tree.draw(canvas,
                    Common.mod((int)(i * 100 - game.levelX * 0.5f), GameManager.GAME_WIDTH + 320) - 160,
                    GameManager.GAME_HEIGHT - levelResources.ground.height - (int)(game.levelY * 0.5f) - 240,
                    (int)(Math.abs(Math.sin(i)) * 5) % 3,
                    new PointF(scale, scale),
                    0.0f,
                    null, new PointF(0.5f, 1f),
                    0.0f);
        }

        int spriteWidth = levelResources.ground.width;
        for (int x = Common.mod((int)(-game.levelX * 0.5f), spriteWidth) - spriteWidth; x < GameManager.GAME_WIDTH; x += spriteWidth)
            levelResources.ground.draw(canvas, x, GameManager.GAME_HEIGHT - levelResources.ground.height - (int)(game.levelY * 0.5f) - 320, 0);
    }
}

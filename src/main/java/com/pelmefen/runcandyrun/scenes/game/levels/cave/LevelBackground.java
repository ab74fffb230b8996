/*
 * Draws the cave backdrop: a background tiled at half the camera offset, then five decorative
 * small items that scroll at the same rate. update() is empty because nothing here animates on its
 * own.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.cave;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.Common;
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
        // background
        levelResources.background.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0,
                new Point((int)(-game.levelX * 0.5f), (int)(-game.levelY * 0.5f)));

        // items
        for (int i = 0; i < 5; i++) {
            // Every value is derived from i alone, so each item keeps its scale (0.7 to 1.0),
            // height, frame and rotation from frame to frame. For example, i=0 gives scale 1.0, y
            // offset 0, frame 7 and angle 0, and i=1 gives scale about 0.86, y about 168 and angle
            // 302. x wraps over 4000 and is shifted 500 left.
            float scale = (float)Math.abs(Math.cos(i) * 0.3f) + 0.7f;
            game.sceneResources.levelSmallItemsSprite.draw(canvas,
                    Common.mod((int)(i * 800 - game.levelX * 0.5f), 4000) - 500,
                    (int) (Math.sin(i) * 200 - game.levelY * 0.5f),
                    7 + (i % 5),
                    new PointF(scale, scale),
                    (int)(Math.sin(i) * 360),
                    null, new PointF(0.5f, 0.5f),
                    0.0f);
        }
    }
}

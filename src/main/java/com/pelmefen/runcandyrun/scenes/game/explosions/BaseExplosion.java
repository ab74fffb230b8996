/*
 * Short sprite explosions placed in level coordinates. Each one counts through five frames and is
 * drawn relative to the camera. Once its frame passes the last one, it reports itself as
 * removable.
 */
package com.pelmefen.runcandyrun.scenes.game.explosions;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.misc.AnimatedElement;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.common.SceneResources;

/**
 * The frame counter and totalFrames come from AnimatedElement, which this class extends.
 */
public class BaseExplosion extends AnimatedElement implements IExplosion {
    protected int sourceId;
    protected Game game;
    protected double x;
    protected double y;
    protected SceneResources sceneResources;
    protected float scale;

    public BaseExplosion(Game gGameScene, int gSourceId, double gX, double gY, float gScale) {
        game = gGameScene;
        sourceId = gSourceId;
        x = gX;
        y = gY;
        scale = gScale;
        totalFrames = 5;

        sceneResources = gGameScene.sceneResources;
    }

    @Override
    public void update() {
        updateFramesInc(false);
    }

    /**
     * This is strictly greater than, not greater or equal. With five frames, frames 0 to 4 are
     * drawn, frame 5 is hidden but the explosion is still kept, and removal is allowed only after
     * that.
     */
    @Override
    public boolean allowRemove() {
        return currentFrame > totalFrames;
    }

    protected int getFrame() {
        return currentFrame;
    }

    @Override
    public void redraw(Canvas canvas) {
        if (currentFrame < totalFrames) {
            Sprite sprite = sceneResources.explosionSprites[sourceId];
            // x and y are world positions, so the camera offset is subtracted. The sprite is
            // scaled evenly and pivoted on its centre.
            sprite.draw(canvas, (int) (x - game.levelX), (int) (y - game.levelY), getFrame(), new PointF(scale, scale), 0f, null, new PointF(0.5f, 0.5f), 0f);
        }
    }
}

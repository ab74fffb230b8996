/*
 * Draws a smaller worm variant: 200 tall, hit radius 75, hit zone 10 to the right of the axis. Its
 * body comes from elementsSprites[5], and the ground sprite is drawn at half width.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class ElementWormHand extends ElementWormBase {

    public ElementWormHand(Game game, double x, double y, float scale, float rotation) {
        super(game, x, y, scale, rotation);
        height = 200;
        // Resets bodyY because the base constructor set it from the base height of 240.
        bodyY = height;
        radius = 75;
        hitZoneXOffset = 10;
        hitZoneYOffset = -sceneResources.elementsSprites[5].height + radius;
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    public void redraw(Canvas canvas, int currentLayerId) {
        if (layerId != currentLayerId)
            return;

        PointF p = Common.rotatePoint(0, scale * bodyY, angle);
        sceneResources.elementsSprites[5].draw(
                canvas,
                (int) (x + p.x - game.levelX), (int) (y + p.y - game.levelY),
                animation.currentFrame,
                new PointF(scale, scale),
                rotation, null, new PointF(0.5f, 1f), 0);

        // The ground sprite's x scale is halved to match the thinner body.
        sceneResources.elementsSprites[2].draw(
                canvas,
                (int) (x - game.levelX), (int) (y - game.levelY),
                0,
                new PointF(scale * 0.5f, scale),
                rotation, null, new PointF(0.5f, 0.5f), 0);
    }
}

/*
 * Draws the larger worm variant. The body sprite (elementsSprites[4]) slides along the rotated
 * axis by bodyY. A ground sprite (elementsSprites[2]) stays at the anchor, and an eye moved by
 * EyeAnimation follows the body.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.common.EyeAnimation;

public class ElementWormBoy extends ElementWormBase {

    protected EyeAnimation eyeAnimation;

    public ElementWormBoy(Game game, double x, double y, float scale, float rotation) {
        super(game, x, y, scale, rotation);
        radius = 90;
        hitZoneXOffset = -30;
        // The body is drawn bottom-anchored, so minus the sprite height reaches its top, and
        // adding radius puts the hit circle's centre one radius below it.
        hitZoneYOffset = -sceneResources.elementsSprites[4].height + radius;
        eyeAnimation = new EyeAnimation(12, 0);
    }

    @Override
    public void update() {
        super.update();
        eyeAnimation.update();
    }

    @Override
    public void redraw(Canvas canvas, int currentLayerId) {
        if (layerId != currentLayerId)
            return;

        // p is the body's rotated bodyY offset from the anchor; the body pivot (0.5, 1) is its
        // bottom centre.
        PointF p = Common.rotatePoint(0, scale * bodyY, angle);
        sceneResources.elementsSprites[4].draw(
                canvas,
                (int) (x + p.x - game.levelX), (int) (y + p.y - game.levelY),
                animation.currentFrame,
                new PointF(scale, scale),
                rotation, null, new PointF(0.5f, 1f), 0);

        // The ground is drawn after the body, so it covers the body's buried part.
        sceneResources.elementsSprites[2].draw(
                canvas,
                (int) (x - game.levelX), (int) (y - game.levelY),
                0,
                new PointF(scale, scale),
                rotation, null, new PointF(0.6f, 0.5f), 0);

        // eye position relative to the body, rotated together with the worm
        int eyeLen = Common.distance(0, 0, 65, -148);
        // Turns the eye offset (65, -148) into a length of about 161 and an angle, so adding the
        // worm's angle rotates the eye with the body.
        float eyeAngle = (float) Math.atan2(-148, 65) + angle;
        // Rotation 0 keeps the eye upright, and the EyeAnimation offset is added unrotated.
        sceneResources.heroResources.heroItemsSprites[4].draw(
                canvas,
                (int) (x + p.x - game.levelX + scale * (eyeAnimation.x + eyeLen * Math.cos(eyeAngle))),
                (int) (y + p.y - game.levelY + scale * (eyeAnimation.y + eyeLen * Math.sin(eyeAngle))),
                0,
                new PointF(scale, scale),
                0, null, new PointF(0.5f, 0.5f), 0);
    }
}

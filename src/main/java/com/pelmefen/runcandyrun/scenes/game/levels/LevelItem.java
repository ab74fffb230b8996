/*
 * Animated ground decoration copied from a ground point, looping its frames each update and drawn
 * at a random size.
 */
package com.pelmefen.runcandyrun.scenes.game.levels;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.misc.AnimatedElement;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.misc.Sprite;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class LevelItem extends PhysicsObject implements ILevelItem {

    private Game game;
    private Sprite sprite;
    private float scale;

    private AnimatedElement animatedElement;

    public LevelItem(Game game, Sprite sprite, PhysicsObject source) {
        super(source.x, source.y, source.angle);

        this.game = game;
        this.sprite = sprite;
        // Random scale between 0.75 and 1.25, chosen once per item.
        this.scale = (float) (0.75f + Math.random() * 0.5f);

        animatedElement = new AnimatedElement();
    }

    @Override
    public void update() {
        animatedElement.updateFramesLoop();
    }

    @Override
    public void redraw(Canvas canvas, double x, double y) {
        // Position is the caller's offset plus the item's own, minus the camera; the sprite is
        // anchored at its bottom centre and rotated by 180 minus the ground angle in degrees, so
        // it stands on sloped ground.
        sprite.draw(canvas,
                (int) (x - game.levelX + this.x),
                (int) (y - game.levelY + this.y),
                animatedElement.currentFrame,
                new PointF(scale, scale),
                180.0f - this.angle * 180.0f / (float) Math.PI,
                null,
                new PointF(0.5f, 1),
                0);
    }
}

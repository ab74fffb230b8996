/*
 * One snowflake that drifts left and down, spins, and respawns just above the screen once it
 * leaves. reset draws a random speed, spin, scale, angle and x. The constructor then overrides y
 * so that the first flakes are spread over the full height instead of all starting at the top.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.winter;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.PhysicsObject;

public class SnowObject extends PhysicsObject {

    private final int SIZE = 20;
    public float scale;
    private float rotationSpeed, xSpeed, ySpeed;

    public SnowObject() {
        super(0, 0, 0);
        reset();
        this.y = Math.random() * GameManager.GAME_HEIGHT;
    }

    private void reset() {
        // The ranges are xSpeed in [-10, -5), ySpeed in [5, 10), spin in (-5, 5] and scale in
        // [0.5, 1).
        xSpeed = (float)Math.random() * 5 - 10;
        ySpeed = (float)Math.random() * 5 + 5;
        rotationSpeed =(float)(5 - Math.random() * 10);
        scale = (float)Math.random() * 0.5f + 0.5f;
        angle = (float)(Math.random() * 360);
        // x may start up to 300 past the right edge, so flakes drifting left also enter from the
        // right.
        x = Math.random() * (GameManager.GAME_WIDTH + 300);
        y = -SIZE;
    }

    public void update() {
        x += xSpeed;
        y += ySpeed;
        angle += rotationSpeed;
        // Only the left and bottom edges are checked, because xSpeed is always negative and ySpeed
        // always positive.
        if (x < -SIZE || y > GameManager.GAME_HEIGHT + SIZE) reset();
    }
}

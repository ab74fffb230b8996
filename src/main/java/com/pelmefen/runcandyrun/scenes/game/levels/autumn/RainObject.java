/*
 * A rain drop that moves a fixed step left and down on each update and respawns above the screen
 * at a random x once it passes the left or bottom edge.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.autumn;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.PhysicsObject;

public class RainObject extends PhysicsObject {
    public float scale;
    private float xSpeed, ySpeed;
    private final int SIZE = 20;

    public RainObject() {
        super(0, 0, 0);
        reset();
        // Spreads the first drops over the full height so they do not all enter from the top
        // together.
        y = Math.random() * GameManager.GAME_HEIGHT;
    }

    private void reset() {
        xSpeed = -5;
        ySpeed = 10;
        angle = 15;
        scale = (float)Math.random() * 0.2f + 0.5f;
        this.x = Math.random() * (GameManager.GAME_WIDTH + 300);
        this.y = -SIZE;
    }

    public void update() {
        this.x += xSpeed;
        this.y += ySpeed;

        if (x < -SIZE || y > GameManager.GAME_HEIGHT + SIZE)
            reset();
    }
}

/*
 * Models one twinkling star that eases its scale toward a target while idle, then shrinks 0.1 per
 * tick and, on reaching zero, respawns with a new random position, angle, spin and size. The
 * constructor spreads idle time over 0 to 149 ticks and starts at full size so the stars don't
 * twinkle in step.
 */
package com.pelmefen.runcandyrun.scenes.game.levels.night;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.PhysicsObject;

public class StarObject extends PhysicsObject {
    private final int MIN_IDLE_TIME = 100;
    private final int MAX_IDLE_TIME = 150;

    public int idleTime;
    public float scale;
    public float targetScale;
    private float rotationSpeed;

    public StarObject() {
        super(0, 0, 0);
        this.reset();

        this.idleTime = (int) (Math.random() * MAX_IDLE_TIME);
        this.scale = this.targetScale;
    }

    private void reset() {
        // After a respawn, idle lasts 100 to 149 ticks.
        this.idleTime = (int) (Math.random() * (MIN_IDLE_TIME / 2) + MIN_IDLE_TIME);
        this.rotationSpeed = (float) (1 - Math.random() * 2);
        this.angle = (float) (Math.random() * 360);
        this.scale = 0;
        this.targetScale = (float) Math.random() * 0.5f + 0.5f;
        x = Math.random() * GameManager.GAME_WIDTH;
        y = Math.random() * 640 - 500;
    }

    public void update() {
        this.angle += this.rotationSpeed;

        this.idleTime--;

        if (this.idleTime > 0) {
            this.scale += (this.targetScale - this.scale) * 0.2f;
        } else {
            this.scale -= 0.1f;
            if (this.scale <= 0) {
                this.reset();
            }
        }
    }
}

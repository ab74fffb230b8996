/*
 * Gives an element gravity and bouncing. Each update adds mass to ySpeed and spins rotation by
 * xSpeed. It then either moves by the speed or, when the circle at the next position would touch
 * ground, replaces the velocity with a bounce off the surface. checkHitGround() sets hitAngle,
 * which update then reads.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class PhisycsElement extends BaseElement {

    protected static final int HIT_GROUND_PRECISION = 10;
    protected static final float GROUND_FRICTION = 0.6f;
    protected float xSpeed;
    protected float ySpeed;
    protected float mass;
    protected float hitAngle;

    public PhisycsElement(Game game, double x, double y) {
        super(game, x, y);
        xSpeed = 0;
        ySpeed = 0;
        mass = 1;
    }

    public void setDirection(float xSpeed, float ySpeed) {
        this.xSpeed = xSpeed;
        this.ySpeed = ySpeed;
    }

    @Override
    public void update() {
        super.update();
        ySpeed += mass;
        rotation += xSpeed;

        // The speed is an integer taken from the velocity truncated to ints.
        int speed = Common.distance(0, 0, (int) xSpeed, (int) ySpeed);
        if (checkHitGround()) {
            // hitAngle plus 90° points from the centre to the contact, so the minus sign sends it
            // away from the ground. It keeps 60% of the speed (10 becomes 6), and the element does
            // not move this update.
            xSpeed = (float) Math.cos(hitAngle + Math.PI / 2.0) * -speed * GROUND_FRICTION;
            ySpeed = (float) Math.sin(hitAngle + Math.PI / 2.0) * -speed * GROUND_FRICTION;
        }
        else {
            x += xSpeed;
            y += ySpeed;
        }
    }

    // samples points on the element's circle at the next position; the average of the
    // points touching the ground gives the surface angle
    protected boolean checkHitGround() {
        int count = 0;
        int totalX = 0;
        int totalY = 0;
        // Tests points at 36° steps around the circle, for n from 0 (the bottom) to 9.
        for (int n=0; n<HIT_GROUND_PRECISION; n++) {
            // sin gives x and cos gives y, so n = 0 gives (0, radius), straight below the centre
            // in screen coordinates.
            int checkX = (int) (x + xSpeed + radius * Math.sin(n * Math.PI * 2.0 / HIT_GROUND_PRECISION));
            int checkY = (int) (y + ySpeed + radius * Math.cos(n * Math.PI * 2.0 / HIT_GROUND_PRECISION));
            if (game.gameLevel.hitTestGround(checkX, checkY)) {
                count++;
                totalX += checkX;
                totalY += checkY;
            }
        }
        if (count > 0) {
            // Integer division averages the touching points; the angle from the centre to that
            // average, minus 90°, is the surface angle.
            hitAngle = (float) (Math.atan2(totalY / count - y, totalX / count - x) - Math.PI / 2.0);
            return true;
        }
        return false;
    }
}

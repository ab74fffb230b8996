package com.pelmefen.runcandyrun.misc;

/**
 * A position and an angle in level coordinates. Subclasses add their own movement.
 */
public class PhysicsObject
{
    public double x;
    public double y;
    public float angle;

    public PhysicsObject(double x, double y, float angle)
    {
        this.x = x;
        this.y = y;
        this.angle = angle;
    }
}

package com.pelmefen.runcandyrun.misc;

import android.graphics.PointF;

/**
 * Static geometry helpers shared by the scenes: distances, wrap-around modulo, hit boxes and
 * angle steps.
 */
public class Common
{
    /**
     * Euclidean distance, truncated to int.
     */
    public static int distance(int x1, int y1, int x2, int y2)
    {
        return (int)distance((double)x1, (double)y1, (double)x2, (double)y2);
    }

    public static double distance(double x1, double y1, double x2, double y2)
    {
        double dx = x2-x1;
        double dy = y2-y1;
        return Math.sqrt(dx*dx+dy*dy);
    }

    /**
     * Modulo whose result lies in [0, n) for a negative a too. Example: mod(-30, 360) is 330.
     */
    public static int mod(int a, int n)
    {
        int result = a%n;
        return (result<0)?result+n:result;
    }

    /**
     * True when the point lies in the rectangle whose top-left is (left, top), edges included.
     */
    public static boolean checkPointCollision(int px, int py, int left, int top, int w, int h)
    {
        return (px>=left&&px<=left+w&&py>=top&&py<=top+h);
    }

    /**
     * True when the point (px, py) lies in a w by h box centred on (cx, cy), edges included.
     */
    public static boolean checkButtonCollision(int cx, int cy, int w, int h, int px, int py)
    {
        return checkPointCollision(px, py, cx-w/2, cy-h/2, w, h);
    }

    /**
     * Rotates a point about the origin by angle radians, the way Matrix.postRotate turns the
     * sprites.
     */
    public static PointF rotatePoint(float x, float y, float angle)
    {
        float cos = (float)Math.cos(angle);
        float sin = (float)Math.sin(angle);
        return new PointF(x*cos-y*sin, x*sin+y*cos);
    }

    /**
     * The shortest gap between two angles in radians, in [0, pi], across the wrap-around.
     */
    public static float getAnglesStep(float a, float b)
    {
        return Math.abs(normalizeAngle(a-b));
    }

    /**
     * The sign that makes a - step*dir move a toward b along the short arc; 0 when they are
     * equal.
     */
    public static int getAnglesDir(float a, float b)
    {
        float diff = normalizeAngle(a-b);
        return (diff>0)?1:((diff<0)?-1:0);
    }

    /**
     * Brings an angle into (-pi, pi].
     */
    private static float normalizeAngle(float angle)
    {
        double twoPi = 2*Math.PI;
        double result = angle%twoPi;
        if (result>Math.PI)
            result -= twoPi;
        else if (result<=-Math.PI)
            result += twoPi;
        return (float)result;
    }
}

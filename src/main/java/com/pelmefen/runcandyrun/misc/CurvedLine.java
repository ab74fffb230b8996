package com.pelmefen.runcandyrun.misc;

import android.graphics.Point;

/**
 * Smooths a polyline into a Catmull-Rom curve that passes through every control point.
 */
public class CurvedLine
{
    /**
     * Samples drawn for each segment between two control points.
     */
    private static final int SEGMENT_STEPS = 10;

    /**
     * Returns new points, (length-1)*SEGMENT_STEPS+1 of them, so the result's length depends
     * only on the input's. The first and last points equal the input's, and the input is left
     * untouched.
     */
    public static Point[] calc(Point[] controlPoints)
    {
        int count = controlPoints.length;
        Point[] result = new Point[(count-1)*SEGMENT_STEPS+1];
        int index = 0;
        for (int i=0;i<count-1;i++)
        {
            // The end points are repeated to give the outer segments their neighbours.
            Point p0 = controlPoints[Math.max(0, i-1)];
            Point p1 = controlPoints[i];
            Point p2 = controlPoints[i+1];
            Point p3 = controlPoints[Math.min(count-1, i+2)];
            for (int s=0;s<SEGMENT_STEPS;s++)
            {
                float t = s/(float)SEGMENT_STEPS;
                result[index++] = new Point(Math.round(spline(p0.x, p1.x, p2.x, p3.x, t)),
                                            Math.round(spline(p0.y, p1.y, p2.y, p3.y, t)));
            }
        }
        result[index] = new Point(controlPoints[count-1]);
        return result;
    }

    private static float spline(float v0, float v1, float v2, float v3, float t)
    {
        float t2 = t*t;
        float t3 = t2*t;
        return 0.5f*(2*v1+(v2-v0)*t+(2*v0-5*v1+4*v2-v3)*t2+(3*v1-v0-3*v2+v3)*t3);
    }
}

package com.pelmefen.runcandyrun.misc;

/**
 * A closed range of ints, lower to upper, both included.
 */
public class Range
{
    public int lower;
    public int upper;

    public Range(int lower, int upper)
    {
        this.lower = lower;
        this.upper = upper;
    }

    /**
     * A uniform value from lower to upper inclusive, so Range(3,3) always gives 3.
     */
    public int getRandomValue()
    {
        return lower+(int)(Math.random()*(upper-lower+1));
    }
}

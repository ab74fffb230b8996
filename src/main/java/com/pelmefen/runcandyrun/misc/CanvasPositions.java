package com.pelmefen.runcandyrun.misc;

/**
 * Where the game canvas sits on the screen and how much it is scaled. One instance is shared by
 * every SwipeController and updated when the view is resized.
 */
public class CanvasPositions
{
    public int x;
    public int y;
    public float scale = 1;
}

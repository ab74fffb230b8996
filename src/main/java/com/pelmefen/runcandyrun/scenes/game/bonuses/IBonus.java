/*
 * Contract for anything collectible on the level: collecting, per-frame update, position and
 * collision radius, kind, and drawing.
 */
package com.pelmefen.runcandyrun.scenes.game.bonuses;

import android.graphics.Canvas;

public interface IBonus {

    //main methods
    public void take();

    public void update();

    //getters and setters
    public double getX();

    public double getY();

    public void setX(double _x);

    public void setY(double _y);

    public int getRadius();

    public int getKind();

    public void redraw(Canvas canvas);
}

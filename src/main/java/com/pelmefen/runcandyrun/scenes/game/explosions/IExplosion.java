/*
 * The contract ExplosionsList uses to advance, expire and draw each explosion.
 */
package com.pelmefen.runcandyrun.scenes.game.explosions;

import android.graphics.Canvas;

public interface IExplosion {
    void update();

    boolean allowRemove();

    void redraw(Canvas canvas);
}

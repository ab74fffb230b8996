/*
 * The contract ElementsList uses to update elements, draw them by layer and drop them.
 */
package com.pelmefen.runcandyrun.scenes.game.elements;

import android.graphics.Canvas;

public interface IElement {
    public void update();
    public void redraw(Canvas canvas, int currentLayerId);
    public boolean allowRemove();
}

/*
 * Manages up to three on-screen buttons drawn from one Sprite: slot 0 at the top right and slots 1
 * and 2 at the bottom corners. checkTouch records which slot is pressed, update eases each slot's
 * scale toward a pressed or resting size, and redraw paints the visible slots. Slots whose code is
 * NONE are neither hit-tested nor drawn.
 */
package com.pelmefen.runcandyrun.scenes.common;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.misc.Sprite;

public class MainControls {
    public final static int NONE = -1;
    public final static int BUTTON_PAUSE = 0;
    public final static int BUTTON_SETTINGS = 1;
    public final static int BUTTON_BACK = 2;
    public final static int BUTTON_NEXT = 3;
    public final static int BUTTON_INTRO = 4;
    public final static int BUTTON_CUSTOM = 5;
    private final int BUTTON_MARGIN = 60;

    /**
     * Slot index 0 to 2 of the pressed button, not its code; NONE when nothing is pressed.
     */
    public int clickedButtonId;
    /**
     * Sprite code for each slot, read at indices 0 to 2, so the array passed in needs at least
     * three entries.
     */
    private int[] buttonsCodes;
    public float[] buttonsScale;
    public Point[] buttonsPositions;

    private boolean positionsInitialized;

    private Sprite sprite;

    public MainControls(Sprite sprite, int [] buttonsCodes) {
        this.sprite = sprite;
        this.buttonsCodes = buttonsCodes;
        buttonsScale = new float[] {1f, 1f, 1f};
        buttonsPositions = new Point[3];
        clickedButtonId = NONE;
        positionsInitialized = false;
        updatePositions();
    }

    public void reset() {
        clickedButtonId = NONE;
    }

    public boolean isButtonClicked(int id) {
        // Translates the pressed slot into its code before comparing, so passing NONE returns true
        // when nothing is pressed.
        return (id == ((clickedButtonId != NONE) ? buttonsCodes[clickedButtonId] : NONE));
    }

    public boolean isAnyButtonClicked() {
        return (clickedButtonId != NONE);
    }

    public void checkTouch(boolean isDown, int x, int y) {
        clickedButtonId = NONE;
        if (isDown) {
            for(int i=0; i<buttonsPositions.length; i++) {
                if (buttonsCodes[i] != NONE && buttonsPositions[i] != null) {
                    // Each hit test uses a 120 by 120 box at the slot position. When boxes
                    // overlap, the highest matching slot wins because later matches overwrite
                    // earlier ones.
                    if (Common.checkButtonCollision(buttonsPositions[i].x, buttonsPositions[i].y, 120, 120, x, y)) clickedButtonId = i;
                }
            }
        }
    }

    public void update() {
        if (!positionsInitialized) updatePositions();
        for(int i=0; i<buttonsScale.length; i++) {
            float targetScale = 1f;
            if (clickedButtonId == i) targetScale = 0.9f;
            // Moves half the remaining distance on each call: a pressed button goes from 1 to 0.95
            // to 0.925, approaching 0.9, and eases back toward 1 once released.
            buttonsScale[i] += (targetScale-buttonsScale[i])*0.5f;
        }
    }

    private void updatePositions() {
        // A GAME_WIDTH of -1 means the size is not known yet. update() retries until it is set,
        // and checkTouch and redraw skip the null positions until then.
        if (GameManager.GAME_WIDTH != -1) {
            buttonsPositions[0] = new Point(GameManager.GAME_WIDTH-BUTTON_MARGIN, BUTTON_MARGIN);

            buttonsPositions[1] = new Point(BUTTON_MARGIN, 580);
            buttonsPositions[2] = new Point(GameManager.GAME_WIDTH-BUTTON_MARGIN, 580);
            positionsInitialized = true;
        }
    }

    public void redraw(Canvas canvas) {
        for(int i=0; i<buttonsPositions.length; i++) {
            if (buttonsCodes[i] != NONE && buttonsPositions[i] != null) {
                sprite.draw(canvas, buttonsPositions[i].x, buttonsPositions[i].y, buttonsCodes[i],
                        new PointF(buttonsScale[i], buttonsScale[i]), 0f, null, new PointF(0.5f, 0.5f), 0f);
            }
        }
    }
}

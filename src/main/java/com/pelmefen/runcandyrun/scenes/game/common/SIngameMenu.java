/*
 * Shows a pause-style overlay menu with a row of buttons, tracks which button the finger is over,
 * and animates and draws those buttons. The constructor only sizes the per-button arrays, so
 * positions, titles, icons and colours must be filled in before touch or redraw run. touch sets
 * clickedButton on each move and calls the overridable releaseTouch on lift. update eases each
 * button's scale, and redraw draws with those scales. Nothing here reads active; callers check it
 * through isActive.
 */
package com.pelmefen.runcandyrun.scenes.game.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.SwipeController;
import com.pelmefen.runcandyrun.scenes.common.MainControls;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class SIngameMenu {

    protected int buttonsCount;
    /**
     * Arrays are parallel and indexed by button number; Point slots start null and int slots start
     * at zero until assigned.
     */
    protected Point[] buttonsPositions;
    protected String[] buttonsTitle;
    protected int[] buttonsIcons;
    protected int[] buttonsColors;
    protected float[] buttonsScale;
    /**
     * Index of the button under the finger, or -1 for none; it drives both the shrink animation
     * and what releaseTouch acts on.
     */
    protected int clickedButton;
    /**
     * Optional; every use is null-checked, so a menu without controls works.
     */
    protected MainControls mainControls;
    protected boolean active;

    protected Game game;
    protected SceneResources sceneResources;
    protected ResourcesManager resourcesManager;
    protected SwipeController swipeController;

    public SIngameMenu(Game game, int buttonsCount) {
        super();

        this.game = game;
        this.buttonsCount = buttonsCount;

        this.sceneResources = game.sceneResources;
        this.resourcesManager = game.resourcesManager;

        // The menu has its own SwipeController, so its touch tracking is separate from the one
        // Topbar takes from the game.
        swipeController = new SwipeController(game.scenesManager.canvasPositions);
        buttonsPositions = new Point[buttonsCount];
        buttonsTitle = new String[buttonsCount];
        buttonsIcons = new int[buttonsCount];
        buttonsColors = new int[buttonsCount];
        buttonsScale = new float[buttonsCount];
        for (int i = 0; i < buttonsCount; i++) {
            buttonsScale[i] = 1f;
        }

        // -1 means no button is pressed.
        clickedButton = -1;
    }

    public void activate() {
        active = true;

        // Clearing the press and scales means a menu reopened mid-press starts unpressed and at
        // full size.
        clickedButton = -1;
        for (int i = 0; i < buttonsCount; i++) {
            buttonsScale[i] = 1f;
        }
    }

    public void close() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * The hit box is one menuIcons frame centred on the button, e.g. a centre of (200,300) with an
     * 100x80 icon gives a box from (150,260), 100 wide and 80 high.
     */
    protected boolean checkButtonCollision(int buttonIndex, int touchX, int touchY) {
        return Common.checkPointCollision(
                touchX, touchY,
                buttonsPositions[buttonIndex].x - sceneResources.menuIcons.width / 2,
                buttonsPositions[buttonIndex].y - sceneResources.menuIcons.height / 2,
                sceneResources.menuIcons.width,
                sceneResources.menuIcons.height
        );
    }

    public void touch(MotionEvent e) {
        if (swipeController.touch(e) == SwipeController.TOUCH_UP) {
            if (swipeController.inTouchDistance()) {
                // releaseTouch runs before clickedButton is cleared, so an override can still read
                // which button was lifted on; a finger that moved too far does not trigger it.
                releaseTouch();
            }

            clickedButton = -1;
            if (mainControls != null) {
                mainControls.reset();
            }

            swipeController.resetTouch();
        } else {
            clickedButton = -1;
            if (mainControls != null) {
                mainControls.checkTouch(
                        swipeController.inTouchDistance(),
                        swipeController.currentTouchX,
                        swipeController.currentTouchY
                );
            }

            if (swipeController.inTouchDistance()) {
                // The loop does not stop at a hit, so if boxes overlap, the highest matching index
                // wins.
                for (int i = 0; i < buttonsPositions.length; i++) {
                    // buttons with color 4 can't be pressed
                    if (buttonsColors[i] != 4) {
                        if (checkButtonCollision(i, swipeController.currentTouchX, swipeController.currentTouchY)) {
                            clickedButton = i;
                        }
                    }
                }
            }
        }
    }

    /**
     * Hook for subclasses, called on a lift that stayed within touch distance; it does nothing
     * here.
     */
    public void releaseTouch() {

    }

    public void update() {
        if (mainControls != null) {
            mainControls.update();
        }

        for (int i = 0; i < buttonsScale.length; i++) {
            // Each frame closes half the gap to the target, e.g. a pressed button goes 1 to 0.95
            // to 0.925, nearing 0.9.
            buttonsScale[i] += ((i == clickedButton ? 0.9f : 1f) - buttonsScale[i]) * 0.5f;
        }
    }

    protected void drawButtonIcon(Canvas canvas, int index) {
        // The icon is centred on the button point shifted 3 pixels right and down, and it shrinks
        // with the button.
        sceneResources.menuIcons.draw(
                canvas, buttonsPositions[index].x + 3, buttonsPositions[index].y + 3,
                buttonsIcons[index],
                new PointF(buttonsScale[index], buttonsScale[index]), 0,
                null, new PointF(0.5f, 0.5f), 0
        );
    }

    protected void drawButtonText(Canvas canvas, int index) {
        // The title sits under the button, half a menuButtons frame height plus 5 pixels below the
        // centre.
        resourcesManager.defaultFont.textOut(
                canvas, buttonsPositions[index].x, buttonsPositions[index].y + sceneResources.menuButtons.height  / 2 + 5,
                buttonsTitle[index], 0, 0, 1, 0.5f
        );
    }

    public void redraw(Canvas canvas) {
        Paint paint = new Paint();
        // 0xffffff has zero alpha, so setAlpha is what makes the white overlay about 70% opaque.
        paint.setColor(0xffffff);
        paint.setAlpha(180);
        canvas.drawRect(0, 0, GameManager.GAME_WIDTH * GameManager.GAME_SCALE + 1, GameManager.GAME_HEIGHT * GameManager.GAME_SCALE, paint);

        for (int i = 0; i < buttonsPositions.length; i++) {
            // buttonsColors[i] is passed as the frame argument, so a button's colour picks which
            // menuButtons image is drawn.
            sceneResources.menuButtons.draw(
                    canvas, buttonsPositions[i].x, buttonsPositions[i].y, buttonsColors[i],
                    new PointF(buttonsScale[i], buttonsScale[i]), 0,
                    null, new PointF(0.5f, 0.5f), 0
            );

            drawButtonIcon(canvas, i);
            drawButtonText(canvas, i);
        }

        // Controls are drawn last, so they sit above the overlay and buttons.
        if (mainControls != null) {
            mainControls.redraw(canvas);
        }
    }

}

/*
 * Draws the in-game top bar, a coin counter and a pause button, and handles presses on that
 * button. It uses the game's shared SwipeController, so its touch state is the same one other game
 * code reads. touch returns true when it consumes an event. On lift, releaseTouch opens the pause
 * menu, while update eases the button scale and the shown coin count toward their targets.
 */
package com.pelmefen.runcandyrun.scenes.game.common;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.misc.SwipeController;
import com.pelmefen.runcandyrun.scenes.game.Game;

public class Topbar {

    /**
     * Distance from the right edge of the game width to the pause button's centre.
     */
    private final int PAUSE_BUTTON_POSITION = 60;

    private Game game;
    private SceneResources sceneResources;
    private SwipeController swipeController;

    private float pauseButtonScale;
    private int clickedButton;
    /**
     * Float so the counter can ease toward the real total, not jump to it.
     */
    private float shownCoins;

    public Topbar(Game game) {
        super();

        this.game = game;
        sceneResources = game.sceneResources;
        swipeController = game.swipeController;

        pauseButtonScale = 1f;
        clickedButton = -1;
        shownCoins = 0;
    }

    public boolean touch(MotionEvent e) {
        if (swipeController.touch(e) == SwipeController.TOUCH_UP) {
            // releaseTouch runs before clickedButton is cleared, since it relies on clickedButton
            // to decide whether to pause.
            releaseTouch();
            swipeController.resetTouch();

            if (clickedButton != -1) {
                clickedButton = -1;
                return true;
            }
        } else {
            clickedButton = -1;

            // A finger that has moved 100 or more from where it started is a swipe, not a press.
            if (Common.distance(swipeController.startTouchX, swipeController.startTouchY, swipeController.currentTouchX, swipeController.currentTouchY) < 100) {
                // The hit test uses the same point where redraw centres the pause icon.
                if (Common.checkButtonCollision(GameManager.GAME_WIDTH - PAUSE_BUTTON_POSITION, 60, 120, 120, swipeController.currentTouchX, swipeController.currentTouchY)) {
                    clickedButton = 1;
                    return true;
                }
            }
        }

        return false;
    }

    public void releaseTouch() {
        if (clickedButton == 1) { // show pause menu
            game.gameSounds.playSound(game.gameSounds.soundClick);
            game.pauseMenu.activate();
        }
    }

    public void update() {
        pauseButtonScale += ((clickedButton == 1 ? 0.9f : 1f) - pauseButtonScale) * 0.5f;
        // The gap halves each frame, e.g. 0 to 10 coins shows 5, 7.5 and 8.75, printed truncated
        // as 5, 7, 8.
        shownCoins += (game.coinsCollected - shownCoins) * 0.5f;
    }

    public void redraw(Canvas canvas) {
        sceneResources.bonusesSprites[0].draw(canvas, 8, 8, 0);
        // The coin count is drawn right of the coin icon at 8,8.
        game.resourcesManager.goldFont.singleLineOut(canvas, 74, 14, String.valueOf((int)shownCoins), 0, 0.7f);

        sceneResources.controlsMain.draw(
                canvas, GameManager.GAME_WIDTH - PAUSE_BUTTON_POSITION, 60, 0,
                new PointF(pauseButtonScale, pauseButtonScale), 0,
                null, new PointF(0.5f, 0.5f), 0
        );
    }

}

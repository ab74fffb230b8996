/*
 * Plays the logo intro: a counter, logoState, starts at -2 and rises by 0.03 each update, and
 * redraw reveals the three logo pieces at whole values 1, 2 and 3, then the second image at 4. A
 * random "die" sound plays as each of these steps is reached. A tap before step 5 jumps straight
 * to 5, so everything shows at once; a later tap, the back key, or the counter passing 7 closes to
 * SCENE_INTRO_MAIN.
 */
package com.pelmefen.runcandyrun.scenes.introLogo;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.ScenesManager;
import com.pelmefen.runcandyrun.misc.SwipeController;
import com.pelmefen.runcandyrun.scenes.SScene;
import com.pelmefen.runcandyrun.scenes.ScenesCodes;

public class IntroLogo extends SScene {

    private SceneResources sceneResources;

    private float logoState;
    private float animationTime;

    public IntroLogo(ScenesManager manager) {
        super(manager);
        sceneResources = new SceneResources(resourcesManager);
        animationTime = 0;
        // Starting at -2 delays the first piece: (int) truncates toward zero, so the state only
        // exceeds 0 once logoState reaches 1.0, after 3.0 / 0.03 = 100 updates.
        logoState = -2;
    }

    @Override
    public void touch(MotionEvent e) {
        if (!isAnimated()) {
            int touchType = swipeController.touch(e);
            if (touchType == SwipeController.TOUCH_UP) {
                if (swipeController.inTouchDistance()) {
                    releaseTouch();
                }
                swipeController.resetTouch();
            }
        }
    }

    public void releaseTouch() {
        // The first tap skips the reveal; with logoState at 5 no further step sounds play, and the
        // next tap closes.
        if (logoState < 5) {
            gameSounds.playRandomSound(gameSounds.soundsDie);
            logoState = 5;
        } else {
            gameSounds.playSound(gameSounds.soundClick);
            close(ScenesCodes.SCENE_INTRO_MAIN);
        }
    }

    @Override
    public boolean backPressed() {
        if (!isAnimated()) {
            close(ScenesCodes.SCENE_INTRO_MAIN);
        }
        return false;
    }

    @Override
    public void update() {
        super.update();
        animationTime += 0.02f;

        int oldState = (int)logoState;
        logoState += 0.03f;
        // A sound plays only when the truncated value changes to 1, 2, 3 or 4; crossing into 5, 6
        // or 7 is silent.
        if ((int)logoState != oldState) {
            if (((int)logoState) > 0 && (int)logoState < 5) {
                gameSounds.playRandomSound(gameSounds.soundsDie);
            }
        }

        // Left alone, the scene closes after (7 - (-2)) / 0.03 = 300 updates, or after 67 updates
        // once a tap has set the state to 5.
        if (!isAnimated() && logoState > 7) {
            close(ScenesCodes.SCENE_INTRO_MAIN);
        }
    }

    @Override
    public void redraw(Canvas c) {
        float sint = (float)Math.cos(animationTime);

        Point screenPos = new Point(0, 0);
        sceneResources.blue.rect(c, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0, screenPos);

        int x = GameManager.GAME_WIDTH / 2;

        sceneResources.clouds.draw(c, x - 400 + (int)(sint * 10), 100, 2);
        sceneResources.clouds.draw(c, x + 250 + (int)(sint * 10), 250, 1);
        sceneResources.clouds.draw(c, x - 50 + (int)(sint * 10), 500, 0);

        int state = (int)logoState;
        if (state > 0) {
            // The three pieces sit side by side around x with 3 px gaps; for 100 px wide frames
            // they start at x - 153, x - 50 and x + 53.
            sceneResources.rud.draw(c, x - (int)(sceneResources.rud.width * 1.5f) - 3, 250, 0);
        }
        if (state > 1) {
            sceneResources.rud.draw(c, x - (int)(sceneResources.rud.width * 0.5f), 250, 1);
        }
        if (state > 2) {
            sceneResources.rud.draw(c, x + (int)(sceneResources.rud.width * 0.5f) + 3, 250, 2);
        }
        if (state > 3) {
            // Centred horizontally beneath the three pieces.
            sceneResources.present.draw(c, x - sceneResources.present.width / 2, 350, 0);
        }

        super.redraw(c);
    }

}

/*
 * Runs the title screen: a tiled sky, clouds, a tiled wall, ground, the logo, two characters, a
 * blinking start caption, and Settings and Intro buttons. update advances perspectiveAngle and the
 * caption's frame loop. redraw turns the cosine of that angle into horizontal offsets of different
 * sizes per layer, so the layers drift at different rates. A tap outside both buttons starts the
 * game, going to the characters menu when settingsManager.resetAllowed() is true and otherwise to
 * the welcome intro.
 */
package com.pelmefen.runcandyrun.scenes.introMain;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.ScenesManager;
import com.pelmefen.runcandyrun.misc.AnimatedElement;
import com.pelmefen.runcandyrun.misc.SwipeController;
import com.pelmefen.runcandyrun.scenes.SScene;
import com.pelmefen.runcandyrun.scenes.ScenesCodes;
import com.pelmefen.runcandyrun.scenes.common.MainControls;

public class IntroMain extends SScene {

    private SceneResources sceneResources;

    private MainControls mainControls;

    private AnimatedElement textAnimation;

    private float perspectiveAngle;

    public IntroMain(ScenesManager manager) {
        super(manager);

        sceneResources = new SceneResources(resourcesManager);
        // Slots are Settings first, an empty middle, and Intro third.
        mainControls = new MainControls(sceneResources.controlsMain, new int[]{MainControls.BUTTON_SETTINGS, MainControls.NONE, MainControls.BUTTON_INTRO});
        textAnimation = new AnimatedElement();
        // With three frames, the caption is hidden while the loop sits on the last one, which
        // makes it blink.
        textAnimation.totalFrames = 3;
        textAnimation.frameSpeed = 0.05f;
        perspectiveAngle = 0;

        gameSounds.playMusic(R.raw.music_intro);
    }

    @Override
    public void touch(MotionEvent e) {
        if (!isAnimated()) {
            int touchType = swipeController.touch(e);
            if (touchType == SwipeController.TOUCH_UP) {
                if (swipeController.inTouchDistance()) {
                    releaseTouch();
                }
                mainControls.reset();
                swipeController.resetTouch();
            } else {
                // While the finger is down, only button press state is tracked; the decision is
                // made at touch-up in releaseTouch.
                mainControls.checkTouch(swipeController.inTouchDistance(),
                        swipeController.currentTouchX, swipeController.currentTouchY);
            }
        }
    }

    private void releaseTouch() {
        if (mainControls.isButtonClicked(MainControls.BUTTON_SETTINGS)) {
            gameSounds.playSound(gameSounds.soundClick);
            close(ScenesCodes.SCENE_MENU_SETTINGS);
        } else if (mainControls.isButtonClicked(MainControls.BUTTON_INTRO)) {
            gameSounds.playSound(gameSounds.soundClick);
            close(ScenesCodes.SCENE_INTRO_WELCOME);
        } else {
            gameSounds.playSound(gameSounds.soundClick);
            if (settingsManager.resetAllowed()) {
                close(ScenesCodes.SCENE_MENU_CHARACTERS);
            } else {
                close(ScenesCodes.SCENE_INTRO_WELCOME);
            }
        }
    }

    @Override
    public void update() {
        super.update();
        perspectiveAngle += 0.02f;
        textAnimation.updateFramesLoop();
        mainControls.update();
    }

    @Override
    public boolean backPressed() {
        // Returns true only while isAnimated() is false, and closes nothing.
        return !isAnimated();
    }

    @Override
    public void redraw(Canvas c) {
        float sint = (float)Math.cos(perspectiveAngle);

        // Left edge of a 900 px content block centred on screen; with a 1280 px game width it is
        // 190.
        int contentX = (GameManager.GAME_WIDTH - 900) / 2;

        // One tile more than fits, so the row still covers the screen after being shifted left by
        // 0 to 20 px; a 256 px tile on a 1280 px width gives 6 tiles.
        int tilesCount = GameManager.GAME_WIDTH / sceneResources.blue.width + 1;
        for (int i = 0; i<tilesCount; i++) {
            sceneResources.blue.draw(c, i * sceneResources.blue.width - (int)(sint * 10) - 10, 0, 0);
        }

        sceneResources.clouds.draw(c, contentX - 45 - (int)(sint * 8), 70, 0);
        sceneResources.clouds.draw(c, contentX + 385 - (int)(sint * 7), 10, 1);
        sceneResources.clouds.draw(c, contentX + 825 - (int)(sint * 6), 75, 2);

        // Wall tiles step by width - 1, so neighbours overlap by a pixel; the row shifts left by 0
        // to 10 px.
        tilesCount = GameManager.GAME_WIDTH / (sceneResources.wall.width - 1) + 1;
        for (int i = 0; i<tilesCount; i++) {
            sceneResources.wall.draw(c, i * (sceneResources.wall.width - 1) - (int)(sint * 5) - 5, 200, 0);
        }

        // Stretched to the screen width plus 2 px, but never narrower than the image itself, and
        // anchored top centre so 30 px hangs below the bottom edge.
        sceneResources.ground.draw(c, GameManager.GAME_WIDTH / 2, GameManager.GAME_HEIGHT - sceneResources.ground.height + 30, 0,
                new PointF(((float)Math.max(sceneResources.ground.width, GameManager.GAME_WIDTH) + 2) / sceneResources.ground.width, 1),
                0, null, new PointF(0.5f, 0), 0);
        sceneResources.logo.draw(c, (GameManager.GAME_WIDTH - sceneResources.logo.width) / 2 + 100, 45, 0);

        // The characters sway in the opposite direction to the background, by 10 and 20 px,
        // against the sky's 10 and the wall's 5.
        sceneResources.character2.draw(c, contentX - 155 - 50 + (int)(sint * 10),
                GameManager.GAME_HEIGHT - sceneResources.character2.height + 20, 0);
        sceneResources.character1.draw(c, contentX + 222 + 50 + (int)(sint * 20),
                GameManager.GAME_HEIGHT - sceneResources.character1.height, 0);

        if (textAnimation.currentFrame < textAnimation.totalFrames - 1) {
            resourcesManager.defaultFont.singleLineOut(c, GameManager.GAME_WIDTH / 2, 560, resourcesManager.getText(R.string.intro_start), 1, 0.9f);
        }

        mainControls.redraw(c);
        super.redraw(c);
    }
}

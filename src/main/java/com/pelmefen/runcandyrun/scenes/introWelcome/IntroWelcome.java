/*
 * Shows a three-page welcome slideshow with drifting clouds. Each page is an intro frame image
 * inside a border, with text looked up by page index. Next moves to the following page. On the
 * last page it picks the next scene from settings: the intro main scene if a reset is allowed, the
 * tutorial if it has not been shown, otherwise the game. The back button and the back key always
 * return to the intro main scene.
 */
package com.pelmefen.runcandyrun.scenes.introWelcome;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.ScenesManager;
import com.pelmefen.runcandyrun.misc.SwipeController;
import com.pelmefen.runcandyrun.scenes.SScene;
import com.pelmefen.runcandyrun.scenes.ScenesCodes;
import com.pelmefen.runcandyrun.scenes.common.MainControls;

public class IntroWelcome extends SScene {
    /**
     * Must match the three frames of introFrames and the three text codes intro_0 to intro_2.
     */
    private final int FRAMES_COUNT = 3;
    private SceneResources sceneResources;
    private MainControls mainControls;

    // Animation
    private int frame;
    private float animationTime;

    public IntroWelcome(ScenesManager scenesManager) {
        super(scenesManager);

        sceneResources = new SceneResources(resourcesManager);
        mainControls = new MainControls(sceneResources.controlsMain, new int[]{MainControls.NONE, MainControls.BUTTON_BACK, MainControls.BUTTON_NEXT});

        frame = 0;
        animationTime = 0;
    }

    @Override
    public void touch(MotionEvent motionEvent) {
        if (!isAnimated()) {
            int touchType = swipeController.touch(motionEvent);
            if (touchType == SwipeController.TOUCH_UP) {
                if (swipeController.inTouchDistance()) {
                    releaseTouch();
                }
                mainControls.reset();
                swipeController.resetTouch();
            } else {
                mainControls.checkTouch(swipeController.inTouchDistance(), swipeController.currentTouchX, swipeController.currentTouchY);
            }
        }
    }

    private void releaseTouch() {
        if (mainControls.isButtonClicked(MainControls.BUTTON_BACK)) {
            gameSounds.playSound(gameSounds.soundClick);
            close(ScenesCodes.SCENE_INTRO_MAIN);
        } else if (mainControls.isButtonClicked(MainControls.BUTTON_NEXT)) {
            gameSounds.playSound(gameSounds.soundClick);
            // Trace: frame goes 0 to 1 to 2; next on frame 2 leaves the scene instead of
            // advancing.
            if (frame < FRAMES_COUNT - 1) {
                frame++;
            } else {
                // Checked before tutorShown, so resetAllowed wins over showing the tutorial.
                if(settingsManager.resetAllowed()){
                    // Reset to background game scene
                    close(ScenesCodes.SCENE_INTRO_MAIN);
                }else if(!settingsManager.tutorShown){
                    // Tutor
                    close(ScenesCodes.SCENE_INTRO_TUTOR);
                }else{
                    // Main menu
                    close(ScenesCodes.SCENE_GAME);
                }
            }
        }
    }

    @Override
    public boolean backPressed() {
        if (!isAnimated()) {
            close(ScenesCodes.SCENE_INTRO_MAIN);
        }
        // Returns false whether or not the scene closes.
        return false;
    }

    @Override
    public void update() {
        super.update();

        // At 0.02 per update, the cosine in redraw repeats about every 314 updates.
        animationTime += 0.02f;

        mainControls.update();
    }

    @Override
    public void redraw(Canvas canvas) {
        // A value from -1 to 1 that shifts all three clouds together by up to 10 pixels either
        // way.
        float sinusAlpha = (float) Math.cos(animationTime);

        // Background
        sceneResources.blue.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0, new Point(0, 0));

        // Clouds
        int center = GameManager.GAME_WIDTH / 2;
        sceneResources.clouds.draw(canvas, center - 400 +(int)(sinusAlpha*10), 180, 0);
        sceneResources.clouds.draw(canvas, center + 250 +(int)(sinusAlpha*10), 250, 1);
        sceneResources.clouds.draw(canvas, center - 50 +(int)(sinusAlpha*10), 20, 2);

        // Text
        final int y_scene = 130;
        // Comes to 30, so the frame image sits at y 160, 30 pixels below the border's top.
        final int frame_offset = 160 - y_scene;
        // From here on, center is the border's left edge, so the text adds half the border width
        // back to center itself on the border.
        center -= sceneResources.border.width / 2;

        // Frame (scene)
        sceneResources.introFrames.draw(canvas, center+30, y_scene + frame_offset, frame);

        // Border
        sceneResources.border.draw(canvas, center, y_scene, 0);
        // The text key is built from the page index, and the text goes 45 pixels below the bottom
        // of the frame image.
        resourcesManager.defaultFont.textOut(canvas, center+sceneResources.border.width/2, y_scene+sceneResources.introFrames.height+frame_offset+45, resourcesManager.getTextByCode("intro_" + frame), -10, 860, 1, 0.6f);

        // Controls
        mainControls.redraw(canvas);

        super.redraw(canvas);
    }
}

/*
 * Shows a one-time tutorial screen that loops a jump demonstration until the player leaves.
 * Building it marks the tutorial as shown and saves settings at once. Each update counts down
 * through HOLD_TIME. On odd phases TutorHero starts a short or long jump, and redraw draws the
 * hand and click sprites for the same phase. Touches go through the swipe controller to the main
 * controls. A release on the next button, or the back key, closes to the game scene.
 */
package com.pelmefen.runcandyrun.scenes.introTutor;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.ScenesManager;
import com.pelmefen.runcandyrun.misc.SwipeController;
import com.pelmefen.runcandyrun.scenes.SScene;
import com.pelmefen.runcandyrun.scenes.ScenesCodes;
import com.pelmefen.runcandyrun.scenes.common.HeroSettings;
import com.pelmefen.runcandyrun.scenes.common.MainControls;

public class IntroTutor extends SScene {
    public SceneResources sceneResources;
    private MainControls mainControls;

    private TutorHero tutorHero;

    // Interactive tutor animation
    private final int[] HOLD_TIME = new int[]{30, 5, 30, 40, 30, 5};
    private int holdIndex, time;

    public IntroTutor(ScenesManager scenesManager) {
        super(scenesManager);

        sceneResources = new SceneResources(resourcesManager);
        mainControls = new MainControls(sceneResources.controlsMain, new int[]{MainControls.NONE, MainControls.NONE, MainControls.BUTTON_NEXT});

        HeroSettings heroSettings = new HeroSettings();
        // The 200, 200 start position has no lasting effect because redraw sets x and y every
        // frame.
        tutorHero = new TutorHero(this, 200, 200, heroSettings.getInfo(settingsManager.selectedHero));

        holdIndex = 0;
        time = HOLD_TIME[holdIndex];

        // Tutorial shown
        settingsManager.tutorShown = true;
        // Saved at construction, so the tutorial counts as shown even if the player leaves at
        // once.
        settingsManager.saveState();
    }

    @Override
    public void touch(MotionEvent motionEvent) {
        if (!isAnimated()) {
            int touchType = swipeController.touch(motionEvent);
            if (touchType == SwipeController.TOUCH_UP) {
                // The button is only checked when the finger stayed within touch distance, but the
                // controls and swipe state are reset on every release.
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
        if (mainControls.isButtonClicked(MainControls.BUTTON_NEXT)) {
            gameSounds.playSound(gameSounds.soundClick);
            close(ScenesCodes.SCENE_GAME);
        }
    }

    @Override
    public boolean backPressed() {
        if (!isAnimated()) {
            close(ScenesCodes.SCENE_GAME);
        }
        // Returns false whether or not the scene closes.
        return false;
    }

    @Override
    public void update() {
        super.update();

        // Trace: time starts at 30; after 30 updates the index becomes 1 (odd, 5 < 30, short jump)
        // and time becomes 5; then index 2 waits 30; then index 3 starts a long jump (40 >= 30).
        if(--time==0){
            holdIndex = (holdIndex + 1) % HOLD_TIME.length;
            if(holdIndex % 2 ==1){
                tutorHero.startJump(HOLD_TIME[holdIndex] >= 30);
            }
            time = HOLD_TIME[holdIndex];
        }

        tutorHero.update();
        mainControls.update();
    }

    @Override
    public void redraw(Canvas canvas) {
        // Background
        sceneResources.blue.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0, new Point(0, 0));

        final int center = GameManager.GAME_WIDTH / 2;
        // Title
        resourcesManager.defaultFont.singleLineOut(canvas, center, 40, resourcesManager.getText(R.string.tutor_title), 1, 1f);
        // Text
        resourcesManager.defaultFont.textOut(canvas, center, 130, resourcesManager.getText(R.string.tutor_text1), 0, 0, 1, 0.7f);
        resourcesManager.defaultFont.textOut(canvas, center, 180, resourcesManager.getText(R.string.tutor_text2), 0, 0, 1, 0.7f);

        // Tutorial animation
        sceneResources.hand.draw(canvas, center-226, 363, holdIndex %2);
        if(holdIndex %2==1) {
            // The click frame uses the same 30 threshold as update, so it matches the jump length.
            sceneResources.click.draw(canvas, center - 127, 316, (HOLD_TIME[holdIndex] >= 30) ? 1 : 0);
        }
        sceneResources.shadow.draw(canvas, center+9, 522, 0);
        // The hero is repositioned every frame relative to the screen center.
        tutorHero.x = center+90;
        tutorHero.y = 470;
        tutorHero.redraw(canvas);

        // Controls
        mainControls.redraw(canvas);

        // Fade
        super.redraw(canvas);
    }
}

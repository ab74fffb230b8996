/*
 * Shows the "character unlocked" screen: a blue backdrop, twelve rotating light rays, swaying
 * clouds, a caption, the enlarged unlocked hero over a ground strip, and a single Next button.
 * Touch events pass through swipeController, and a touch-up that stays within tap distance reaches
 * releaseTouch, which either closes the scene or makes the hero play its idle action. update
 * advances animationTime, and redraw turns it into the ray rotation and the cloud sway. Leaving,
 * by Next or back, closes with code 3 when settingsManager.ingameUnlock is set, otherwise 7.
 */
package com.pelmefen.runcandyrun.scenes.introHeroUnlocked;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.ScenesManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.misc.SwipeController;
import com.pelmefen.runcandyrun.scenes.SScene;
import com.pelmefen.runcandyrun.scenes.common.HeroSettings;
import com.pelmefen.runcandyrun.scenes.common.MainControls;

public class IntroHeroUnlocked extends SScene {

    /**
     * Public because UnlockedHero reads heroResources and fartExplosion through it, so it must be
     * assigned before unlockedHero is built.
     */
    public SceneResources sceneResources;

    private MainControls mainControls;
    private UnlockedHero unlockedHero;

    private float animationTime;
    private int clickedButton;

    private final int BUTTON_HERO = 1;
    private final int LIGHTS_COUNT = 12;

    public IntroHeroUnlocked(ScenesManager manager) {
        super(manager);

        sceneResources = new SceneResources(resourcesManager);
        // Only the third slot holds a button (Next); the first two are empty.
        mainControls = new MainControls(sceneResources.controlsMain, new int[]{MainControls.NONE, MainControls.NONE, MainControls.BUTTON_NEXT});
        animationTime = 0;
        clickedButton = -1;

        HeroSettings heroSettings = new HeroSettings();
        // The 200,200 start position only matters until the first redraw, which moves the hero to
        // the screen centre.
        unlockedHero = new UnlockedHero(this, 200, 200, heroSettings.getInfo(settingsManager.ingameUnlockedHero));

        if (settingsManager.ingameUnlock) {
            gameSounds.playMusic(R.raw.music_lose);
        }
    }

    @Override
    public void touch(MotionEvent e) {
        // Input is ignored while isAnimated() is true.
        if (!isAnimated()) {
            int touchType = swipeController.touch(e);

            if (touchType == SwipeController.TOUCH_UP) {
                if (swipeController.inTouchDistance()) {
                    releaseTouch();
                }
                // The touch is finished, so the hero selection, button state and swipe tracking
                // are all cleared for the next one.
                clickedButton = -1;
                mainControls.reset();
                swipeController.resetTouch();
            } else {
                mainControls.checkTouch(swipeController.inTouchDistance(),
                        swipeController.currentTouchX, swipeController.currentTouchY);
                // The hero selection is recomputed on every non-release event, so it only survives
                // to touch-up if the finger stays within tap distance and near the hero.
                clickedButton = -1;

                // The hero counts as tapped only when no control button has claimed the touch and
                // the finger is within 200 px of the hero's position.
                if (swipeController.inTouchDistance() && !mainControls.isAnyButtonClicked()) {
                    if (Common.distance(unlockedHero.x, unlockedHero.y,
                            swipeController.currentTouchX, swipeController.currentTouchY) < 200) {
                        clickedButton = BUTTON_HERO;
                    }
                }
            }
        }
    }

    private void releaseTouch() {
        if (mainControls.isButtonClicked(MainControls.BUTTON_NEXT)) {
            gameSounds.playSound(gameSounds.soundClick);
            close(settingsManager.ingameUnlock ? 3 : 7);
        } else if (clickedButton == BUTTON_HERO) {
            unlockedHero.forceIdleAction();
        }
    }

    @Override
    public boolean backPressed() {
        if (!isAnimated()) {
            close(settingsManager.ingameUnlock ? 3 : 7);
        }
        // Always returns false, whether or not the scene closes.
        return false;
    }

    @Override
    public void update() {
        super.update();
        unlockedHero.update();
        // At 0.02 per update, animationTime reaches 1.0 after 50 updates, which turns the rays by
        // 10.
        animationTime += 0.02f;
        mainControls.update();
    }

    @Override
    public void redraw(Canvas c) {
        // Cosine of animationTime, in -1..1, so all three clouds sway together by up to 10 px
        // either side.
        float sint = (float)Math.cos(animationTime);

        Point screenPos = new Point(0, 0);
        sceneResources.blue.rect(c, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0, screenPos);

        int x = GameManager.GAME_WIDTH / 2;
        for (int i = 0; i < LIGHTS_COUNT; i++) {
            // The int part i * 360 / LIGHTS_COUNT gives the 12 rays offsets 30 apart, so they fan
            // around the point (x, 370), where the hero is drawn.
            sceneResources.light.draw(c, x, 370, 0, null, animationTime * 10 + i * 360 / LIGHTS_COUNT, null, new PointF(0, 0.5f), 0);
        }

        sceneResources.clouds.draw(c, x - 400 + (int)(sint * 10), 180, 0);
        sceneResources.clouds.draw(c, x + 250 + (int)(sint * 10), 250, 1);
        sceneResources.clouds.draw(c, x - 50 + (int)(sint * 10), 20, 2);

        resourcesManager.defaultFont.singleLineOut(c, GameManager.GAME_WIDTH / 2, 40, resourcesManager.getText(R.string.character_unlocked), 1, 1);

        // The hero is re-placed every frame, so the touch hit test uses this position.
        unlockedHero.x = x;
        unlockedHero.y = 370;
        unlockedHero.redraw(c);

        // Scales the ground horizontally to span the screen plus 2 px, anchored bottom centre; for
        // a 640 px ground image and a 1280 px game width the factor is 1282 / 640 ≈ 2.003.
        sceneResources.ground.draw(c, x, GameManager.GAME_HEIGHT, 0, new PointF((GameManager.GAME_WIDTH + 2) / (float)sceneResources.ground.width, 1), 0, null, new PointF(0.5f, 1), 0);

        mainControls.redraw(c);
        // Called last, so whatever the base class draws sits above the scene.
        super.redraw(c);
    }
}

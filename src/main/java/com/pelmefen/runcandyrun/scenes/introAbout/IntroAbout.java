/*
 * About screen with a sky background, three swaying clouds, a title, about text, thanks text and a
 * back control. Touch events go through swipeController. While the finger moves, only
 * mainControls' pressed state changes, and a release within tap distance calls releaseTouch, which
 * hit-tests the clouds and the back button. Cloud taps build cheatsLine; when it starts with one
 * of two fixed digit sequences, coins are added or heroes unlocked, and the change is saved
 * through settingsManager. The back button and the back key both close to the settings menu.
 */
package com.pelmefen.runcandyrun.scenes.introAbout;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.ScenesManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.misc.SwipeController;
import com.pelmefen.runcandyrun.scenes.SScene;
import com.pelmefen.runcandyrun.scenes.ScenesCodes;
import com.pelmefen.runcandyrun.scenes.common.MainControls;

public class IntroAbout extends SScene {

    /**
     * Field initializers run after the SScene constructor returns, so they can use what it set up.
     */
    private SceneResources sceneResources = new SceneResources(resourcesManager);
    /**
     * Only the middle control slot holds a button, the back button.
     */
    private MainControls mainControls = new MainControls(sceneResources.controlsMain, new int[] {MainControls.NONE, MainControls.BUTTON_BACK, MainControls.NONE});
    private float animationTime = 0;
    /**
     * Holds at most 20 digits, with the newest tap first.
     */
    private String cheatsLine = "";

    public IntroAbout(ScenesManager aScenesManager) {
        super(aScenesManager);
    }

    @Override
    public void touch(MotionEvent event) {
        if (!isAnimated()) {
            // An action fires only on release, and only if the touch stayed within tap distance,
            // so a swipe never counts as a tap.
            if (swipeController.touch(event) == SwipeController.TOUCH_UP) {
                if (swipeController.inTouchDistance()) releaseTouch();
                // The controls and the touch state are reset after every release, whether or not
                // it counted as a tap.
                mainControls.reset();
                swipeController.resetTouch();
            }else mainControls.checkTouch(swipeController.inTouchDistance(), swipeController.currentTouchX, swipeController.currentTouchY);
        }
    }

    public void releaseTouch() {
        int xOffset = GameManager.GAME_WIDTH / 2;
        // These positions match the cloud positions in redraw without the sway. The third argument
        // is the same number as the cloud frame drawn there and becomes the digit recorded for
        // that cloud.
        checkCheatButton(xOffset - 400, 100, 2);
        checkCheatButton(xOffset + 250, 250, 1);
        checkCheatButton(xOffset - 50, 500, 0);
        if (mainControls.isButtonClicked(MainControls.BUTTON_BACK)) {
            gameSounds.playSound(gameSounds.soundClick);
            close(ScenesCodes.SCENE_MENU_SETTINGS);
        }
    }

    // Taps on the clouds build a cheat code, the newest tap first
    private void checkCheatButton(int x, int y, int n) {
        if (Common.checkPointCollision(swipeController.currentTouchX, swipeController.currentTouchY, x, y, sceneResources.clouds.width, sceneResources.clouds.height)) {
            // Prepending and then trimming keeps the 20 newest taps; for example, "21" followed by
            // a tap on cloud 0 becomes "021".
            cheatsLine = n + cheatsLine;
            int l = cheatsLine.length();
            if (l > 20) cheatsLine = cheatsLine.substring(0, 20);
            // indexOf(...) == 0 means "starts with", so the sequence must be the most recent taps
            // in reverse order. The next tap shifts the line, so the bonus is not repeated unless
            // the shifted line matches again.
            if (cheatsLine.indexOf("2200122021") == 0) {
                settingsManager.coins += 1000;
                settingsManager.saveState();
                gameSounds.playRandomSound(gameSounds.soundsFart);
            }
            if (cheatsLine.indexOf("202210220010112") == 0) {
                // Unlocks heroes 0 to 36 and 49, which requires unlockedHero to have at least 50
                // entries.
                for(int i=0;i < 37;++i) settingsManager.unlockedHero[i] = true;
                settingsManager.unlockedHero[49] = true;
                settingsManager.saveState();
                gameSounds.playRandomSound(gameSounds.soundsFart);
            }
        }
    }

    @Override
    public boolean backPressed() {
        // The back key is ignored during the scene animation, and the method returns false in both
        // cases.
        if (isAnimated())  return false;
        close(ScenesCodes.SCENE_MENU_SETTINGS);
        return false;
    }

    @Override
    public void update() {
        super.update();
        mainControls.update();
        // This phase drives the cloud sway in redraw.
        animationTime += 0.02f;
    }

    @Override
    public void redraw(Canvas canvas) {
        float cosTime = (float)Math.cos(animationTime);
        sceneResources.blue.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0, new Point(0, 0));
        int xOffset = GameManager.GAME_WIDTH / 2;
        // The sway stays within ±10 px and only affects drawing; the tap tests in releaseTouch use
        // the positions without sway.
        int swayX = (int)(cosTime * 10);
        sceneResources.clouds.draw(canvas, xOffset - 400 + swayX, 100, 2);
        sceneResources.clouds.draw(canvas, xOffset + 250 + swayX, 250, 1);
        sceneResources.clouds.draw(canvas, xOffset - 50 + swayX, 500, 0);
        resourcesManager.defaultFont.singleLineOut(canvas, GameManager.GAME_WIDTH / 2, 40, resourcesManager.getText(R.string.about_title), 1, 1);
        resourcesManager.defaultFont.textOut(canvas, GameManager.GAME_WIDTH / 2, 170, resourcesManager.getText(R.string.about_text), 0, 0, 1, 0.7f);
        resourcesManager.defaultFont.textOut(canvas, GameManager.GAME_WIDTH / 2, 370, resourcesManager.getText(R.string.about_thanks), 0, 0, 1, 0.55f);
        mainControls.redraw(canvas);
        // The base class draws last, so whatever it paints appears on top of this scene.
        super.redraw(canvas);
    }
}

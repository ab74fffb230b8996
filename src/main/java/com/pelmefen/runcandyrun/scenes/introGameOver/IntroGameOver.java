/*
 * Game-over screen that counts the collected coins up from 0, with a tap skipping straight to the
 * total. When counting finishes and a rewarded video is loaded, the coin line slides up and a
 * video button grows into view. onRewarded adds the collected amount a second time to both the
 * target and the saved balance and then hides the button. The Next button or the back key goes to
 * the main intro scene. touch, update and redraw share shownCoins/targetCoins, textY/targetTextY,
 * rewardButtonScale and clickedButton.
 */
package com.pelmefen.runcandyrun.scenes.introGameOver;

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
import com.pelmefen.runcandyrun.scenes.ScenesCodes;
import com.pelmefen.runcandyrun.scenes.common.MainControls;

public class IntroGameOver extends SScene {

    private SceneResources sceneResources;
    private MainControls mainControls;
    private float shownCoins, stepCoins, animationTime, textY;
    private int targetCoins, coinsUpdateFrame, targetTextY;
    private boolean allowShowRewardButton;
    private int rewardCoins;
    private boolean bonusMultiplied;
    private int clickedButton;
    private final int BUTTON_REWARDED_VIDEO = 1;
    private float rewardButtonScale;

    public IntroGameOver(ScenesManager scenesManager) {
        super(scenesManager);
        sceneResources = new SceneResources(resourcesManager);
        mainControls = new MainControls(sceneResources.controlsMain, new int[] {MainControls.NONE, MainControls.NONE, MainControls.BUTTON_NEXT});
        shownCoins = 0;
        targetCoins = settingsManager.ingameCoinsCollected;
        rewardCoins = targetCoins;
        // The step aims for about 90 increments but is never below 5; for example, 900 coins gives
        // a step of 10, and 100 coins gives 5.
        stepCoins = Math.max(5, (targetCoins / 90f));
        // The first counting tick comes after 30 frames, and later ticks every 5 frames.
        coinsUpdateFrame = 30;
        animationTime = 0;
        targetTextY = 270;
        textY = 270;
        bonusMultiplied = false;
        clickedButton = -1;
        rewardButtonScale = 0;
        gameSounds.playMusic(R.raw.music_lose);
    }

    @Override
    public void touch(MotionEvent event) {
        if (!isAnimated()) {
            if (swipeController.touch(event) == SwipeController.TOUCH_UP) {
                if (swipeController.inTouchDistance()) releaseTouch();
                // Clearing the pressed button on release lets the reward button ease back from 0.9
                // to full size.
                clickedButton = -1;
                mainControls.reset();
                swipeController.resetTouch();
            }else {
                mainControls.checkTouch(swipeController.inTouchDistance(), swipeController.currentTouchX, swipeController.currentTouchY);
                clickedButton = -1;
                // The reward button counts as pressed only when no main control is hit, a reward
                // is still available, and the button is visible. Its centre is the one used in
                // redraw.
                if (swipeController.inTouchDistance() && !mainControls.isAnyButtonClicked() && rewardCoins > 0 && rewardButtonScale > 0) {
                    if (Common.checkButtonCollision(GameManager.GAME_WIDTH / 2, (int)textY + 280, sceneResources.rewardButton.width, sceneResources.rewardButton.height, swipeController.currentTouchX, swipeController.currentTouchY)) {
                        clickedButton = BUTTON_REWARDED_VIDEO;
                    }
                }
            }
        }
    }

    private void releaseTouch() {
        // While the count is still running, a tap only finishes it, so Next and the video button
        // work only after the total is shown.
        if (shownCoins < targetCoins) {
            gameSounds.playSound(gameSounds.soundClick);
            completeCoinsAnimation();
        }else if (mainControls.isButtonClicked(MainControls.BUTTON_NEXT)) { gameSounds.playSound(gameSounds.soundClick); close(ScenesCodes.SCENE_INTRO_MAIN); }
        else if (clickedButton == BUTTON_REWARDED_VIDEO) {
            gameSounds.playSound(gameSounds.soundClick);
            videoAdManager.showVideo(true);
        }
    }

    @Override
    public boolean backPressed() {
        if (isAnimated()) return false;
        close(ScenesCodes.SCENE_INTRO_MAIN);
        return false;
    }

    private void completeCoinsAnimation() {
        shownCoins = targetCoins;
        // The button is offered only if no bonus has been given yet and a video is loaded at this
        // moment. Moving targetTextY to 200 raises the coin line to make room for the button.
        if (!bonusMultiplied && videoAdManager.isVideoLoaded(true)) {
            allowShowRewardButton = true;
            targetTextY = 200;
        }
    }

    @Override
    public void onRewarded() {
        allowShowRewardButton = false;
        bonusMultiplied = true;
        // Because targetCoins grows, update resumes counting from the old total with the same
        // step. completeCoinsAnimation then runs again, but bonusMultiplied prevents a second
        // offer. Setting rewardCoins to 0 makes update shrink the button.
        targetCoins += rewardCoins;
        settingsManager.setCoins(settingsManager.coins + rewardCoins);
        rewardCoins = 0;
        targetTextY = 270;
    }

    @Override
    public void update() {
        super.update();
        // Decrements first, then tests, so the delay is exactly coinsUpdateFrame frames.
        if (--coinsUpdateFrame == 0) {
            coinsUpdateFrame = 5;
            if (shownCoins < targetCoins) {
                gameSounds.playRandomSound(gameSounds.soundsCoin);
                shownCoins += stepCoins;
                // shownCoins can overshoot, and completeCoinsAnimation snaps it to the target; for
                // example, with target 12 and step 5 the count goes 5, 10, 15 and then 12.
                if (shownCoins >= targetCoins) completeCoinsAnimation();
            }
        }
        // Eases 20% of the remaining distance each frame; for example, going from 270 to 200 gives
        // 256, then 244.8.
        textY = textY + (targetTextY - textY) * 0.2f;
        animationTime += 0.02f;
        mainControls.update();
        if (rewardCoins == 0) {
            // Shrinks the button by half of its current scale each frame. With no coins collected,
            // it starts at 0 and stays hidden.
            rewardButtonScale = rewardButtonScale - rewardButtonScale * 0.5f;
        }else if (allowShowRewardButton && shownCoins == targetCoins && Math.abs(textY - targetTextY) < 1) {
            rewardButtonScale = rewardButtonScale + ((clickedButton == BUTTON_REWARDED_VIDEO? 0.9f : 1) - rewardButtonScale) * 0.5f;
        }
    }

    @Override
    public void redraw(Canvas canvas) {
        float cosTime = (float)Math.cos(animationTime);
        sceneResources.blue.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0, new Point(0, 0));
        int xOffset = GameManager.GAME_WIDTH / 2;
        int swayX = (int)(cosTime * 10);
        sceneResources.clouds.draw(canvas, xOffset - 400 + swayX, 180, 0);
        sceneResources.clouds.draw(canvas, xOffset + 250 + swayX, 250, 1);
        sceneResources.clouds.draw(canvas, xOffset - 50 + swayX, 20, 2);
        resourcesManager.defaultFont.singleLineOut(canvas, GameManager.GAME_WIDTH / 2, 40, resourcesManager.getText(R.string.coins_collected), 1, 1);
        int coins = (int)shownCoins;
        float scale = 1.3f;
        float coinsTextSize = 1.2f;
        // Half the combined width of the icon and the number is taken from the screen centre, so
        // the pair is centred together.
        int width = (int)(sceneResources.bonuses.width * scale + resourcesManager.goldFont.getTextWidth(String.valueOf(coins)) * coinsTextSize) / 2;
        xOffset = xOffset - width;
        sceneResources.bonuses.draw(canvas, xOffset, (int)textY, 0, new PointF(scale, scale), 0, null, new PointF(0, 0), 0);
        resourcesManager.goldFont.singleLineOut(canvas, xOffset + 90, (int)textY, String.valueOf(coins), 0, 1);
        // allowShowRewardButton also gates drawing, so after onRewarded the button disappears at
        // once even though its scale is still shrinking.
        if (rewardButtonScale > 0 && allowShowRewardButton) {
            resourcesManager.defaultFont.textOut(canvas, GameManager.GAME_WIDTH / 2, (int)textY + 110, resourcesManager.getText(R.string.coins_multiply), -10, 860, 1, 0.6f);
            sceneResources.rewardButton.draw(canvas, GameManager.GAME_WIDTH / 2, (int)textY + 280, 0, new PointF(rewardButtonScale, rewardButtonScale), 0, null, new PointF(0.5f, 0.5f), 0);
        }
        mainControls.redraw(canvas);
        super.redraw(canvas);
    }
}

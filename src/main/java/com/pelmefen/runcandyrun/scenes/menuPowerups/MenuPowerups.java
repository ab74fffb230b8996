/*
 * Runs the shop screen where three powerups are upgraded one level at a time, up to level 7, with
 * coins from settingsManager. The constructor stacks the three panels. touch records which buy
 * button is under the finger, and a release commits the purchase or the back action. update eases
 * the button press scale and the displayed coin total toward their targets. redraw draws the
 * panels, the level pips, and either the price or a max label. The back button and the back press
 * both close to SCENE_MENU_CHARACTERS.
 */
package com.pelmefen.runcandyrun.scenes.menuPowerups;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.ScenesManager;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.scenes.SScene;
import com.pelmefen.runcandyrun.scenes.ScenesCodes;
import com.pelmefen.runcandyrun.scenes.common.MainControls;

public class MenuPowerups extends SScene {
    private SceneResources sceneResources = new SceneResources(resourcesManager);
    private MainControls mainControls = new MainControls(sceneResources.controlsMain, new int[]{MainControls.NONE, MainControls.BUTTON_BACK, MainControls.NONE});

    private Point[] powerupsPositions;
    private int[] powerupsIcons;

    private float shownCoins;
    private float[] powerupsButtonScale;

    private float animationTime;
    private int clickedButton;

    public MenuPowerups(ScenesManager scenesManager) {
        super(scenesManager);
        // Centres the panels horizontally.
        int startX = (GameManager.GAME_WIDTH - sceneResources.powerupPanel.width) / 2;
        powerupsPositions = new Point[3];
        for (int i = 0; i < 3; i++)
            powerupsPositions[i] = new Point(startX, 150 + i * (sceneResources.powerupPanel.height + 10));
        powerupsIcons = new int[3];
        // These are frame indices into the 5-frame bonuses sprite; frame 0 is the icon drawn
        // beside prices and the coin total.
        powerupsIcons[0] = 2;
        powerupsIcons[1] = 3;
        powerupsIcons[2] = 4;

        powerupsButtonScale = new float[3];
        powerupsButtonScale[0] = powerupsButtonScale[1] = powerupsButtonScale[2] = 1.0f;
        // Starting at the real balance means the counter does not count up when the screen opens.
        shownCoins = settingsManager.coins;
        clickedButton = -1;
        animationTime = 0;
    }

    private boolean checkButtonCollision(int index, int x, int y) {
        // The hit box is the button's full unscaled size centred on (x + 385, y + 64), so
        // shrinking the pressed button does not shrink its hit area.
        return Common.checkPointCollision(x, y, powerupsPositions[index].x + 385 - sceneResources.powerupButton.width / 2, powerupsPositions[index].y + 64 - sceneResources.powerupButton.height / 2, sceneResources.powerupButton.width, sceneResources.powerupButton.height);
    }

    @Override
    public void touch(MotionEvent ev) {
        // Input is ignored while the scene transition is animating.
        if (isAnimated())
            return;
        // 2 means the touch was released
        if (swipeController.touch(ev) == 2) {
            // The release acts only when inTouchDistance still holds, so a touch that fails that
            // test buys nothing.
            if (swipeController.inTouchDistance())
                releaseTouch();
            clickedButton = -1;
            mainControls.reset();
            swipeController.resetTouch();
            return;
        }
        mainControls.checkTouch(swipeController.inTouchDistance(), swipeController.currentTouchX, swipeController.currentTouchY);
        // The pressed button is cleared and found again on every touch event, so sliding off a
        // button deselects it.
        clickedButton = -1;
        if (swipeController.inTouchDistance()) {
            if (!mainControls.isAnyButtonClicked()) {
                for (int i = 0; i < 3; i++)
                    if (settingsManager.powerups[i] < 7 &&
                            checkButtonCollision(i, swipeController.currentTouchX, swipeController.currentTouchY))
                        clickedButton = i;
            }
        }
    }

    private void releaseTouch() {
        if (mainControls.isButtonClicked(MainControls.BUTTON_BACK)) {
            gameSounds.playSound(gameSounds.soundClick);
            close(ScenesCodes.SCENE_MENU_CHARACTERS);
        } else {
            if (clickedButton > -1) {
                // The price is read at the current level before the increment; a powerup at level
                // 2 costs POWERUPS_PRICE_LIST[2] and then becomes level 3. The change is saved at
                // once.
                int price = getPrice(settingsManager.powerups[clickedButton]);
                if (settingsManager.coins >= price) {
                    settingsManager.coins -= price;
                    settingsManager.powerups[clickedButton]++;
                    settingsManager.saveState();
                    gameSounds.playSound(gameSounds.soundClick);
                } else
                    gameSounds.playSound(gameSounds.soundError);
            }
        }
    }

    public int getPrice(int level) {
        // Callers only pass levels 0 to 6, because buttons and prices are shown only below level
        // 7.
        return settingsManager.POWERUPS_PRICE_LIST[level];
    }

    @Override
    public boolean backPressed() {
        if (!isAnimated())
            close(ScenesCodes.SCENE_MENU_CHARACTERS);
        return false;
    }

    @Override
    public void update() {
        super.update();
        animationTime += 0.02f;
        for (int i = 0; i < powerupsButtonScale.length; i++) {
            float targetScale = clickedButton == i ? 0.9f : 1.0f;
            // Each frame the scale moves half the remaining gap toward its target, for example
            // 1.0, 0.95, 0.925 on the way to 0.9.
            powerupsButtonScale[i] += (targetScale - powerupsButtonScale[i]) * 0.5f;
        }
        mainControls.update();
        // The displayed total moves 20% of the remaining gap each frame; after spending 100 coins
        // it shows 80, then 64, and so on.
        shownCoins += (settingsManager.coins - shownCoins) * 0.2f;
    }

    @Override
    public void redraw(Canvas canvas) {
        // This is a cosine in spite of the name; it sways the clouds by up to 10 px.
        float sin = (float) Math.cos(animationTime);
        sceneResources.blue.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0, new Point(0, 0));
        int middle = GameManager.GAME_WIDTH / 2;
        sceneResources.clouds.draw(canvas, middle - 400 + (int) (sin * 10), 100, 2);
        sceneResources.clouds.draw(canvas, middle + 250 + (int) (sin * 10), 250, 1);
        sceneResources.clouds.draw(canvas, middle - 50 + (int) (sin * 10), 500, 0);

        for (int i = 0; i < 3; i++) {
            sceneResources.powerupPanel.draw(canvas, powerupsPositions[i].x, powerupsPositions[i].y, 0);
            sceneResources.bonuses.draw(canvas, powerupsPositions[i].x + 64, powerupsPositions[i].y + 64, powerupsIcons[i], new PointF(1.2f, 1.2f), 0, null, new PointF(0.5f, 0.5f), 0);
            for (int j = 0; j < 7; j++)
                sceneResources.powerupLevels.draw(canvas, powerupsPositions[i].x + 113 + j * 195 / 7, powerupsPositions[i].y + 43, settingsManager.powerups[i] > j ? j * 4 / 7 : 4);
            if (settingsManager.powerups[i] < 7) {
                sceneResources.powerupButton.draw(canvas, powerupsPositions[i].x + 385, powerupsPositions[i].y + 64, 0, new PointF(powerupsButtonScale[i], powerupsButtonScale[i]), 0, null, new PointF(0.5f, 0.5f), 0);
                // The icon offset (-35) and the price offset (+21, -17) are scaled with the
                // button, so the label shrinks along with the pressed button.
                sceneResources.bonuses.draw(canvas, (int) (powerupsPositions[i].x + 385 - powerupsButtonScale[i] * 35), powerupsPositions[i].y + 64, 0,
                        new PointF(powerupsButtonScale[i] * 0.6f, powerupsButtonScale[i] * 0.6f), 0, null, new PointF(0.5f, 0.5f), 0);
                String priceStr = String.valueOf(getPrice(settingsManager.powerups[i]));
                // Prices longer than three digits are drawn at 0.35 instead of 0.4.
                resourcesManager.goldFont.singleLineOut(canvas, (int) (powerupsPositions[i].x + 385 + powerupsButtonScale[i] * 21), (int) (powerupsPositions[i].y + 67 - powerupsButtonScale[i] * 17), priceStr, 1, powerupsButtonScale[i] * (priceStr.length() > 3 ? 0.35f : 0.4f));
            } else
                resourcesManager.defaultFont.singleLineOut(canvas, powerupsPositions[i].x + 385, powerupsPositions[i].y + 64 - 20,
                        resourcesManager.getText(R.string.powerup_max), 1, 0.6f);
        }
        resourcesManager.defaultFont.singleLineOut(canvas, GameManager.GAME_WIDTH / 2, 40, resourcesManager.getText(R.string.powerups_title), 1, 1.0f);
        sceneResources.bonuses.draw(canvas, 8, 8, 0);
        resourcesManager.goldFont.singleLineOut(canvas, 74, 14, String.valueOf((int) shownCoins), 0, 0.7f);
        mainControls.redraw(canvas);
        // The base scene draws last, on top of this screen.
        super.redraw(canvas);
    }
}

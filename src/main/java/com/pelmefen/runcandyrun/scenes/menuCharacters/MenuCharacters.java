/*
 * Runs the character selection menu. Heroes stand CHARACTERS_DISTANCE apart along a scrolling wavy
 * ground. Dragging moves groundXTarget directly, a fling gives it a speed that slows down and then
 * snaps to a hero, and groundX eases toward groundXTarget every update. Tapping an unlocked hero
 * selects it and starts the finishTime countdown. Tapping a locked hero the player can afford buys
 * it and starts the unlockedTime countdown to the hero-unlocked scene. Touches are ignored while
 * either countdown runs. Each update also eases the coin display and animates the powerups star
 * when an upgrade is affordable.
 */
package com.pelmefen.runcandyrun.scenes.menuCharacters;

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
import com.pelmefen.runcandyrun.scenes.common.HeroInfo;
import com.pelmefen.runcandyrun.scenes.common.HeroSettings;
import com.pelmefen.runcandyrun.scenes.common.MainControls;

public class MenuCharacters extends SScene {
    /**
     * The pixel spacing between heroes and also the snap step for scrolling.
     */
    public static final int CHARACTERS_DISTANCE = 200;
    /**
     * Update calls to wait after a selection before leaving the scene.
     */
    public static final int FINISH_TIME = 60;
    public static final int UNLOCKED_TIME = 60;

    public SceneResources sceneResources;
    private MainControls mainControls;
    private MenuHero[] heroList;

    public int heroListWidth;
    public int groundWidth;

    /**
     * groundX is the drawn scroll offset, and groundXTarget is the value it eases toward by 10%
     * each update.
     */
    public float groundX;
    public float groundXTarget;
    private float startTouchGroundX;
    private float groundSpeedX;

    /**
     * Stays -1 until an unlocked hero is tapped, and update uses this to tell dragging apart from
     * finishing.
     */
    public int selectedCharacter;
    public int finishTime;
    private int unlockedTime;

    private float shownCoins;
    private boolean starAnimated;
    private float starScale, starScaleAnimation;


    public MenuCharacters(ScenesManager scenesManager) {
        super(scenesManager);

        // Resources
        sceneResources = new SceneResources(resourcesManager);

        mainControls = new MainControls(sceneResources.controlsMain, new int[]{MainControls.NONE, MainControls.BUTTON_BACK, MainControls.BUTTON_CUSTOM});

        // Scene
        HeroSettings heroSettings = new HeroSettings();
        heroList = new MenuHero[HeroSettings.SETTINGS_COUNT];
        // Used both as the ground tile width and as the wavelength of the hero heights, so heroes
        // follow the drawn wave.
        groundWidth = MenuCharacters.CHARACTERS_DISTANCE * heroList.length/13;
        for (int i = 0; i < heroList.length; i++) {
            int x = i * MenuCharacters.CHARACTERS_DISTANCE;
            // The base is the ground top plus 40, raised by up to 30 pixels along a sine of period
            // groundWidth, with its phase shifted by 250.
            int y = GameManager.GAME_HEIGHT - sceneResources.ground.height - (int) (30.0 * Math.sin(Math.PI * 2.0 * (x + 250.0) / groundWidth)) + 40;
            HeroInfo hi = heroSettings.getInfo(i);
            heroList[i] = new MenuHero(this, x, y, hi);
            if (settingsManager.isHeroUnlocked(i))
                heroList[i].setUnlocked(true);
        }

        shownCoins = settingsManager.coins;

        heroListWidth = heroList.length * MenuCharacters.CHARACTERS_DISTANCE;

        // Starts scrolled so the saved hero is at the screen center: its x minus half the screen
        // width.
        groundXTarget = groundX = settingsManager.selectedHero * MenuCharacters.CHARACTERS_DISTANCE - GameManager.GAME_WIDTH/2;
        groundSpeedX = 0;

        selectedCharacter = -1;
        finishTime = 0;
        unlockedTime = 0;

        starScale = 0.7f;
        starScaleAnimation = 0.0f;

        checkPowerupsLevelupAvailable();
    }

    @Override
    public void touch(MotionEvent motionEvent) {

        if (!isAnimated()) {
            // Blocking input during either countdown stops a second selection or purchase from
            // starting.
            if (finishTime == 0 && unlockedTime==0) {
                int touchType = swipeController.touch(motionEvent);
                if (touchType == SwipeController.TOUCH_UP) {
                    if (swipeController.inTouchDistance()) {
                        releaseTouch();
                    } else {
                        // Fling speed is the last movement step clamped to ±20 and doubled. For
                        // example, a step of 35 becomes 20 and then 40.
                        groundSpeedX = Math.max(-20, Math.min(20, swipeController.currentTouchX - swipeController.lastTouchX)) * 2;
                    }
                    mainControls.reset();
                    swipeController.resetTouch();
                } else {
                    if (touchType == SwipeController.TOUCH_DOWN) {
                        // Recorded on finger down so that update can scroll by the finger's offset
                        // from this start point.
                        startTouchGroundX = groundX;
                    }
                    mainControls.checkTouch(swipeController.inTouchDistance(), swipeController.currentTouchX, swipeController.currentTouchY);
                }
            }
        }
    }

    public void releaseTouch() {
        if (mainControls.isButtonClicked(MainControls.BUTTON_BACK)) {
            gameSounds.playSound(gameSounds.soundClick);
            close(ScenesCodes.SCENE_INTRO_MAIN);
        }else if (mainControls.isButtonClicked(MainControls.BUTTON_CUSTOM)) {
            gameSounds.playSound(gameSounds.soundClick);
            close(ScenesCodes.SCENE_MENU_POWERUPS);
        } else {
            // The loop does not stop at the first hit, so every hero whose area contains the touch
            // is handled.
            for (int i = 0; i < heroList.length; i++) {
                MenuHero character = heroList[i];
                if (character.touch(swipeController.currentTouchX, swipeController.currentTouchY, false)) {
                    if (character.unlocked) {
                        // Hero selected
                        selectedCharacter = i;
                        character.playTouchAction();
                    } else if (settingsManager.coins >= character.getPrice()) {
                        // New hero
                        settingsManager.coins -= character.getPrice();
                        settingsManager.unlockHero(i);
                        character.setUnlocked(true);
                        checkPowerupsLevelupAvailable();
                        // Play animation
                        character.playTouchAction();

                        // Select hero
                        settingsManager.selectedHero = i;
                        // No in-game unlock (no jingle in background)
                        settingsManager.ingameUnlock = false;
                        settingsManager.ingameUnlockedHero = i;
                        // Wait for unlock jingle
                        unlockedTime = UNLOCKED_TIME;
                    } else {
                        gameSounds.playSound(gameSounds.soundError);
                    }

                    // Moves the target by the hero's distance from the screen center so the tapped
                    // hero scrolls to the middle. This happens even after the error sound.
                    groundXTarget += character.getDrawX()-GameManager.GAME_WIDTH/2;
                }
            }
            if (selectedCharacter != -1) {
                // Saves the selection and starts the countdown that leaves the scene in update.
                settingsManager.selectHero(selectedCharacter);
                finishTime = FINISH_TIME;
            }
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

        // The ground follows the finger only while no hero is selected and the swipe controller
        // has a start touch (startTouchX not -1). Otherwise the fling physics run.
        if (!(selectedCharacter == -1 && swipeController.startTouchX != -1)) {
            // Rigidbody
            groundSpeedX *= 0.9f;
            if (Math.abs(groundSpeedX) < 8f) {
                // Stopped, rounding target position
                groundSpeedX = 0f;
                // Rounds so that the target plus half the screen width is a multiple of 200. For
                // example, 530 rounds to 600, which puts a hero at the center.
                groundXTarget = Math.round((groundXTarget + GameManager.GAME_WIDTH/2)/CHARACTERS_DISTANCE)*CHARACTERS_DISTANCE - GameManager.GAME_WIDTH/2;
            } else {
                // Smooth rigidbody movement
                groundXTarget -= groundSpeedX;
            }
        } else {
            // MouseDown
            groundXTarget = (startTouchGroundX + (swipeController.startTouchX - swipeController.currentTouchX));
        }

        // Smooth animation
        groundX = groundX + (groundXTarget - groundX) * 0.1f;

        for (MenuHero hero : heroList) {
            hero.update();
        }

        // Animate money
        shownCoins += (settingsManager.coins - shownCoins) * 0.2f;

        // Star button
        if (starAnimated) {
            // Pulses the scale between 0.7 and 1.0.
            starScale = (float) Math.abs(0.3f * Math.cos(starScaleAnimation += 0.1f)) + 0.7f;
        } else {
            // Halves the distance to the rest scale of 0.7 each update.
            starScale = starScale + (0.7f - starScale) * 0.5f;
        }

        if (unlockedTime > 0) {
            unlockedTime--;
            if (unlockedTime == 0) {
                // "unlocked" sound
                close(ScenesCodes.SCENE_INTRO_HERO_UNLOCKED);
            }
        }

        if (finishTime > 0) {
            finishTime--;
            if (finishTime == 0) {
                // Close to main menu or to tutorial
                if (!settingsManager.tutorShown) {
                    close(ScenesCodes.SCENE_INTRO_TUTOR);
                } else {
                    close(ScenesCodes.SCENE_GAME);
                }
            }
        }

        mainControls.update();
    }

    private void checkPowerupsLevelupAvailable() {
        starAnimated = false;
        for (int i = 0; i < 3; i++)
            if (settingsManager.powerups[i] < 7 && settingsManager.POWERUPS_PRICE_LIST[settingsManager.powerups[i]] <= settingsManager.coins) {
                starAnimated = true;
                break;
            }
    }

    @Override
    public void redraw(Canvas canvas) {
        int alignedGroundX = (int) groundX;
        // The background scrolls at one fifth of the ground speed.
        sceneResources.blue.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0, new Point(-alignedGroundX/5, 0));

        // Clouds
        final int cloudsDistance = GameManager.GAME_WIDTH + 2 * 150;
        // Clouds move at 0.3 of the ground speed and are wrapped with Common.mod over the screen
        // width plus 300, a third of that span apart, so they re-enter from the other side.
        int cloudsOffset = (int) (-alignedGroundX * 0.3f);
        sceneResources.clouds.draw(canvas, Common.mod(cloudsOffset + cloudsDistance / 3, cloudsDistance) - sceneResources.clouds.width, 150, 0);
        sceneResources.clouds.draw(canvas, Common.mod(cloudsOffset + cloudsDistance / 3 * 2, cloudsDistance) - sceneResources.clouds.width, 50, 1);
        sceneResources.clouds.draw(canvas, Common.mod(cloudsOffset + cloudsDistance / 3 * 3, cloudsDistance) - sceneResources.clouds.width, 175, 2);

        for (MenuHero character : heroList) character.redraw(canvas);

        // Two extra tiles cover the partial tiles at both edges. Each tile is stretched to
        // groundWidth and anchored at its bottom-left on the screen bottom.
        for (int i = 0; i < (GameManager.GAME_WIDTH / groundWidth + 2); i++) {
            sceneResources.ground.draw(canvas, (i - 1) * groundWidth + Common.mod(sceneResources.ground.width/2-alignedGroundX, groundWidth), GameManager.GAME_HEIGHT, 0, new PointF((float)groundWidth/sceneResources.ground.width, 1), 0f, null, new PointF(0, 1), 0);
        }

        resourcesManager.defaultFont.singleLineOut(canvas, GameManager.GAME_WIDTH / 2, 40, resourcesManager.getText(R.string.characters_title), 1, 1f);

        // Controls
        mainControls.redraw(canvas);

        // Powerups button star
        Point offersPos = mainControls.buttonsPositions[2];
        float scale = mainControls.buttonsScale[2];
        // The star is drawn centered on the third control button, using that button's scale times
        // starScale, and 5 pixels higher scaled by the button.
        sceneResources.star.draw(canvas, offersPos.x, offersPos.y - (int)(5*scale), 0, new PointF(scale * starScale, scale * starScale), 0, null, new PointF(0.5f, 0.5f), 0);
        resourcesManager.defaultFont.singleLineOut(canvas, offersPos.x-65, offersPos.y-25, resourcesManager.getText(R.string.powerups_title), 2, 0.7f);

        // Coins
        sceneResources.bonuses.draw(canvas, 8, 8, 0);
        // Shows the eased coin value truncated to an integer.
        resourcesManager.goldFont.singleLineOut(canvas, 74, 14, String.valueOf((int) shownCoins), 0, 0.7f);

        // Fade animation
        super.redraw(canvas);
    }
}

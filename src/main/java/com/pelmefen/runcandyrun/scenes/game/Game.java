/*
 * Runs one play session of the runner. The constructor builds every subsystem, then reset() loads
 * a level. Each tick, update() routes work to the respawn menu, the pause menu or the live world.
 * The live world moves the camera (gameX/gameY) and the speed, counts down powerup timers, and
 * decides when a level ends. redraw() then snapshots the camera into levelX/levelY and paints the
 * layers back to front. When the last hero is gone, a countdown leads to a respawn offer, a fade
 * into the next level, or close(), which saves coins and any unlocked hero.
 */
package com.pelmefen.runcandyrun.scenes.game;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.ScenesManager;
import com.pelmefen.runcandyrun.misc.PhysicsObject;
import com.pelmefen.runcandyrun.misc.SwipeController;
import com.pelmefen.runcandyrun.scenes.SScene;
import com.pelmefen.runcandyrun.scenes.ScenesCodes;
import com.pelmefen.runcandyrun.scenes.common.HeroSettings;
import com.pelmefen.runcandyrun.scenes.game.bonuses.BaseBonus;
import com.pelmefen.runcandyrun.scenes.game.common.FadeEffect;
import com.pelmefen.runcandyrun.scenes.game.common.HeroDust;
import com.pelmefen.runcandyrun.scenes.game.common.PauseMenu;
import com.pelmefen.runcandyrun.scenes.game.common.RespawnMenu;
import com.pelmefen.runcandyrun.scenes.game.common.RocketPowerup;
import com.pelmefen.runcandyrun.scenes.game.common.SceneResources;
import com.pelmefen.runcandyrun.scenes.game.common.Topbar;
import com.pelmefen.runcandyrun.scenes.game.elements.ElementsList;
import com.pelmefen.runcandyrun.scenes.game.explosions.ExplosionsList;
import com.pelmefen.runcandyrun.scenes.game.hero.HeroList;
import com.pelmefen.runcandyrun.scenes.game.hero.IHero;
import com.pelmefen.runcandyrun.scenes.game.levelSmallItems.LevelSmallItemsList;
import com.pelmefen.runcandyrun.scenes.game.levels.GameLevel;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelBackground;
import com.pelmefen.runcandyrun.scenes.game.levels.ILevelSettings;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelSettingsManager;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelWater;

public class Game extends SScene {
    // in pixels
    private static final int HERO_CENTER_X = 200;
    /**
     * The camera aims to keep the base hero this far from the view's left and top edges.
     */
    private static final int HERO_CENTER_Y = 320;

    /**
     * Speed added per tick once gameSpeed has caught up with totalGameSpeed. Going from 15 to 30
     * takes 7500 ticks, about 250 seconds at 30 ticks per second.
     */
    private static final float GAME_SPEED_INC = 0.002F;
    private static final int MAX_GAME_SPEED = 30;
    public static final int MIN_GAME_SPEED = 15;

    private static final int POWERUPS_COUNT = 4;
    /**
     * Duration in ticks, about 3.3 seconds at 1/30 s per tick. It is also the base duration for
     * the other powerups, which add 30 ticks per upgrade level.
     */
    private static final int GOD_MODE_TIME = 100;

    /**
     * Number of ticks after the last hero disappears before the level-end or game-over decision is
     * made.
     */
    private static final int COMPLETED_TIME_SIMPLE = 60;

    /**
     * Each unlocked hero fills this many slots in availableHeroIds, while the first locked hero
     * gets a single slot.
     */
    private static final int UNLOCK_HERO_PROBABILITY = 5;

    public float gameSpeed;
    /**
     * Highest speed reached so far. reset() zeroes gameSpeed but not this, so after a level change
     * the speed climbs back to it at 0.006 per tick.
     */
    public float totalGameSpeed;
    /**
     * Elapsed play time in seconds, advanced by 1/30 each live tick.
     */
    public double gameTime;

    /**
     * World position of the camera. gameY is kept between -gameLevel.levelHeight and
     * -GameManager.GAME_HEIGHT.
     */
    public double gameX, gameY;

    /**
     * Integer copy of gameX/gameY, taken at the start of redraw.
     */
    public int levelX, levelY;
    private int levelFinishedTime;

    /**
     * True after a respawn is granted, until checkToRespawn finds ground to place the hero on.
     */
    public boolean waitRespawn;

    /**
     * A value of -1 means no hero can be respawned, so the respawn menu is never offered.
     */
    public int respawnHeroId;
    /**
     * Capped at 3 and reduced by 0.2 per tick. A jump sound plays each time its integer part
     * drops.
     */
    private float jumpSoundTime;

    public int coinsCollected;

    public SceneResources sceneResources;
    public HeroSettings heroSettings;

    /**
     * Remaining ticks for each powerup, indexed by powerup id.
     */
    private int[] powerupsTime;

    /**
     * Index of the level that the next reset() loads. It is -1 while a level is running.
     */
    private int nextLevel;

    public int heroUnlocked;

    /**
     * Weighted pool of hero ids. Unlocked heroes are repeated so they are more likely than the
     * single locked entry.
     */
    public int[] availableHeroIds;

    /**
     * Ids of the heroes that reset() puts into the level.
     */
    private int[] ingameHeroList;

    public GameLevel gameLevel;

    public ElementsList elementsList;
    public ExplosionsList explosionsList;
    public LevelSmallItemsList levelSmallItemsList;
    public HeroList heroList;

    public ILevelBackground levelBackground;
    public LevelWater levelWater;

    public LevelSettingsManager levelSettingsManager;
    public ILevelSettings levelSettings;

    public IHero baseHero;

    public RocketPowerup rocketPowerup;

    public HeroDust heroDust;

    public PauseMenu pauseMenu;
    public RespawnMenu respawnMenu;
    private FadeEffect fadeEffect;

    private Topbar topbar;

    public Game(ScenesManager sm) {
        super(sm);

        sceneResources = new SceneResources(this);

        pauseMenu = new PauseMenu(this);

        respawnMenu = new RespawnMenu(this);

        heroSettings = new HeroSettings();
        videoAdManager.checkReload(true);

        powerupsTime = new int[POWERUPS_COUNT];

        // A run starts with only the selected hero.
        ingameHeroList = new int[]{settingsManager.selectedHero};

        coinsCollected = 0;
        totalGameSpeed = 0;
        gameTime = 0;

        respawnHeroId = -1;
        waitRespawn = false;


        nextLevel = 0;
        heroUnlocked = -1;

        int newHeroId = -1;
        // Example: with three heroes and only heroes 0 and 2 unlocked, the array has 11 slots,
        // [0,0,0,0,0,2,2,2,2,2,1].
        availableHeroIds = new int[1 + UNLOCK_HERO_PROBABILITY * settingsManager.getUnlockedHeroCount()];
        int slot = 0;
        for (int i = 0; i < HeroSettings.SETTINGS_COUNT; i++) {
            if (settingsManager.isHeroUnlocked(i)) {
                for (int j = 0; j < UNLOCK_HERO_PROBABILITY; j++) {
                    availableHeroIds[slot] = i;
                    slot++;
                }
            } else {
                if (newHeroId == -1) {
                    newHeroId = i;
                }
            }
        }
        // The final slot holds the first locked hero, or 0 when every hero is unlocked.
        availableHeroIds[slot] = newHeroId == -1 ? 0 : newHeroId;

        levelSettingsManager = new LevelSettingsManager(this);

        elementsList = new ElementsList(this);
        explosionsList = new ExplosionsList(this);
        levelSmallItemsList = new LevelSmallItemsList(this);

        heroList = new HeroList(this);
        heroDust = new HeroDust(this);
        rocketPowerup = new RocketPowerup(this);

        topbar = new Topbar(this);

        fadeEffect = new FadeEffect();

        // This must run last, because reset() clears the lists created above and reads
        // levelSettingsManager.
        reset();
    }

    /**
     * Rebuilds the world for level nextLevel: it zeroes the camera and speed, clears every list,
     * grants god mode, and adds the in-game heroes. Ending with nextLevel = -1 marks the level as
     * running.
     */
    private void reset() {
        this.gameX = 0;
        this.gameY = 0;
        this.levelX = (int) this.gameX;
        this.levelY = (int) this.gameY;
        this.gameSpeed = 0;
        this.levelFinishedTime = 0;

        for (int i = 0; i < POWERUPS_COUNT; i++) {
            powerupsTime[i] = 0;
        }

        this.elementsList.clear();
        this.explosionsList.clear();

        this.levelSmallItemsList.clear();

        this.heroList.clear();
        this.heroDust.clear();
        this.rocketPowerup.reset();
        takePowerup(BaseBonus.POWERUP_GOD_MODE);

        this.levelSettings = levelSettingsManager.getLevelSettings(nextLevel);
        gameSounds.playMusic(levelSettings.getMusicId());

        this.gameLevel = new GameLevel(this);
        this.gameLevel.initParts();


        for (int heroId : ingameHeroList) {
            // Heroes spawn at x 300, y -300. fixStartAnimation then adjusts them for the level's
            // start element.
            this.heroList.addHero(heroId, HeroList.STATE_ACTIVE, 300, -300);
        }
        this.heroList.fixStartAnimation(levelSettings.getStartElementId());

        this.baseHero = this.heroList.getBaseHero();

        this.levelBackground = levelSettings.getLevelBackground();
        this.levelWater = levelSettings.getLevelWater();

        nextLevel = -1;
    }

    @Override
    public void touch(MotionEvent e) {
        // Input is ignored while the scene itself is animating.
        if (isAnimated()) {
            return;
        }
        // Menus take input before the world does. The top bar gets the first chance at a touch and
        // can consume it.
        if (respawnMenu.isActive()) {
            respawnMenu.touch(e);
        } else if (pauseMenu.isActive()) {
            pauseMenu.touch(e);
        } else {
            if (topbar.touch(e)) {
                return;
            }

            // On touch down, the value returned by jump, capped at 3, sets how many jump sounds
            // follow. On touch up, the jump is released.
            if (swipeController.touch(e) == SwipeController.TOUCH_DOWN) {
                jumpSoundTime = Math.min(3, heroList.jump(true));
            } else if (swipeController.touch(e) == SwipeController.TOUCH_UP) {
                heroList.jump(false);
            }
        }
    }

    /**
     * Called after a rewarded video. It grants a respawn only if the respawn menu is still open.
     */
    @Override
    public void onRewarded() {
        if (respawnMenu.isActive()) {
            respawnHero();
            respawnMenu.close();
        }
    }

    /**
     * Does not add a hero right away. It restarts the level music, cancels the level-end countdown
     * and lets update() place the hero once ground is found.
     */
    public void respawnHero() {
        gameSounds.playMusic(levelSettings.getMusicId());
        levelFinishedTime = 0;
        waitRespawn = true;
    }

    private void checkToRespawn() {
        // Waits until there is ground 600 px past the camera's left edge, or the camera is at the
        // level end. The hero is then placed 100 px above ground found 100 px in. If there is no
        // ground there, it retries on the next tick.
        PhysicsObject ground = gameLevel.checkGround(levelX + 100 + 500);
        if (ground != null || (gameLevel.levelLength != -1 && gameX > gameLevel.levelLength - GameManager.GAME_WIDTH)) {
            ground = gameLevel.checkGround(levelX + 100);
            if (ground != null) {
                heroList.addHero(respawnHeroId, HeroList.STATE_ACTIVE, ground.x, ground.y - 100);
                heroList.fixStartAnimation(1);
                baseHero = heroList.getBaseHero();
                takePowerup(BaseBonus.POWERUP_GOD_MODE);
                waitRespawn = false;
            }
        }
    }


    /**
     * While the rocket is active, its fixed speed replaces the current game speed.
     */
    public float getGameSpeed() {
        return rocketPowerup.isActive() ? rocketPowerup.SPEED : gameSpeed;
    }

    public int getPowerupTime(int id) {
        return powerupsTime[id];
    }

    public int getPowerupLevel(int id) {
        return settingsManager.powerups[id];
    }

    public void resetPowerup(int id) {
        powerupsTime[id] = 0;
    }

    /**
     * Only powerup 0 and powerup 2 play a sound. The last id gets exactly GOD_MODE_TIME. The
     * others get 100 ticks plus 30 per upgrade level, so level 2 gives 160 ticks.
     */
    public void takePowerup(int id) {
        switch (id) {
            case 0:
                gameSounds.playSound(gameSounds.soundsPowerup[0]);
                break;
            case POWERUPS_COUNT - 1:
                powerupsTime[id] = GOD_MODE_TIME;
                return;
            case POWERUPS_COUNT - 2:
                gameSounds.playSound(gameSounds.soundsPowerup[1]);
                break;
            default:
                break;
        }
        powerupsTime[id] = GOD_MODE_TIME + getPowerupLevel(id) * 30;
    }

    @Override
    public void update() {
        // The fade keeps animating even while a menu is open.
        fadeEffect.update();
        if (respawnMenu.isActive()) {
            respawnMenu.update();
        } else if (pauseMenu.isActive()) {
            pauseMenu.update();
        } else {
            topbar.update();
            levelBackground.update();
            if (this.levelWater != null) {
                this.levelWater.update();
            }

            // Starting from 3, the first tick gives 2.8, which crosses an integer, so a sound
            // plays at once and again roughly every five ticks.
            if (jumpSoundTime > 0) {
                float prevJumpSoundTime = jumpSoundTime;
                jumpSoundTime -= 0.2f;
                if ((int) jumpSoundTime < (int) prevJumpSoundTime) {
                    gameSounds.playRandomSound(gameSounds.soundsJump);
                }
            }

            for (int i = 0; i < POWERUPS_COUNT; i++) {
                if (powerupsTime[i] > 0) {
                    powerupsTime[i]--;
                }
            }
            // The rocket is cancelled in levels with a finite length.
            if (getPowerupTime(BaseBonus.POWERUP_ROCKET) > 0 && gameLevel.levelLength != -1) {
                resetPowerup(BaseBonus.POWERUP_ROCKET);
            }

            heroList.update();
            this.elementsList.update();
            this.explosionsList.update();
            this.levelSmallItemsList.update();
            this.baseHero = heroList.getBaseHero();

            rocketPowerup.update();
            heroDust.update();

            this.gameTime += 1 / 30f;

            double newX;
            float newY;

            // With no base hero, the camera keeps scrolling at the last speed. When no respawn is
            // pending, the level-end countdown starts once.
            if (baseHero == null) {
                gameX += gameSpeed;
                if (waitRespawn) {
                    checkToRespawn();
                } else {
                    if (levelFinishedTime == 0 && nextLevel == -1) {
                        levelFinishedTime = COMPLETED_TIME_SIMPLE;
                    }
                }
            } else {
                if (baseHero.getState() == HeroList.STATE_ACTIVE) {
                    // Speed ramp: jump straight to the minimum, then recover toward
                    // totalGameSpeed, and only then raise the record toward MAX_GAME_SPEED. This
                    // happens only while the base hero is active.
                    if (gameSpeed < MIN_GAME_SPEED) {
                        gameSpeed = MIN_GAME_SPEED;
                    } else if(gameSpeed < totalGameSpeed) {
                        gameSpeed += 0.006f;
                    } else if(gameSpeed < MAX_GAME_SPEED) {
                        totalGameSpeed = (gameSpeed += GAME_SPEED_INC);
                    }
                }
                // The camera advances at least half the speed. It moves faster when the hero pulls
                // ahead, closing 20% of the gap to the target offset each tick. For example, a gap
                // of 100 px moves it 20 px.
                newX = gameX + gameSpeed / 2;
                newX = Math.max(newX, (float) (gameX + (baseHero.getX() - HERO_CENTER_X - gameX) * 0.2));
                gameX = newX;
                // Vertical follow closes 20% of the gap, then is clamped to the level's height
                // range.
                newY = (float) (gameY + (baseHero.getY() - HERO_CENTER_Y - gameY) * 0.2);
                newY = Math.min(-GameManager.GAME_HEIGHT, newY);
                gameY = Math.max(-gameLevel.levelHeight, newY);
                // A living base hero keeps cancelling the countdown.
                levelFinishedTime = 0;
            }
            // In finite levels the camera stops one screen width before the end.
            if (gameLevel.levelLength != -1 && gameX > gameLevel.levelLength - GameManager.GAME_WIDTH) {
                gameX = gameLevel.levelLength - GameManager.GAME_WIDTH;
            }

            this.gameLevel.checkCollisions();
            this.gameLevel.update();

            // Runs once, on the tick the countdown reaches zero. With no heroes left it offers a
            // respawn or closes the scene. Otherwise it starts a fade toward the next level.
            if (nextLevel == -1 && levelFinishedTime > 0 && --levelFinishedTime == 0 && !isAnimated()) {
                ingameHeroList = heroList.checkIngameHeroList();
                if (ingameHeroList.length == 0) {
                    if (respawnMenu.isRespawnAvailable() && respawnHeroId != -1) {
                        respawnMenu.activate();
                    } else {
                        if (heroUnlocked != -1) {
                            close(ScenesCodes.SCENE_INTRO_HERO_UNLOCKED);
                        } else {
                            close(ScenesCodes.SCENE_INTRO_GAME_OVER);
                        }
                    }
                } else {
                    nextLevel = levelSettings.getNextLevel();
                    fadeEffect.setState(true);
                    gameSounds.playSound(gameSounds.soundsSwap[0]);
                }

            }

            // The level swap waits for the fade-out to finish, then fades back in.
            if (nextLevel != -1 && fadeEffect.animationCompleted()) {
                reset();
                fadeEffect.setState(false);
                gameSounds.playSound(gameSounds.soundsSwap[1]);
            }
        }
        super.update();
    }

    @Override
    public void redraw(Canvas canvas) {
        // Every draw below uses these snapshots, so the view stays consistent within one frame.
        this.levelX = (int) gameX;
        this.levelY = (int) gameY;

        heroList.saveRedrawPositions();
        rocketPowerup.saveRedrawPositions();

        this.gameLevel.checkRenderLevelParts(false);

        levelBackground.redraw(canvas);

        this.gameLevel.redrawItems(canvas);

        this.levelSmallItemsList.redraw(canvas);

        // Elements are drawn in two passes. Layer 0 goes behind the heroes and water, and layer 1
        // goes in front of them.
        this.elementsList.redraw(canvas, 0);

        this.explosionsList.redraw(canvas);

        heroList.redraw(canvas);
        heroDust.redraw(canvas);

        if (this.levelWater != null) {
            this.levelWater.redraw(canvas, levelX, levelY);
        }

        rocketPowerup.redraw(canvas);

        this.gameLevel.redraw(canvas);
        this.elementsList.redraw(canvas, 1);

        // The fade covers the world but not the top bar or the menus.
        fadeEffect.redraw(canvas);

        topbar.redraw(canvas);

        if (respawnMenu.isActive()) {
            this.respawnMenu.redraw(canvas);
        } else if (pauseMenu.isActive()) {
            this.pauseMenu.redraw(canvas);
        }
        super.redraw(canvas);
    }

    @Override
    public boolean backPressed() {
        if (isAnimated()) {
            return false;
        }
        gameSounds.playSound(gameSounds.soundClick);
        if (respawnMenu.isActive()) {
            this.respawnMenu.close();
        } else if (pauseMenu.isActive()) {
            this.pauseMenu.close();
        } else {
            this.pauseMenu.activate();
        }
        return false;
    }

    @Override
    public void close(int nextSceneId) {
        // Stores this run's results for the next scene, adds the coins, and selects and unlocks
        // any hero won. Everything is saved before the scene closes.
        settingsManager.ingameUnlock = true;
        settingsManager.ingameUnlockedHero = heroUnlocked;
        settingsManager.ingameCoinsCollected = coinsCollected;

        settingsManager.coins += coinsCollected;

        if (heroUnlocked != -1) {
            settingsManager.selectedHero = heroUnlocked;
            settingsManager.unlockHero(heroUnlocked);
        }

        settingsManager.saveState();

        super.close(nextSceneId);
    }

    @Override
    public void destroy() {
        super.destroy();

        // Releases the level's resources after the base scene is destroyed.
        this.gameLevel.destroy();
    }
}

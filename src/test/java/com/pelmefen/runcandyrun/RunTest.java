/*
 * Every test builds its own GameHost, so it starts from a fresh activity and fresh saved progress,
 * and advances the run by counted frames. The checks read Game's public fields, the sounds the
 * pool played, the track the music player holds and the saved preferences. A job about dying
 * resets powerup 3 first and then exposes the hero.
 */
package com.pelmefen.runcandyrun;

import android.view.MotionEvent;

import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.elements.ElementVolcano;
import com.pelmefen.runcandyrun.scenes.game.hero.IHero;
import com.pelmefen.runcandyrun.scenes.game.levels.DefaultCoinsPatterns;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelPatternInfo;
import com.pelmefen.runcandyrun.scenes.game.levels.insides.InsidesLevelSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The run's jobs (scene 10). Each run starts on the first level, whose first stretch of ground is
 * long and has no gaps; where a job needs an item on it, the level is given that one pattern,
 * whose first copy lands at x 1000, on the ground.
 */
@RunWith(RobolectricTestRunner.class)
public class RunTest {

	/**
	 * A one-cell pattern whose cell holds id; the tests pass 2, 3, 7 and 8 for the magnet, rocket,
	 * hero and bomb they name.
	 */
	private static LevelPatternInfo item(int id) {
		return new LevelPatternInfo(1).setMap(new int[][]{{id}}, null);
	}

	/**
	 * Each sound is checked across its four numbered files, and the check passes if any of them
	 * was played.
	 */
	private static boolean playedAny(GameHost host, int... rawIds) {
		for (int id : rawIds) {
			if (host.played(id)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The hit comes after powerup 3 is reset, as in the bomb and icicle jobs. The 65 frames let
	 * the death play out until the respawn menu or game over follows.
	 */
	private static void dieAndWait(GameHost host, Game game) {
		game.resetPowerup(3);
		game.baseHero.hit(true);
		host.frames(65);
	}

	@Test
	public void runStartsWithTheLevelMusicAndTheHeroRunning() {
		GameHost host = new GameHost();
		Game game = host.run();
		assertTrue(host.musicPlaying(R.raw.music_summer));
		host.frames(120);
		assertNotNull(game.baseHero);
		assertEquals(1, game.baseHero.getState());
		assertTrue(game.gameSpeed >= Game.MIN_GAME_SPEED);
		assertTrue(game.gameX > 500);
	}

	@Test
	public void touchJumpsFromTheGroundButNotInTheAir() {
		GameHost host = new GameHost();
		Game game = host.run();
		host.frames(60);
		// The hero may be in the air at frame 60, so the loop waits for the ground before the
		// press.
		while (!game.baseHero.inGround()) {
			host.frame();
		}
		double groundY = game.baseHero.getY();
		host.clearSounds();
		host.touch(MotionEvent.ACTION_DOWN, 500, 300);
		host.frames(10);
		assertTrue(game.baseHero.getY() < groundY - 100);
		assertTrue(playedAny(host, R.raw.snd_jump_01, R.raw.snd_jump_02, R.raw.snd_jump_03, R.raw.snd_jump_04));

		host.touch(MotionEvent.ACTION_UP, 500, 300);
		host.frames(5);
		host.clearSounds();
		// Fifteen frames after leaving the ground the hero is still in the air, so this press must
		// play no jump sound.
		host.touch(MotionEvent.ACTION_DOWN, 500, 300);
		host.frames(10);
		assertFalse(playedAny(host, R.raw.snd_jump_01, R.raw.snd_jump_02, R.raw.snd_jump_03, R.raw.snd_jump_04));
	}

	@Test
	public void coinsOnTheWayAreCollectedWithASound() {
		GameHost host = new GameHost();
		Game game = host.run(new DefaultCoinsPatterns().getPatternInfo(3));
		// The three coins lie at x 1000 to 1200; the next three start at x 1800.
		for (int i = 0; i < 200 && game.baseHero.getX() < 1300; i++) {
			host.frame();
		}
		// The hero passes x 1300 before the second set at x 1800, so only the first three count.
		assertEquals(3, game.coinsCollected);
		assertTrue(playedAny(host, R.raw.snd_coin_01, R.raw.snd_coin_02, R.raw.snd_coin_03, R.raw.snd_coin_04));
	}

	@Test
	public void multiplierDoublesTheCoinsTakenAfterIt() {
		GameHost host = new GameHost();
		// Cells lie 100 apart, so the multiplier is at x 1000 and the single coin at x 1300; that
		// one coin counting as 2 shows the doubling.
		Game game = host.run(new LevelPatternInfo(1).setMap(new int[][]{{4, 0, 0, 1}}, null));
		host.frames(100);
		assertTrue(host.played(R.raw.snd_powerup_02));
		assertEquals(2, game.coinsCollected);
	}

	@Test
	public void magnetLastsLongerWithEachBoughtLevel() {
		// Written before GameHost builds the activity, so the magnet starts at bought level 2.
		GameHost.saved().putInt("powerup0", 2).commit();
		GameHost host = new GameHost();
		Game game = host.run(item(2));
		// Stops on the first frame the magnet time is set, before any of it has run down, so the
		// full time is read.
		for (int i = 0; i < 100 && game.getPowerupTime(0) == 0; i++) {
			host.frame();
		}
		assertEquals(160, game.getPowerupTime(0));
		assertTrue(host.played(R.raw.snd_powerup_01));
	}

	@Test
	public void rocketCarriesTheRunAtItsOwnSpeed() {
		GameHost host = new GameHost();
		Game game = host.run(item(3));
		for (int i = 0; i < 100 && !game.rocketPowerup.isActive(); i++) {
			host.frame();
		}
		assertTrue(game.rocketPowerup.isActive());
		assertEquals(35, game.getGameSpeed(), 0);
		assertTrue(host.played(R.raw.snd_powerup_03));
	}

	@Test
	public void aBombKillsTheHeroWithItsExplosion() {
		GameHost host = new GameHost();
		Game game = host.run(item(8));
		game.resetPowerup(3);
		host.frames(100);
		assertTrue(host.played(R.raw.snd_explode_01));
		assertEquals(0, game.respawnHeroId);
		assertNull(game.baseHero);
	}

	@Test
	public void winterIciclesKillTheHeroThatRunsIntoThem() {
		GameHost host = new GameHost();
		Game game = host.run(new LevelPatternInfo(1).setMap(new int[][]{{LevelPatternInfo.ELEMENT_ICICLES}, {0}}, null));
		game.resetPowerup(3);
		host.frames(100);
		assertTrue(host.played(R.raw.snd_explode_02));
		assertNull(game.baseHero);
	}

	/**
	 * Runs the volcano alone for 30 updates without advancing the run.
	 */
	private static void erupt(ElementVolcano volcano) {
		for (int i = 0; i < 30; i++) {
			volcano.update();
		}
	}

	@Test
	public void anEruptingVolcanoHitsTheHeroInItsPlumeAndNotAtItsBase() {
		GameHost host = new GameHost();
		Game game = host.run();
		game.resetPowerup(3);
		host.frames(30);
		IHero hero = game.baseHero;
		// A volcano on the hero's own spot leaves the hero running. One placed 150 units lower,
		// where y grows downward, puts the hero in its plume, and the hit sets state 3.
		erupt(new ElementVolcano(game, hero.getX(), hero.getY(), 0, 0));
		assertEquals(1, hero.getState());

		erupt(new ElementVolcano(game, hero.getX(), hero.getY() + 150, 0, 0));
		assertEquals(3, hero.getState());
	}

	@Test
	public void aRescuedLockedHeroJoinsTheRunAndIsSavedAtTheEnd() {
		GameHost host = new GameHost();
		Game game = host.run(item(7));
		// Only hero 1 is offered, so the rescued hero is 1; close(3) then saves it as unlocked and
		// selected.
		game.availableHeroIds = new int[]{1};
		host.frames(100);
		assertTrue(playedAny(host, R.raw.snd_hero_01, R.raw.snd_hero_02, R.raw.snd_hero_03, R.raw.snd_hero_04));
		assertEquals(1, game.heroUnlocked);

		game.close(3);
		assertTrue(host.prefs().getBoolean("hero1", false));
		assertEquals(1, host.prefs().getInt("selectedHero", 0));
	}

	@Test
	public void finishingALevelLeadsToTheInsidesLevel() {
		GameHost host = new GameHost();
		Game game = host.run();
		// A 1500-unit level ends within 600 frames; the field is a double, hence 1500.0.
		ReflectionHelpers.setField(game.levelSettings, "levelLength", 1500.0);
		for (int i = 0; i < 600 && !(game.levelSettings instanceof InsidesLevelSettings); i++) {
			host.frame();
		}
		assertTrue(game.levelSettings instanceof InsidesLevelSettings);
		assertTrue(host.musicPlaying(R.raw.music_inside));
		host.frames(30);
		assertNotNull(game.baseHero);
	}

	@Test
	public void pauseMenuFreezesTheRunAndHomeSavesTheCoins() {
		GameHost host = new GameHost();
		Game game = host.run();
		host.frames(20);
		// (1077, 60) is the pause button. In the menu, (778, 320) resumes and (358, 320) leads
		// home to scene 1, saving the run's coins onto the none saved before.
		host.tap(1077, 60);
		assertTrue(game.pauseMenu.isActive());
		double frozenX = game.gameX;
		host.frames(10);
		assertEquals(frozenX, game.gameX, 0);

		host.tap(778, 320);
		assertFalse(game.pauseMenu.isActive());
		host.frames(10);
		assertTrue(game.gameX > frozenX);

		game.coinsCollected = 12;
		host.tap(1077, 60);
		host.tap(358, 320);
		host.waitScene(1);
		assertEquals(12, host.prefs().getInt("coins", 0));
	}

	@Test
	public void respawnMenuSpendsFiftyRunCoinsToBringTheHeroBack() {
		GameHost host = new GameHost();
		Game game = host.run();
		host.frames(30);
		// 60 run coins minus the 50-coin price at (673, 320) leaves 10.
		game.coinsCollected = 60;
		dieAndWait(host, game);
		assertTrue(game.respawnMenu.isActive());
		assertTrue(host.musicPlaying(R.raw.music_lose));

		host.tap(673, 320);
		assertFalse(game.respawnMenu.isActive());
		assertEquals(10, game.coinsCollected);
		host.frames(30);
		assertNotNull(game.baseHero);
		assertTrue(host.musicPlaying(R.raw.music_summer));
	}

	@Test
	public void respawnVideoHoldsTheCountdownThenItsRewardBringsTheHeroBack() {
		GameHost host = new GameHost();
		Game game = host.run();
		host.frames(30);
		dieAndWait(host, game);
		assertTrue(game.respawnMenu.isActive());

		// (463, 320) opens the video. For the first 40 frames it is open, no countdown tick is
		// heard and the menu stays. By 80 frames its reward, passed on by VideoAdManager.update,
		// has closed the menu.
		host.tap(463, 320);
		assertTrue(host.scenes.videoAdManager.isVideoOpened(true));
		host.clearSounds();
		host.frames(40);
		assertFalse(host.played(R.raw.snd_tick));
		assertTrue(game.respawnMenu.isActive());

		host.frames(40);
		assertFalse(game.respawnMenu.isActive());
		host.frames(30);
		assertNotNull(game.baseHero);
	}

	@Test
	public void withNeitherCoinsNorVideoTheRunEndsInGameOver() {
		GameHost host = new GameHost();
		Game game = host.run();
		host.frames(30);
		// Destroying the ad before the death leaves no video, and the run has fewer than 50 coins,
		// so no respawn menu is offered and game over follows.
		host.scenes.videoAdManager.destroy();
		dieAndWait(host, game);
		assertFalse(game.respawnMenu.isActive());
		host.waitScene(3);
	}

	/**
	 * close(3) ends the run directly in game over with the given coins, which are saved.
	 */
	private static void endRunWithCoins(GameHost host, int coins) {
		Game game = host.run();
		host.frames(10);
		game.coinsCollected = coins;
		game.close(3);
		host.waitScene(3);
	}

	@Test
	public void gameOverVideoDoublesTheRunCoinsOnce() {
		GameHost host = new GameHost();
		endRunWithCoins(host, 40);
		assertTrue(host.musicPlaying(R.raw.music_lose));
		assertEquals(40, host.prefs().getInt("coins", 0));
		host.frames(120);
		// The video button is centred at (568, 200 + 280) once the count is complete.
		host.tap(568, 480);
		host.frames(70);
		assertEquals(80, host.prefs().getInt("coins", 0));

		// A second tap of the same button adds nothing: the doubling happens once per game over.
		host.tap(568, 480);
		host.frames(70);
		assertEquals(80, host.prefs().getInt("coins", 0));
	}

	@Test
	public void gameOverOffersNoVideoWhenNoneIsLoaded() {
		GameHost host = new GameHost();
		endRunWithCoins(host, 40);
		// The ad is destroyed after game over opens, so no video is loaded by the time the count
		// finishes.
		host.scenes.videoAdManager.destroy();
		host.frames(120);
		host.clearSounds();
		// Where the button would stand once the count is complete: the tap is no press of it.
		host.tap(568, 480);
		assertFalse(host.played(R.raw.snd_click));
	}
}

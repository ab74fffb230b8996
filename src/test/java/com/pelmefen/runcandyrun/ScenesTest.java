/*
 * Drives the menu scenes end to end under Robolectric: each test builds a GameHost, opens a scene
 * by its code, feeds taps, raw touches, back presses and update frames, then checks the scene it
 * waits for, the sounds and music heard and the saved preferences. Saved progress is committed
 * through GameHost.saved() before the host that is meant to see it is built, so a test that
 * changes it part way builds a fresh host afterwards.
 */
package com.pelmefen.runcandyrun;

import android.view.MotionEvent;

import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.menuCharacters.MenuCharacters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The menu scenes' jobs, played through GameManager with touches in game units on the 1137 by 640
 * screen. The corner buttons sit at (1077, 60), (60, 580) and (1077, 580).
 */
@RunWith(RobolectricTestRunner.class)
public class ScenesTest {

	/**
	 * NEXT_X with NEXT_Y is the bottom-right corner button, and NEXT_X with TOP_Y the top-right
	 * one.
	 */
	private static final int NEXT_X = 1077, NEXT_Y = 580, TOP_Y = 60;

	/**
	 * The about screen's clouds 0, 1 and 2 are 300 by 120, with their top-left corners at
	 * (518, 500), (818, 250) and (168, 100).
	 */
	private static final int[][] CLOUDS = {{668, 560}, {968, 310}, {318, 160}};
	/**
	 * A tap sequence of cloud indices that the about scene answers with 1000 coins, as two tests
	 * below assert.
	 */
	private static final int[] COINS_CODE = {1, 2, 0, 2, 2, 1, 0, 0, 2, 2};

	/**
	 * Taps each listed cloud at its centre in the given order, e.g. cloud 1 at (818 + 150, 250 +
	 * 60) = (968, 310).
	 */
	private static void tapClouds(GameHost host, int... clouds) {
		for (int cloud : clouds) {
			host.tap(CLOUDS[cloud][0], CLOUDS[cloud][1]);
		}
	}

	@Test
	public void logoRevealsOnFirstTapAndOpensMainMenuOnSecond() {
		GameHost host = new GameHost();
		// Eight frames let the logo scene run before the first tap, which must play one of the
		// three die sounds.
		host.frames(8);
		host.tap(500, 300);
		assertTrue(host.played(R.raw.snd_die_01) || host.played(R.raw.snd_die_02) || host.played(R.raw.snd_die_03));
		// Two more frames show the first tap left the logo, scene 0, in place; only the second tap
		// leads to the main menu with the intro music.
		host.frames(2);
		assertEquals(0, host.scenes.getSceneCode());
		host.tap(500, 300);
		host.waitScene(1);
		assertTrue(host.musicPlaying(R.raw.music_intro));
	}

	@Test
	public void mainMenuTapOpensWelcomeWithoutProgressAndCharactersWithIt() {
		GameHost host = new GameHost();
		host.open(1);
		host.tap(500, 300);
		assertTrue(host.played(R.raw.snd_click));
		// Without saved coins the main menu tap opens the welcome, scene 2; with 5 coins saved, a
		// new host sends the same tap to the characters, scene 7.
		host.waitScene(2);

		GameHost.saved().putInt("coins", 5).commit();
		host = new GameHost();
		host.open(1);
		host.tap(500, 300);
		host.waitScene(7);
	}

	@Test
	public void mainMenuButtonsTakeTouchesOnceTheScreenSizeIsKnown() {
		GameHost host = new GameHost();
		// The scene's first update runs before the first draw gives the screen size, so a finger
		// that comes down then finds no button; the next update places them.
		GameManager.GAME_WIDTH = -1;
		host.scenes.setScene(1);
		host.frame();
		// The finger goes down on the top-right settings button during that first frame; the move
		// and release after the second frame must still open settings, scene 9.
		host.touch(MotionEvent.ACTION_DOWN, 1077, TOP_Y);
		host.frame();
		host.touch(MotionEvent.ACTION_MOVE, 1077, TOP_Y);
		host.touch(MotionEvent.ACTION_UP, 1077, TOP_Y);
		host.waitScene(9);
	}

	@Test
	public void welcomePagesLeadToTheTutorialOnAFreshStart() {
		GameHost host = new GameHost();
		host.open(2);
		// Two Next taps plus 30 frames still leave scene 2, so the welcome has a third page; the
		// third tap opens the tutorial, scene 6, as tutorShown is not saved.
		host.tap(NEXT_X, NEXT_Y);
		host.tap(NEXT_X, NEXT_Y);
		host.frames(30);
		assertEquals(2, host.scenes.getSceneCode());
		host.tap(NEXT_X, NEXT_Y);
		host.waitScene(6);
	}

	@Test
	public void welcomeLastPageGoesToTheRunAfterTheTutorialAndToTheMenuWithProgress() {
		// With tutorShown saved the last page goes straight to the run, scene 10; once
		// selectedHero and hero4 are saved as well, it goes to the main menu instead.
		GameHost.saved().putBoolean("tutorShown", true).commit();
		GameHost host = new GameHost();
		host.open(2);
		for (int i = 0; i < 3; i++) {
			host.tap(NEXT_X, NEXT_Y);
		}
		host.waitScene(10);

		GameHost.saved().putInt("selectedHero", 0).putBoolean("hero4", true).commit();
		host = new GameHost();
		host.open(2);
		for (int i = 0; i < 3; i++) {
			host.tap(NEXT_X, NEXT_Y);
		}
		host.waitScene(1);
	}

	@Test
	public void tutorialIsSavedAsShownAndNextStartsTheRun() {
		GameHost host = new GameHost();
		host.open(6);
		// Opening the tutorial alone saves tutorShown, before any tap.
		assertTrue(host.prefs().getBoolean("tutorShown", false));
		host.tap(NEXT_X, NEXT_Y);
		host.waitScene(10);
	}

	@Test
	public void charactersListFollowsADrag() {
		GameHost host = new GameHost();
		host.open(7);
		MenuCharacters menu = (MenuCharacters) host.scene();
		// groundX is read before the drag; a 200 unit drag to the left, given 40 frames to settle,
		// must raise it by 200 within 5.
		float start = menu.groundX;
		host.touch(MotionEvent.ACTION_DOWN, 700, 400);
		host.touch(MotionEvent.ACTION_MOVE, 500, 400);
		host.frames(40);
		assertEquals(start + 200, menu.groundX, 5);
	}

	@Test
	public void tappingAnUnlockedHeroSelectsItAndStartsTheRun() {
		GameHost.saved().putBoolean("hero2", true).putBoolean("tutorShown", true).commit();
		GameHost host = new GameHost();
		host.open(7);
		// Hero 0 is centred at x 568 and hero 2 stands 400 to its right.
		host.tap(988, 440);
		// Heroes stand 200 apart, so 988 is 20 right of hero 2's centre at 968; its saved unlock
		// lets the tap select it at once, and after 60 frames the run starts with it as the base
		// hero.
		assertEquals(2, host.prefs().getInt("selectedHero", 0));
		host.frames(60);
		host.waitScene(10);
		assertEquals(2, ((Game) host.scene()).heroList.getBaseHero().getSettingsId());
	}

	@Test
	public void buyingALockedHeroSpendsItsPriceAndShowsIt() {
		GameHost.saved().putInt("coins", 150).commit();
		GameHost host = new GameHost();
		host.open(7);
		// 788 is 20 right of hero 1's centre at 768; with 150 coins it is bought for 100, leaving
		// 50, and the unlock scene, 4, follows.
		host.tap(788, 440);
		assertTrue(host.prefs().getBoolean("hero1", false));
		assertEquals(50, host.prefs().getInt("coins", 0));
		host.frames(60);
		host.waitScene(4);
	}

	@Test
	public void aLockedHeroWithoutEnoughCoinsIsNeitherBoughtNorSelected() {
		// 99 coins is one short of that same 100 price: the error sound plays, and after 90 frames
		// the scene, coins, unlock and selection are all unchanged.
		GameHost.saved().putInt("coins", 99).commit();
		GameHost host = new GameHost();
		host.open(7);
		host.tap(788, 440);
		assertTrue(host.played(R.raw.snd_error));
		host.frames(90);
		assertEquals(7, host.scenes.getSceneCode());
		assertFalse(host.prefs().getBoolean("hero1", false));
		assertEquals(0, host.prefs().getInt("selectedHero", 0));
		assertEquals(99, host.prefs().getInt("coins", 0));
	}

	@Test
	public void charactersShopButtonOpensPowerups() {
		GameHost host = new GameHost();
		host.open(7);
		host.tap(NEXT_X, NEXT_Y);
		host.waitScene(8);
	}

	@Test
	public void buyingAPowerupLevelSpendsItsPrice() {
		GameHost.saved().putInt("coins", 60).commit();
		GameHost host = new GameHost();
		host.open(8);
		// The magnet row's buy button is centred at (318 + 385, 150 + 64).
		host.tap(703, 214);
		assertTrue(host.played(R.raw.snd_click));
		// At 60 coins the magnet's first level, powerup0, costs 10 and leaves 50.
		assertEquals(1, host.prefs().getInt("powerup0", 0));
		assertEquals(50, host.prefs().getInt("coins", 0));
	}

	@Test
	public void powerupsRefuseTooFewCoinsAndTheLastLevel() {
		// 5 coins is too few for the magnet's first level, and the row 138 lower, at y 352, is
		// powerup1, which the test treats as at its last level with 7.
		GameHost.saved().putInt("coins", 5).putInt("powerup1", 7).commit();
		GameHost host = new GameHost();
		host.open(8);
		host.tap(703, 214);
		assertTrue(host.played(R.raw.snd_error));
		assertEquals(0, host.prefs().getInt("powerup0", 0));
		assertEquals(5, host.prefs().getInt("coins", 0));

		// Sounds are cleared so the check below sees only the second tap, which must play neither
		// error nor click.
		host.clearSounds();
		host.tap(703, 352);
		assertFalse(host.played(R.raw.snd_error) || host.played(R.raw.snd_click));
	}

	@Test
	public void settingsSoundToggleSilencesTheMusicAndIsSaved() {
		GameHost host = new GameHost();
		host.open(1);
		// The top-right button opens settings; after 8 frames the toggle at (358, 320) saves
		// soundsEnabled as false, and the intro music keeps playing at volume 0 rather than
		// stopping.
		host.tap(NEXT_X, TOP_Y);
		host.waitScene(9);
		host.frames(8);
		host.tap(358, 320);
		assertFalse(host.prefs().getBoolean("soundsEnabled", true));
		assertTrue(host.musicPlaying(R.raw.music_intro));
		assertEquals(0f, host.music().getLeftVolume(), 0);
	}

	@Test
	public void soundSavedOffKeepsLaterMusicSilent() {
		// A saved false is applied at start, so the menu's music begins at volume 0.
		GameHost.saved().putBoolean("soundsEnabled", false).commit();
		GameHost host = new GameHost();
		host.open(1);
		assertTrue(host.musicPlaying(R.raw.music_intro));
		assertEquals(0f, host.music().getLeftVolume(), 0);
	}

	@Test
	public void holdingResetForFiveSecondsClearsProgress() {
		GameHost.saved().putInt("coins", 100).putBoolean("hero3", true).putBoolean("tutorShown", true).commit();
		GameHost host = new GameHost();
		host.open(9);
		// Holding at the centre for 170 frames, about five seconds at 33 updates per second,
		// zeroes the coins and clears hero3 yet keeps tutorShown.
		host.touch(MotionEvent.ACTION_DOWN, 568, 320);
		host.frames(170);
		host.touch(MotionEvent.ACTION_UP, 568, 320);
		assertEquals(0, host.prefs().getInt("coins", -1));
		assertFalse(host.prefs().getBoolean("hero3", true));
		assertTrue(host.prefs().getBoolean("tutorShown", false));
	}

	@Test
	public void resetCountdownRestartsOnReleaseAndDoesNothingWithoutProgress() {
		GameHost.saved().putInt("coins", 100).commit();
		GameHost host = new GameHost();
		host.open(9);
		// Two holds of 100 frames add up to 200, more than 170, but each release restarts the
		// count, so the coins stay 100.
		for (int i = 0; i < 2; i++) {
			host.touch(MotionEvent.ACTION_DOWN, 568, 320);
			host.frames(100);
			host.touch(MotionEvent.ACTION_UP, 568, 320);
		}
		assertEquals(100, host.prefs().getInt("coins", 0));

		// With nothing saved the same full hold writes nothing, so no coins key appears.
		GameHost.saved().clear().commit();
		host = new GameHost();
		host.open(9);
		host.touch(MotionEvent.ACTION_DOWN, 568, 320);
		host.frames(170);
		host.touch(MotionEvent.ACTION_UP, 568, 320);
		assertFalse(host.prefs().contains("coins"));
	}

	@Test
	public void settingsAboutButtonOpensAbout() {
		GameHost host = new GameHost();
		host.open(9);
		// The about button sits at x 778, 420 right of the sound toggle.
		host.tap(778, 320);
		host.waitScene(5);
	}

	@Test
	public void aboutCloudCodesGiveCoinsAndHeroes() {
		GameHost host = new GameHost();
		host.open(5);
		// The coin code gives 1000 coins with one of the five puk sounds; the 15-tap sequence
		// after it unlocks hero36 and hero49 but not hero37.
		tapClouds(host, COINS_CODE);
		assertEquals(1000, host.prefs().getInt("coins", 0));
		assertTrue(host.played(R.raw.snd_puk_01) || host.played(R.raw.snd_puk_02) || host.played(R.raw.snd_puk_03)
				|| host.played(R.raw.snd_puk_04) || host.played(R.raw.snd_puk_05));

		tapClouds(host, 2, 1, 1, 0, 1, 0, 0, 2, 2, 0, 1, 2, 2, 0, 2);
		assertTrue(host.prefs().getBoolean("hero36", false));
		assertTrue(host.prefs().getBoolean("hero49", false));
		assertFalse(host.prefs().getBoolean("hero37", false));
	}

	@Test
	public void heroUnlockedInARunPlaysTheLoseMusicAndLeadsToGameOver() {
		GameHost host = new GameHost();
		// Setting ingameUnlock and the hero before opening scene 4 makes it the unlock shown after
		// a run, which plays the lose music and whose Next button leads to game over, scene 3.
		host.scenes.settingsManager.ingameUnlock = true;
		host.scenes.settingsManager.ingameUnlockedHero = 5;
		host.open(4);
		assertTrue(host.musicPlaying(R.raw.music_lose));
		host.tap(NEXT_X, NEXT_Y);
		host.waitScene(3);
	}

	@Test
	public void backKeyLeadsEachSceneWhereItShould() {
		GameHost host = new GameHost();
		// Each pair is a scene code and where its back key leads, e.g. about 5 goes back to
		// settings 9 and powerups 8 back to characters 7.
		int[][] routes = {{0, 1}, {2, 1}, {3, 1}, {4, 7}, {5, 9}, {6, 10}, {7, 1}, {8, 7}, {9, 1}};
		for (int[] route : routes) {
			host.open(route[0]);
			host.back();
			host.waitScene(route[1]);
		}

		// In the run, scene 10, back opens the pause menu and a second back closes it instead of
		// leaving.
		host.open(10);
		host.back();
		assertTrue(host.game().pauseMenu.isActive());
		host.back();
		assertFalse(host.game().pauseMenu.isActive());

		// Back on the main menu finishes the activity rather than changing scene.
		host.open(1);
		host.back();
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void activityPauseAndResumeFollowTheMusic() {
		GameHost host = new GameHost();
		host.open(1);
		// The activity's lifecycle drives the music: pause stops it, resume brings back the intro,
		// and pause, stop and destroy together leave it stopped.
		host.controller.pause();
		assertFalse(host.music().isReallyPlaying());
		host.controller.resume();
		assertTrue(host.musicPlaying(R.raw.music_intro));
		host.controller.pause().stop().destroy();
		assertFalse(host.music().isReallyPlaying());
	}

	@Test
	public void savedProgressIsReadBackByTheNextStart() {
		GameHost host = new GameHost();
		host.open(5);
		tapClouds(host, COINS_CODE);
		host.controller.pause().stop().destroy();

		// The new host has read the 1000 coins before any scene opens, and they send the main menu
		// tap to the characters, scene 7.
		host = new GameHost();
		assertEquals(1000, host.scenes.settingsManager.coins);
		host.open(1);
		host.tap(500, 300);
		host.waitScene(7);
	}
}

package com.pelmefen.runcandyrun;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.scenes.IScene;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelPatternInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts GameManager under Robolectric as the program does, then stops its update thread so that
 * a test runs the update loop itself, a counted number of frames, each followed by a draw into a
 * 1137 by 640 bitmap (game units are pixels). Touches go to the game layout as MotionEvents.
 */
public class GameHost {

	public final ActivityController<GameManager> controller;
	public final GameManager activity;
	public final ScenesManager scenes;
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private final Bitmap screen = Bitmap.createBitmap(1137, 640, Bitmap.Config.ARGB_8888);

	/**
	 * Progress saved before the activity starts, as an earlier session would have left it.
	 */
	public static SharedPreferences.Editor saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("GameManager", Context.MODE_PRIVATE).edit();
	}

	public GameHost() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		controller = Robolectric.buildActivity(GameManager.class).setup();
		activity = controller.get();
		ReflectionHelpers.setField(activity, "active", false);
		Thread thread = ReflectionHelpers.getField(activity, "thread");
		try {
			thread.join(2000);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		assertFalse(thread.isAlive());
		scenes = ReflectionHelpers.getField(activity, "scenesManager");
		frame();
	}

	public void frame() {
		scenes.update();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.gameView).draw(new Canvas(screen));
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	/**
	 * Sets the scene and lets its opening wipe pass, so that it takes input.
	 */
	public void open(int code) {
		scenes.setScene(code);
		frames(8);
	}

	public IScene scene() {
		return ReflectionHelpers.getField(scenes, "scene");
	}

	public Game game() {
		return (Game) scene();
	}

	public void touch(int action, int x, int y) {
		long time = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
		activity.findViewById(R.id.gameLayout).dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Runs frames until the scene code is reached, at most about two seconds.
	 */
	public void waitScene(int code) {
		for (int i = 0; i < 60 && scenes.getSceneCode() != code; i++) {
			frame();
		}
		assertEquals(code, scenes.getSceneCode());
	}

	public SharedPreferences prefs() {
		return activity.getPreferences(Activity.MODE_PRIVATE);
	}

	private ShadowSoundPool soundPool() {
		return shadowOf((SoundPool) ReflectionHelpers.getField(scenes.soundsManager, "soundPool"));
	}

	public boolean played(int rawId) {
		return soundPool().wasResourcePlayed(rawId);
	}

	public void clearSounds() {
		soundPool().clearPlayed();
	}

	/**
	 * The last music player created, which is the one the game plays.
	 */
	public ShadowMediaPlayer music() {
		return players.get(players.size() - 1);
	}

	public boolean musicPlaying(int rawId) {
		return !players.isEmpty() && music().getSourceResId() == rawId && music().isReallyPlaying();
	}

	/**
	 * Starts a run whose level picks only from the given patterns: they are set before the level
	 * places its first pattern, at x 1000, on the first level's long first stretch of ground.
	 */
	public Game run(LevelPatternInfo... patterns) {
		scenes.setScene(10);
		Object settings = game().levelSettings;
		LevelPatternInfo[] list = ReflectionHelpers.getField(settings, "patterns");
		for (int i = 0; i < patterns.length; i++) {
			list[i] = patterns[i];
		}
		ReflectionHelpers.setField(settings, "patternsCount", patterns.length);
		return game();
	}
}

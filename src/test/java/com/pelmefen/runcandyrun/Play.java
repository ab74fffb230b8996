/*
 * Lets a person play the game by typing. main runs the one test below and exits with 0 if it
 * passes or 1 if it fails, printing each failure's trace. play builds the activity, then reads
 * commands and prints one reply for each; run maps a command to touches, timed waits, lifecycle
 * steps, a screenshot or a report of saved progress. Each change to the game ends in frame, so
 * posted work runs and the bitmap matches the state.
 */
package com.pelmefen.runcandyrun;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the real game under Robolectric, its Android host, and plays the screen. The
 * activity keeps its own update thread; every 30 ms this lets the main looper run and draws
 * GameView into a 1137 by 640 bitmap, so game units are pixels. Commands come from standard
 * input, one a line (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	/**
	 * Milliseconds slept before each draw in runFor. A wait is rounded up to whole steps: 100 ms
	 * sleeps at 0, 30, 60 and 90, so 120 ms in all.
	 */
	private static final int FRAME = 30;

	private ActivityController<GameManager> controller;
	private GameManager activity;
	private View layout;
	private final Bitmap screen = Bitmap.createBitmap(1137, 640, Bitmap.Config.ARGB_8888);

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(Play.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		// Every media source reports a 60-second length and no preparing delay, so the shadowed
		// MediaPlayer can open the game's music tracks.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// setup takes the activity through create, start and resume and makes its window visible.
		controller = Robolectric.buildActivity(GameManager.class).setup();
		activity = controller.get();
		layout = activity.findViewById(R.id.gameLayout);
		frame();
		System.out.println("started");

		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String line;
		// isFinishing is checked before each line, so a command that finishes the activity still
		// gets its reply and the loop ends at the next line.
		while ((line = input.readLine()) != null && !activity.isFinishing()) {
			String[] words = line.trim().split("\\s+");
			// A blank line splits to one empty word and is skipped.
			if (words[0].isEmpty()) {
				continue;
			}
			if (words[0].equals("quit")) {
				break;
			}
			System.out.println(run(words));
		}
		if (activity.isFinishing()) {
			System.out.println("the activity finished");
		}
		// Reached after quit, end of input or finishing.
		controller.pause().stop().destroy();
		System.out.println("destroyed");
	}

	/**
	 * Coordinates and times are read from the words after the command name; a command without
	 * enough of them throws, which ends play as a failed test.
	 */
	private String run(String[] words) throws Exception {
		switch (words[0]) {
			case "tap":
				touch(MotionEvent.ACTION_DOWN, words);
				touch(MotionEvent.ACTION_UP, words);
				return "tapped " + words[1] + " " + words[2];
			case "down":
				touch(MotionEvent.ACTION_DOWN, words);
				return "down at " + words[1] + " " + words[2];
			case "move":
				touch(MotionEvent.ACTION_MOVE, words);
				return "moved to " + words[1] + " " + words[2];
			case "up":
				touch(MotionEvent.ACTION_UP, words);
				return "up at " + words[1] + " " + words[2];
			// The finger stays down at one point while the game runs for the given time, then
			// lifts there.
			case "hold":
				touch(MotionEvent.ACTION_DOWN, words);
				runFor(Integer.parseInt(words[3]));
				touch(MotionEvent.ACTION_UP, words);
				return "held " + words[1] + " " + words[2] + " for " + words[3] + " ms";
			case "back":
				boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				frame();
				return "back " + (handled ? "handled" : "not handled") + (activity.isFinishing() ? ", the activity finishes" : "");
			case "wait":
				runFor(Integer.parseInt(words[1]));
				return "waited " + words[1] + " ms";
			case "pause":
				controller.pause();
				return "paused";
			case "resume":
				controller.resume();
				return "resumed";
			case "shot":
				frame();
				try (FileOutputStream out = new FileOutputStream(words[1])) {
					screen.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				return "saved " + words[1];
			case "state":
				return state();
			default:
				return "unknown command: " + words[0];
		}
	}

	private void touch(int action, String[] words) {
		// Coordinates go to the layout unscaled, since the bitmap is the game's own size; the
		// frame afterwards runs whatever the touch posted to the main looper.
		long time = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(time, time, action,
				Float.parseFloat(words[1]), Float.parseFloat(words[2]), 0);
		layout.dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	private void runFor(int milliseconds) throws InterruptedException {
		for (int time = 0; time < milliseconds; time += FRAME) {
			Thread.sleep(FRAME);
			frame();
		}
	}

	private void frame() {
		// idle runs what the update thread and touches posted to the main looper before the view
		// is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.gameView).draw(new Canvas(screen));
	}

	private String state() {
		// Missing keys read as their defaults, and hero flags are checked for ids 0 to 49. A reply
		// looks like: scene 10 coins 12 selectedHero 0 unlocked [0] powerups [0, 0, 0]
		// soundsEnabled true tutorShown false.
		ScenesManager scenesManager = ReflectionHelpers.getField(activity, "scenesManager");
		SharedPreferences preferences = activity.getPreferences(Activity.MODE_PRIVATE);
		List<Integer> heroes = new ArrayList<>();
		for (int i = 0; i < 50; i++) {
			if (preferences.getBoolean("hero" + i, false)) {
				heroes.add(i);
			}
		}
		return "scene " + scenesManager.getSceneCode()
				+ " coins " + preferences.getInt("coins", 0)
				+ " selectedHero " + preferences.getInt("selectedHero", 0)
				+ " unlocked " + heroes
				+ " powerups [" + preferences.getInt("powerup0", 0) + ", " + preferences.getInt("powerup1", 0)
				+ ", " + preferences.getInt("powerup2", 0) + "]"
				+ " soundsEnabled " + preferences.getBoolean("soundsEnabled", true)
				+ " tutorShown " + preferences.getBoolean("tutorShown", false);
	}
}

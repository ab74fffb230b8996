/*
 * Hosts the game. It builds the view and the scene manager, then runs a background loop that calls
 * ScenesManager.update and asks the view to redraw about every 30 ms. Touches on the layout and
 * most back presses go to the scene manager, and lifecycle events are passed to it as pause,
 * resume and destroy. The loop thread and the UI thread share the active and paused flags, which
 * is why both are volatile.
 */
package com.pelmefen.runcandyrun;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.pelmefen.runcandyrun.scenes.ScenesCodes;

public class GameManager extends Activity {

	public static final int GAME_HEIGHT = 640;
	/**
	 * Logical width, which stays -1 until GameView's first draw derives it from the screen aspect
	 * ratio.
	 */
	public static int GAME_WIDTH = -1;
	public static float GAME_SCALE = 1;
	public static final int SLEEP_TIME = 30;

	private Thread thread;
	private volatile boolean active;

	private GameView gameView;
	private ScenesManager scenesManager;
	private volatile boolean paused;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		active = true;
		paused = false;

		setContentView(R.layout.activity_game);

		gameView = findViewById(R.id.gameView);

		scenesManager = new ScenesManager(this);
		gameView.init(scenesManager);

		RelativeLayout layout = findViewById(R.id.gameLayout);

		layout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scenesManager.touch(event);
				return true;
			}
		});

		scenesManager.setScene(ScenesCodes.SCENE_INTRO_LOGO);

		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (active) {
					final long startTime = SystemClock.elapsedRealtime();

					if (!paused) {
						scenesManager.update();
						gameView.postInvalidate();
					}

					// The loop sleeps only for what is left of the frame. An update taking 12 ms
					// gives 18 ms of sleep, while one taking 45 ms gives -15, which max clamps to
					// 0.
					final long timeDiff = SLEEP_TIME - (SystemClock.elapsedRealtime() - startTime);

					try {
						Thread.sleep(Math.max(0, timeDiff));
					} catch (InterruptedException e) {
						Log.d("Thread error", e.toString());
					}
				}
			}
		});

		thread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the main intro scene, back falls through to the default Activity handling. Elsewhere
		// the scene decides, and its result reports whether the key was consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && scenesManager.getSceneCode() != ScenesCodes.SCENE_INTRO_MAIN) {
			return scenesManager.backPressed();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		scenesManager.pause();
		paused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		scenesManager.resume();
		paused = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		scenesManager.destroy();

		active = false;
		thread = null;
	}
}

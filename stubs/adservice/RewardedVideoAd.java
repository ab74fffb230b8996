package adservice;

import android.app.Activity;

/**
 * Stand-in for the rewarded-video ad service, which is not part of this project. It shows
 * nothing: a video loads at once, a shown video stays open for about two seconds of game time
 * (counted in update ticks, not by a clock), then the viewer has earned the reward and it closes.
 */
public class RewardedVideoAd {

	public interface Listener {
		void onRewarded();
		void onClosed();
	}

	/**
	 * About two seconds at the game's 33 updates per second.
	 */
	private static final int OPEN_TICKS = 66;

	private Listener listener;
	private boolean loaded;
	private int openTicks;
	private boolean paused;

	public RewardedVideoAd(Activity activity, Listener listener) {
		this.listener = listener;
	}

	public synchronized void load() {
		loaded = true;
	}

	public synchronized boolean isLoaded() {
		return loaded;
	}

	/**
	 * Opens the loaded video; with none loaded nothing happens.
	 */
	public synchronized void show() {
		if (loaded) {
			loaded = false;
			openTicks = OPEN_TICKS;
		}
	}

	public synchronized boolean isOpened() {
		return openTicks > 0;
	}

	/**
	 * One tick of the open video. Its last tick earns the reward and closes it.
	 */
	public void update() {
		boolean finished;
		synchronized (this) {
			finished = !paused && openTicks > 0 && --openTicks == 0;
		}
		if (finished && listener != null) {
			listener.onRewarded();
			listener.onClosed();
		}
	}

	public synchronized void pause() {
		paused = true;
	}

	public synchronized void resume() {
		paused = false;
	}

	/**
	 * Drops the video and the listener; nothing is reported afterwards.
	 */
	public synchronized void destroy() {
		loaded = false;
		openTicks = 0;
		listener = null;
	}
}

package com.pelmefen.runcandyrun.ad;

import android.app.Activity;

import com.pelmefen.runcandyrun.ScenesManager;

import adservice.RewardedVideoAd;

/**
 * Keeps one rewarded video loaded and hands each earned reward to the scenes. The ad service may
 * report from any thread; the reward reaches scenesManager.onRewarded() from update(), on the game
 * thread, exactly once. The boolean arguments ask for the rewarded video, the only kind used.
 */
public class VideoAdManager implements RewardedVideoAd.Listener {

	private ScenesManager scenesManager;
	private RewardedVideoAd rewardedVideoAd;
	private volatile boolean rewardEarned;

	public VideoAdManager(Activity activity, ScenesManager scenesManager) {
		this.scenesManager = scenesManager;
		rewardedVideoAd = new RewardedVideoAd(activity, this);
	}

	public void update() {
		rewardedVideoAd.update();

		if (rewardEarned) {
			rewardEarned = false;
			scenesManager.onRewarded();
		}
	}

	/**
	 * Loads a video unless one is loaded or open.
	 */
	public void checkReload(boolean rewarded) {
		if (!rewardedVideoAd.isLoaded() && !rewardedVideoAd.isOpened()) {
			rewardedVideoAd.load();
		}
	}

	public boolean isVideoLoaded(boolean rewarded) {
		return rewardedVideoAd.isLoaded();
	}

	public void showVideo(boolean rewarded) {
		rewardedVideoAd.show();
	}

	public boolean isVideoOpened(boolean rewarded) {
		return rewardedVideoAd.isOpened();
	}

	@Override
	public void onRewarded() {
		rewardEarned = true;
	}

	@Override
	public void onClosed() {
		// The next video is loaded as soon as the last one is gone.
		rewardedVideoAd.load();
	}

	public void pause() {
		rewardedVideoAd.pause();
	}

	public void resume() {
		rewardedVideoAd.resume();
	}

	public void destroy() {
		rewardedVideoAd.destroy();
	}
}

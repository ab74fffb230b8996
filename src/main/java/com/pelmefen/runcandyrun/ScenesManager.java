/*
 * Holds the one active scene and the shared services it uses. It forwards input, per-frame
 * updates, drawing, back presses and ad rewards to that scene, each guarded against there being
 * none. setScene destroys the old scene before building the new one from its code. The game loop
 * thread drives update while the view's onDraw drives redraw, and the canvas scale set by the view
 * lives in canvasPositions for scenes to read.
 */
package com.pelmefen.runcandyrun;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.ad.VideoAdManager;
import com.pelmefen.runcandyrun.misc.CanvasPositions;
import com.pelmefen.runcandyrun.misc.GameSounds;
import com.pelmefen.runcandyrun.misc.ResourcesManager;
import com.pelmefen.runcandyrun.misc.SettingsManager;
import com.pelmefen.runcandyrun.misc.SoundsManager;
import com.pelmefen.runcandyrun.scenes.IScene;
import com.pelmefen.runcandyrun.scenes.ScenesCodes;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.introAbout.IntroAbout;
import com.pelmefen.runcandyrun.scenes.introGameOver.IntroGameOver;
import com.pelmefen.runcandyrun.scenes.introHeroUnlocked.IntroHeroUnlocked;
import com.pelmefen.runcandyrun.scenes.introLogo.IntroLogo;
import com.pelmefen.runcandyrun.scenes.introMain.IntroMain;
import com.pelmefen.runcandyrun.scenes.introTutor.IntroTutor;
import com.pelmefen.runcandyrun.scenes.introWelcome.IntroWelcome;
import com.pelmefen.runcandyrun.scenes.menuCharacters.MenuCharacters;
import com.pelmefen.runcandyrun.scenes.menuPowerups.MenuPowerups;
import com.pelmefen.runcandyrun.scenes.menuSettings.MenuSettings;

public class ScenesManager {

	private IScene scene = null;
	private int sceneCode;

	/**
	 * Offset and scale of the 640-high logical area on the canvas. GameView sets it to offset 0,0
	 * with the height-derived scale.
	 */
	public CanvasPositions canvasPositions = new CanvasPositions();

	public VideoAdManager videoAdManager;
	public SettingsManager settingsManager;
	public SoundsManager soundsManager;
	private GameSounds gameSounds;
	public ResourcesManager resourcesManager;

	/**
	 * Order matters here. Settings are read before the sound manager so it starts with the stored
	 * sound flag, and GameSounds exists before ResourcesManager takes it. Sounds are loaded last.
	 */
	public ScenesManager(Activity activity) {
		videoAdManager = new VideoAdManager(activity, this);
		settingsManager = new SettingsManager(activity);

		soundsManager = new SoundsManager(activity, settingsManager.soundsEnabled);
		gameSounds = new GameSounds(soundsManager);

		resourcesManager = new ResourcesManager(activity, gameSounds);
		gameSounds.loadSounds();
	}

	/**
	 * The old scene is destroyed and dropped before the new one is built, and a GC is requested so
	 * its resources can be reclaimed. A code with no matching case leaves scene null while
	 * sceneCode still records it, so the forwarding methods then do nothing.
	 */
	public void setScene(int code) {
		if (scene != null) {
			scene.destroy();
			scene = null;
			System.gc();
		}

		sceneCode = code;

		switch (code) {
			case ScenesCodes.SCENE_INTRO_LOGO:
				scene = new IntroLogo(this);
				break;

			case ScenesCodes.SCENE_INTRO_MAIN:
				scene = new IntroMain(this);
				break;

			case ScenesCodes.SCENE_INTRO_WELCOME:
				scene = new IntroWelcome(this);
				break;

			case ScenesCodes.SCENE_INTRO_GAME_OVER:
				scene = new IntroGameOver(this);
				break;

			case ScenesCodes.SCENE_INTRO_HERO_UNLOCKED:
				scene = new IntroHeroUnlocked(this);
				break;

			case ScenesCodes.SCENE_INTRO_ABOUT:
				scene = new IntroAbout(this);
				break;

			case ScenesCodes.SCENE_INTRO_TUTOR:
				scene = new IntroTutor(this);
				break;

			case ScenesCodes.SCENE_MENU_CHARACTERS:
				scene = new MenuCharacters(this);
				break;

			case ScenesCodes.SCENE_MENU_POWERUPS:
				scene = new MenuPowerups(this);
				break;

			case ScenesCodes.SCENE_MENU_SETTINGS:
				scene = new MenuSettings(this);
				break;

			case ScenesCodes.SCENE_GAME:
				scene = new Game(this);
				break;
		}
	}

	public boolean backPressed() {
		// With no scene, the back press counts as handled.
		return scene == null || scene.backPressed();
	}

	public int getSceneCode() {
		return sceneCode;
	}

	public void touch(MotionEvent event) {
		if (scene != null) {
			scene.touch(event);
		}
	}

	public void onRewarded() {
		if (scene != null) {
			scene.onRewarded();
		}
	}

	public void update() {
		videoAdManager.update();

		if (scene != null) {
			scene.update();
		}
	}

	public void pause() {
		soundsManager.pause();
		videoAdManager.pause();
	}

	public void resume() {
		soundsManager.resume();
		videoAdManager.resume();
	}

	public void setCanvasPositions(int x, int y, float scale) {
		canvasPositions.x = x;
		canvasPositions.y = y;
		canvasPositions.scale = scale;
	}

	public void redraw(Canvas canvas) {
		if (canvas != null && scene != null && !scene.isDestroyed()) {
			scene.redraw(canvas);
		}
	}

	/**
	 * Releases ad and sound resources; the activity calls this from onDestroy.
	 */
	public void destroy() {
		videoAdManager.destroy();
		gameSounds.destroy();
		soundsManager.unloadAll();
	}
}

/*
 * Runs the settings menu scene: three sprite buttons in a row plus a back control from
 * MainControls. touch() feeds events through the swipe controller and tracks which button is
 * pressed while the finger stays within touch distance. On release it calls releaseTouch() to
 * toggle sound, open the about scene or go back. update() eases button scales toward their pressed
 * size and, while the middle button is held, advances a counter that resets progress on its last
 * frame. redraw() paints everything from this shared state.
 */
package com.pelmefen.runcandyrun.scenes.menuSettings;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.pelmefen.runcandyrun.GameManager;
import com.pelmefen.runcandyrun.R;
import com.pelmefen.runcandyrun.ScenesManager;
import com.pelmefen.runcandyrun.misc.AnimatedElement;
import com.pelmefen.runcandyrun.misc.Common;
import com.pelmefen.runcandyrun.misc.SwipeController;
import com.pelmefen.runcandyrun.scenes.SScene;
import com.pelmefen.runcandyrun.scenes.ScenesCodes;
import com.pelmefen.runcandyrun.scenes.common.MainControls;

public class MenuSettings extends SScene
{
	private final int BUTTONS_COUNT = 3;

	private SceneResources sceneResources;
	private MainControls mainControls;
	
	private float animationTime;
	/**
	 * Hold-to-reset counter with 6 frames; it advances only while button 1 stays pressed and is
	 * zeroed when the press ends or moves off.
	 */
	private AnimatedElement resetProgressTime;
	
	private Point [] buttonsPositions;
	private String [] buttonsTitle;
	private int [] buttonsIcons, buttonsColors;
	private float [] buttonsScale;
	/**
	 * Index of the button under the current press, or -1 for none; touch() recomputes it on every
	 * non-release event, and update() and releaseTouch() read it.
	 */
	private int clickedButton;
	
	public MenuSettings(ScenesManager pScenesManager)
	{
		super(pScenesManager);
		
		sceneResources = new SceneResources(resourcesManager);
		
		mainControls = new MainControls(sceneResources.controlsMain, new int[] {MainControls.NONE, MainControls.BUTTON_BACK, MainControls.NONE});
		
		animationTime = 0;		
		resetProgressTime = new AnimatedElement();
		resetProgressTime.totalFrames = 6;
		resetProgressTime.frameSpeed = 0.03f;
		
		// The middle button lands on the screen centre: x = (w + 10) * i + GAME_WIDTH/2 - w - 10,
		// so i = 1 gives GAME_WIDTH/2, and with w = 100 the other two sit 110 px to either side.
		int offsetX = GameManager.GAME_WIDTH / 2 - sceneResources.menuButtons.width - 10;
		buttonsPositions = new Point[BUTTONS_COUNT];
		for (int i = 0; i < buttonsPositions.length; i++)
		{
			buttonsPositions[i] = new Point((sceneResources.menuButtons.width + 10) * i + offsetX, 320);
		}
		
		buttonsTitle = new String[BUTTONS_COUNT];
		buttonsTitle[0] = resourcesManager.getText(R.string.settings_sound);
		buttonsTitle[1] = resourcesManager.getText(R.string.settings_reset);
		buttonsTitle[2] = resourcesManager.getText(R.string.settings_about);
		
		buttonsIcons = new int[BUTTONS_COUNT];
		// Icon frame follows the current sound state; releaseTouch() recomputes it the same way
		// after toggling.
		buttonsIcons[0] = soundsManager.getEnabled()? 4: 5;
		buttonsIcons[1] = 6;
		buttonsIcons[2] = 7;
		
		buttonsColors = new int[BUTTONS_COUNT];
		buttonsColors[0] = 3;
		// The reset button takes another color frame once reset is no longer allowed; update()
		// switches to that frame right after resetting.
		buttonsColors[1] = settingsManager.resetAllowed()? 2: 4;
		buttonsColors[2] = 1;
		
		buttonsScale = new float[BUTTONS_COUNT];
		buttonsScale[0] = 1;
		buttonsScale[1] = 1;
		buttonsScale[2] = 1;
		
		clickedButton = -1;
	}
	
	/**
	 * Buttons are drawn centred on their position, so the hit box is the unscaled sprite rectangle
	 * shifted by half its width and height.
	 */
	private boolean checkButtonCollision(int id, int touchX, int touchY)
	{
		return Common.checkPointCollision(touchX, touchY, buttonsPositions[id].x - sceneResources.menuButtons.width / 2, 
				buttonsPositions[id].y - sceneResources.menuButtons.height / 2, sceneResources.menuButtons.width, sceneResources.menuButtons.height);
	}
	
	@Override
	public void touch(MotionEvent event)
	{
		if (!isAnimated())
		{
			int touchType = swipeController.touch(event);
			if (touchType == SwipeController.TOUCH_UP)
			{
				// An action fires only if the finger stayed within touch distance, so a swipe
				// cancels it; then all press state, including the hold counter, is cleared.
				if (swipeController.inTouchDistance()) releaseTouch();
				clickedButton = -1;
				mainControls.reset();
				resetProgressTime.setFrame(0);
				swipeController.resetTouch();
			}
			else
			{
				mainControls.checkTouch(swipeController.inTouchDistance(), swipeController.currentTouchX, swipeController.currentTouchY);
				// Cleared before hit testing so that sliding off a button drops the press; menu
				// buttons are tested only when no main control is pressed.
				clickedButton = -1;
				if (swipeController.inTouchDistance() && !mainControls.isAnyButtonClicked())
				{
					for (int i = 0; i < buttonsPositions.length; i++)
					{
						if (checkButtonCollision(i, swipeController.currentTouchX, swipeController.currentTouchY))
							clickedButton = i;
					}
				}
			}
		}
	}
	
	/**
	 * The back control takes priority and returns early. Button 1 has no case here because reset
	 * happens only by holding it in update().
	 */
	private void releaseTouch()
	{
		if (mainControls.isButtonClicked(MainControls.BUTTON_BACK))
		{
			gameSounds.playSound(gameSounds.soundClick);
			close(ScenesCodes.SCENE_INTRO_MAIN);
			return;
		}
		
		if (clickedButton != -1) gameSounds.playSound(gameSounds.soundClick);
		switch (clickedButton)
		{
			case 0:
				soundsManager.setEnabled(!soundsManager.getEnabled());
				gameSounds.playSound(gameSounds.soundClick);
				buttonsIcons[0] = soundsManager.getEnabled()? 4: 5;
				settingsManager.soundsEnabled = soundsManager.getEnabled();
				settingsManager.saveState();
				break;
			case 2:
				close(ScenesCodes.SCENE_INTRO_ABOUT);
				break;
		}
	}
	
	@Override
	public boolean backPressed()
	{
		if (!isAnimated()) close(ScenesCodes.SCENE_INTRO_MAIN);
		return false;
	}
	
	@Override
	public void update()
	{
		super.update();
		
		// Phase for the cosine cloud sway in redraw().
		animationTime += 0.02f;
		
		for (int i = 0; i < buttonsScale.length; i++)
		{
			float targetScale = clickedButton == i? 0.9f: 1;
			// Each update closes half the remaining gap, e.g. from 1 toward 0.9: 0.95, 0.925,
			// 0.9125.
			buttonsScale[i] += (targetScale - buttonsScale[i]) * 0.5f;
		}
		
		if (clickedButton == 1)
		{
			resetProgressTime.updateFramesInc(true);
			// The resetAllowed() check keeps the reset from repeating while the button stays held
			// on the last frame.
			if (resetProgressTime.currentFrame == resetProgressTime.totalFrames - 1 && settingsManager.resetAllowed())
			{
				settingsManager.resetStatus();
				buttonsColors[1] = 4;
			}
		}
		else if (resetProgressTime.currentFrame > 0)
		{
			resetProgressTime.setFrame(0);
		}
		
		mainControls.update();
	}
	
	@Override
	public void redraw(Canvas canvas)
	{
		float cosTime = (float) Math.cos(animationTime);
		
		sceneResources.blue.rect(canvas, 0, 0, GameManager.GAME_WIDTH, GameManager.GAME_HEIGHT, 0, new Point(0, 0));
		
		int offsetClouds = GameManager.GAME_WIDTH / 2;
		// Both clouds sway together up to 10 px either way.
		sceneResources.clouds.draw(canvas, offsetClouds - 400 + (int) (cosTime * 10), 180, 0);
		sceneResources.clouds.draw(canvas, offsetClouds + 250 + (int) (cosTime * 10), 250, 1);

		for (int i = 0; i < buttonsPositions.length; i++)
		{
			PointF scale = new PointF(buttonsScale[i], buttonsScale[i]);
			sceneResources.menuButtons.draw(canvas, buttonsPositions[i].x, buttonsPositions[i].y, buttonsColors[i], scale, 0, null, new PointF(0.5f, 0.5f), 0);
			sceneResources.menuIcons.draw(canvas, buttonsPositions[i].x + 3, buttonsPositions[i].y + 3, buttonsIcons[i], scale, 0, null, new PointF(0.5f, 0.5f), 0);
			resourcesManager.defaultFont.textOut(canvas, buttonsPositions[i].x, buttonsPositions[i].y + sceneResources.menuButtons.height / 2 + 5, 
					buttonsTitle[i], 0, -15, 1, 0.5f);
			if (i == 1 && settingsManager.resetAllowed())
			{
				// Countdown is totalFrames - currentFrame - 1: it shows 5 at frame 0 and 0 on the
				// frame that triggers the reset.
				resourcesManager.defaultFont.textOut(canvas, buttonsPositions[i].x, 
						buttonsPositions[i].y - sceneResources.menuButtons.height / 2 - 70, 
						resourcesManager.getText(R.string.settings_hold) + "\n" + 
						(resetProgressTime.totalFrames - resetProgressTime.currentFrame - 1) + 
							" " + resourcesManager.getText(R.string.seconds), 0, -15, 1, 0.5f);
			}
		}
		
		resourcesManager.defaultFont.singleLineOut(canvas, GameManager.GAME_WIDTH / 2, 40, 
				resourcesManager.getText(R.string.settings_title), 1, 1);
		mainControls.redraw(canvas);
		
		// Called last so the base scene draws over this scene's content.
		super.redraw(canvas);
	}
}

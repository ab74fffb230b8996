/*
 * Draws the current scene each frame and keeps the shared logical width and scale in GameManager
 * and ScenesManager up to date, working them out from the canvas size.
 */
package com.pelmefen.runcandyrun;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class GameView extends View {

	private ScenesManager manager;

	private float canvasScale = 0;
	private float lastHeight = 0;

	public GameView(Context context) {
		super(context);
		setKeepScreenOn(true);
		setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void init(ScenesManager scenesManager) {
		manager = scenesManager;
	}

	private void tryResetCanvas(Canvas canvas) {
		// Height is fixed at 640 logical units, so width follows the aspect ratio. A 1920x1080
		// canvas gives 1920*640/1080 = 1137 after integer division and a scale of 1.6875.
		final int canvasWidth = canvas.getWidth() * GameManager.GAME_HEIGHT / canvas.getHeight();

		if (lastHeight != canvas.getHeight() || canvasWidth != GameManager.GAME_WIDTH || canvasScale == 0) {
			lastHeight = canvas.getHeight();
			canvasScale = canvas.getHeight() / (float)GameManager.GAME_HEIGHT;
			manager.setCanvasPositions(0, 0, canvasScale);

			GameManager.GAME_WIDTH = canvasWidth;
			GameManager.GAME_SCALE = canvasScale;
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (manager != null) {
			tryResetCanvas(canvas);
			manager.redraw(canvas);
		}
	}
}

/*
 * Checks the shared helpers and the game code that rests on them: Common's mod, hit boxes, angle
 * steps and rotation, Range, the AnimatedElement frame counters, EyeAnimation and CurvedLine, then
 * level height steps and a falling item inside a real run started by GameHost.run(). DrawFont's
 * alignment and wrapping are judged from the pixels it draws into bitmaps, using inkColumns to
 * find the first and last inked columns.
 */
package com.pelmefen.runcandyrun.misc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;

import com.pelmefen.runcandyrun.GameHost;
import com.pelmefen.runcandyrun.scenes.game.Game;
import com.pelmefen.runcandyrun.scenes.game.common.EyeAnimation;
import com.pelmefen.runcandyrun.scenes.game.elements.ElementHeroItem;
import com.pelmefen.runcandyrun.scenes.game.levels.LevelPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules that the jobs rest on: hit boxes, angles, frame counters, the ground's curve, the
 * bitmap font, and the terrain and eye timers that use them.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {

	@Test
	public void modWrapsNegativeValuesIntoRange() {
		// Results stay in 0 to 359 for modulus 360, even from negatives: -30 gives 330, -720 gives
		// 0 and 370 gives 10.
		assertEquals(330, Common.mod(-30, 360));
		assertEquals(0, Common.mod(-720, 360));
		assertEquals(10, Common.mod(370, 360));
	}

	@Test
	public void hitBoxesIncludeTheirEdgesOnly() {
		// A 120 by 120 button centred on (1077, 60).
		assertTrue(Common.checkButtonCollision(1077, 60, 120, 120, 1017, 0));
		assertTrue(Common.checkButtonCollision(1077, 60, 120, 120, 1137, 120));
		assertFalse(Common.checkButtonCollision(1077, 60, 120, 120, 1016, 60));
		assertFalse(Common.checkButtonCollision(1077, 60, 120, 120, 1077, 121));
		// A 100 by 100 box whose top-left is (150, 250).
		assertTrue(Common.checkPointCollision(150, 350, 150, 250, 100, 100));
		assertFalse(Common.checkPointCollision(251, 300, 150, 250, 100, 100));
		assertFalse(Common.checkPointCollision(200, 249, 150, 250, 100, 100));
	}

	@Test
	public void anglesStepTheShortWayAcrossTheWrap() {
		// a and b lie 0.01 on either side of pi, so the short step between them is 0.02 across the
		// wrap rather than nearly 2 pi; moving a by half that step along getAnglesDir leaves 0.01.
		float a = (float) Math.PI - 0.01f;
		float b = (float) -Math.PI + 0.01f;
		assertEquals(0.02f, Common.getAnglesStep(a, b), 1e-4);
		float moved = a - Common.getAnglesStep(a, b) * 0.5f * Common.getAnglesDir(a, b);
		assertEquals(0.01f, Common.getAnglesStep(moved, b), 1e-4);

		// From 350 degrees toward 0 the short way goes up through 360.
		float rad = (float) Math.toRadians(350);
		// Subtracting step times direction moves an angle toward its target, and from 350 degrees
		// the result must exceed 350 degrees.
		assertTrue(rad - Common.getAnglesStep(rad, 0) * Common.getAnglesDir(rad, 0) > rad);
	}

	@Test
	public void rotatePointTurnsAsSpritesAreTurned() {
		// Android's Matrix rotated by 40 degrees is the reference; rotatePoint, given radians,
		// must land within 0.001 of it.
		float[] point = {30, -10};
		Matrix matrix = new Matrix();
		matrix.postRotate(40);
		matrix.mapPoints(point);
		PointF rotated = Common.rotatePoint(30, -10, (float) Math.toRadians(40));
		assertEquals(point[0], rotated.x, 1e-3);
		assertEquals(point[1], rotated.y, 1e-3);
	}

	@Test
	public void rangeIncludesBothEnds() {
		boolean upperSeen = false;
		// Over 300 draws from Range(2, 4) every value lies in 2 to 4 and 4 appears at least once;
		// a range of a single value returns it.
		for (int i = 0; i < 300; i++) {
			int value = new Range(2, 4).getRandomValue();
			assertTrue(value >= 2 && value <= 4);
			upperSeen |= value == 4;
		}
		assertTrue(upperSeen);
		assertEquals(3, new Range(3, 3).getRandomValue());
	}

	@Test
	public void frameCountersLoopStopAndRunOn() {
		AnimatedElement single = new AnimatedElement();
		// With totalFrames left unset, looping stays on frame 0.
		single.updateFramesLoop();
		single.updateFramesLoop();
		assertEquals(0, single.currentFrame);

		AnimatedElement loop = new AnimatedElement();
		// With three frames each call steps one frame on, and frame 2 wraps to 0.
		loop.totalFrames = 3;
		int[] frames = new int[4];
		for (int i = 0; i < 4; i++) {
			loop.updateFramesLoop();
			frames[i] = loop.currentFrame;
		}
		assertArrayEquals(new int[]{1, 2, 0, 1}, frames);

		AnimatedElement stop = new AnimatedElement();
		stop.totalFrames = 6;
		// At speed 0.03, 166 calls give 166 × 0.03 = 4.98, so frame 4; 100 more calls stop at 5,
		// the last of six, when updateFramesInc is passed true.
		stop.frameSpeed = 0.03f;
		for (int i = 0; i < 166; i++) {
			stop.updateFramesInc(true);
		}
		assertEquals(4, stop.currentFrame);
		for (int i = 0; i < 100; i++) {
			stop.updateFramesInc(true);
		}
		assertEquals(5, stop.currentFrame);

		AnimatedElement runOn = new AnimatedElement();
		// Passed false it runs past the last of five frames: six calls at the default step of one
		// give frame 6.
		runOn.totalFrames = 5;
		for (int i = 0; i < 6; i++) {
			runOn.updateFramesInc(false);
		}
		assertEquals(6, runOn.currentFrame);
	}

	@Test
	public void roundTripGoesBackAndForth() {
		AnimatedElement worm = new AnimatedElement();
		worm.totalFrames = 3;
		int[] frames = new int[7];
		for (int i = 0; i < 7; i++) {
			// The round trip bounces between 0 and the last frame, 1, 2, 1, 0, then climbs again.
			worm.updateFramesRound();
			frames[i] = worm.currentFrame;
		}
		assertArrayEquals(new int[]{1, 2, 1, 0, 1, 2, 1}, frames);
	}

	@Test
	public void eyesKeepBlinking() {
		// Across 1000 updates the eye must leave frame 0 at least four times; EyeAnimation(6, 0)
		// starts on frame 0.
		EyeAnimation eye = new EyeAnimation(6, 3);
		int blinks = 0;
		int last = 0;
		for (int i = 0; i < 1000; i++) {
			eye.update();
			if (last == 0 && eye.currentFrame > 0) {
				blinks++;
			}
			last = eye.currentFrame;
		}
		assertTrue(blinks >= 4);
		assertEquals(0, new EyeAnimation(6, 0).currentFrame);
	}

	@Test
	public void curvedLineKeepsTheControlPointsAndTheirCount() {
		// Seven control points give 61 curve points, ten per span plus the last, the same count a
		// straight line gets; every tenth point equals its control point but is a new object, and
		// control[0] is left unchanged.
		Point[] control = {new Point(30, -20), new Point(0, 50), new Point(0, 100), new Point(500, 100),
				new Point(1000, 300), new Point(1000, 150), new Point(970, -20)};
		Point[] curve = CurvedLine.calc(control);
		Point[] line = new Point[7];
		for (int i = 0; i < line.length; i++) {
			line[i] = new Point(i * 100, 0);
		}
		assertEquals(CurvedLine.calc(line).length, curve.length);
		assertEquals(61, curve.length);
		for (int i = 0; i < control.length; i++) {
			assertEquals(control[i], curve[i * 10]);
			assertTrue(curve[i * 10] != control[i]);
		}
		assertEquals(new Point(30, -20), control[0]);
	}

	@Test
	public void heightStepsVaryBetweenTheLevelsMinimumAndMaximum() {
		GameHost host = new GameHost();
		Game game = host.run();
		boolean belowMaximum = false;
		for (int part = 0; part < 30; part++) {
			// Parts are built 30 times because their heights vary; steps whose ends both lie
			// strictly between 100 and 400 must change by 100 to 200, and one below 200 shows they
			// are not all the maximum.
			LevelPart levelPart = new LevelPart(game, 5000, game.levelSettings.getPartInfo(1, 5000), 250);
			// Every tenth curve point is a step's control point; steps start at index 3.
			for (int i = 4; (i + 1) * 10 < levelPart.groundPoints.length - 20; i++) {
				int from = levelPart.groundPoints[(i - 1) * 10].y;
				int to = levelPart.groundPoints[i * 10].y;
				int step = Math.abs(to - from);
				if (step > 0 && from > 100 && from < 400 && to > 100 && to < 400) {
					assertTrue(step >= 100 && step <= 200);
					belowMaximum |= step < 200;
				}
			}
		}
		assertTrue(belowMaximum);
	}

	@Test
	public void aFallingElementComesToRestOnTheGroundNotInIt() {
		GameHost host = new GameHost();
		Game game = host.run();
		host.frames(30);
		double x = game.baseHero.getX() + 300;
		// The item starts 300 ahead of the hero and 200 above the ground there, with no direction,
		// and gets 100 updates to fall.
		ElementHeroItem item = new ElementHeroItem(game, x, game.gameLevel.checkGround(x).y - 200, 2, 0, 0, 0);
		item.setDirection(0, 0);
		for (int i = 0; i < 100; i++) {
			item.update();
		}
		// The item's radius is 30: its lowest point stays out of the ground, a few pixels above it.
		int restX = (int) (double) ReflectionHelpers.<Double>getField(item, "x");
		int restY = (int) (double) ReflectionHelpers.<Double>getField(item, "y");
		assertFalse(game.gameLevel.hitTestGround(restX, restY + 30));
		assertTrue(game.gameLevel.hitTestGround(restX, restY + 35));
	}

	/**
	 * Scans column by column and breaks at the first inked pixel in each, so left becomes the
	 * first and right the last column with any ink; with no ink both stay -1.
	 */
	private static int[] inkColumns(Bitmap bitmap) {
		int left = -1, right = -1;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (Color.alpha(bitmap.getPixel(x, y)) > 0) {
					if (left < 0) {
						left = x;
					}
					right = x;
					break;
				}
			}
		}
		return new int[]{left, right};
	}

	@Test
	public void fontAlignsOnTheGivenPoint() {
		DrawFont font = new GameHost().scenes.resourcesManager.defaultFont;
		int[] left = new int[2], centre = new int[2], right = new int[2];
		int align = 0;
		// align counts 0, 1 and 2 across the passes, so "HOLD" is drawn at x 500 with each
		// alignment in turn into left, centre and right.
		for (int[] ink : new int[][]{left, centre, right}) {
			Bitmap bitmap = Bitmap.createBitmap(1000, 64, Bitmap.Config.ARGB_8888);
			font.singleLineOut(new Canvas(bitmap), 500, 0, "HOLD", align++, 1);
			int[] found = inkColumns(bitmap);
			ink[0] = found[0];
			ink[1] = found[1];
		}
		int width = font.getTextWidth("HOLD");
		// Left-aligned ink starts within 10 of 500 and ends inside one text width; right-aligned
		// ink ends before 500 and starts within a width of it; centred ink's middle lies within 10
		// of 500.
		assertTrue(left[0] >= 500 && left[0] < 510 && left[1] < 500 + width);
		assertTrue(right[1] < 500 && right[0] >= 500 - width);
		assertEquals(500, (centre[0] + centre[1]) / 2, 10);
	}

	@Test
	public void fontWrapsAtWordsAndSubstitutesLookAlikes() {
		DrawFont font = new GameHost().scenes.resourcesManager.defaultFont;
		Bitmap bitmap = Bitmap.createBitmap(1000, 256, Bitmap.Config.ARGB_8888);
		// maxWidth fits "coins to" only, so "double" wraps: the first 64-pixel row ends before
		// maxWidth, the second row has ink and everything from 128 down is blank.
		int maxWidth = font.getTextWidth("coins to");
		font.textOut(new Canvas(bitmap), 0, 0, "coins to double", 0, maxWidth, 0, 1);
		assertTrue(inkColumns(Bitmap.createBitmap(bitmap, 0, 0, 1000, 64))[1] < maxWidth);
		assertTrue(inkColumns(Bitmap.createBitmap(bitmap, 0, 64, 1000, 64))[0] >= 0);
		assertEquals(-1, inkColumns(Bitmap.createBitmap(bitmap, 0, 128, 1000, 128))[0]);

		// The escaped letters must measure exactly as HOPE, the look-alikes the test name refers
		// to, and the # in A#A adds 33 to the width of AA.
		assertEquals(font.getTextWidth("HOPE"), font.getTextWidth("\u041d\u041e\u0420\u0415"));
		assertEquals(font.getTextWidth("AA") + 33, font.getTextWidth("A#A"));
	}
}

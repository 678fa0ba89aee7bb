/*
 * Shows that a game in progress outlives its activity. After a pause the application context holds
 * the state, statistics, operation, target and the same CMatrix, and a new GameActivity shows them
 * again. After a rotation the same GameView and board remain and play goes on. The setup plays no
 * move: it loads a two-tile board and counters for one XOR hit and one miss, then draws once.
 */
package com.brilero.xorgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.brilero.xorgame.tilematrix.CMatrix;
import com.norrovio.framework.globalcontext.CApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class GameKeptTest {

	/**
	 * The same twelve counters the setup passes to setStatistics; index 8 is the hit count and
	 * index 9 the miss count that the tests read.
	 */
	private static final int[] STATISTICS = {0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0};

	private ActivityController<GameActivity> controller;
	private GameView view;
	private CMatrix matrix;

	/** Two tiles, one XOR hit and one miss, operation XOR (4), target 1. */
	@Before
	public void playAGame() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		view = (GameView) ViewDriver.content(controller.get());
		view.setStatistics(0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0);
		matrix = ViewDriver.board(view, new int[] {0, 0, 1}, new int[] {0, 1, 0});
		// Draws one frame before any test pauses or rotates the activity.
		ViewDriver.texts(view);
	}

	@Test
	public void pauseStoresTheGameAndANewGameActivityRestoresIt() {
		// The pause is the only lifecycle step taken before the context is read, so it alone must
		// hand the game over.
		controller.pause();

		CApplicationContext appCtx = (CApplicationContext) RuntimeEnvironment.getApplication();
		assertTrue(appCtx.getState());
		assertArrayEquals(STATISTICS, appCtx.getStatistics());
		assertEquals(4, appCtx.getOperation());
		assertEquals(1, appCtx.getResult());
		// assertSame requires the context to keep the very matrix object the view played on.
		assertSame(matrix, appCtx.getGameMatrix());

		GameView restored = (GameView) ViewDriver.content(Robolectric.buildActivity(GameActivity.class).setup().get());
		String texts = ViewDriver.texts(restored);
		assertSame(matrix, restored.getGameMatrix());
		// Restoring must leave the list of the two placed tiles as it was.
		assertEquals(2, matrix.getLenExcTile());
		assertArrayEquals(STATISTICS, restored.getStatistics());
		// 50 % is one hit out of one hit plus one miss, taken from counters 8 and 9.
		assertTrue(texts.contains("XOR: 50 %"));
		assertEquals(4, restored.getOperation());
		assertEquals(1, restored.getResult());
	}

	/** Landscape 1280 x 720: the grid starts at (569, 9), so cell (row, col) is centred at (623 + 99 col, 63 + 99 row). */
	@Test
	public void aRotationKeepsTheSameViewAndGame() {
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		// The main looper is idled so the configuration change completes before the view is
		// examined.
		shadowOf(Looper.getMainLooper()).idle();

		// The same view instance must still be the content after the change, not just an equal
		// game.
		assertSame(view, ViewDriver.content(controller.get()));
		assertEquals(1280, view.getWidth());
		ViewDriver.texts(view);
		// (623, 63) is cell (0, 0), which holds the 1. The release at x 722 + 45 aims at cell (0,
		// 1), centred at 623 + 99 = 722, with the 45 px corner offset that dragged tiles are
		// dropped by.
		ViewDriver.touch(view, MotionEvent.ACTION_DOWN, 623, 63);
		ViewDriver.touch(view, MotionEvent.ACTION_UP, 722 + 45, 63 + 45);
		assertSame(matrix, view.getGameMatrix());
		// 1 XOR 0 = 1 meets the target, so the move is accepted and the hit counter rises from 1
		// to 2.
		assertEquals(1, matrix.getGrid()[0][1].getTileVal());
		assertEquals(2, view.getStatistics()[8]);
	}
}

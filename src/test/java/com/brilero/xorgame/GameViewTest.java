/*
 * Plays the portrait game screen by touch and checks the board, counters, target and drawn texts
 * after each kind of gesture. The gestures are an accepted drop, a wrong drop, drops on an empty
 * cell or off the board, a press on an empty cell, filling the last cell, and New with its confirm
 * dialog. Each test starts a fresh GameActivity, and most load their own board through board. They
 * then drag with DOWN, MOVE and UP and redraw, so the returned texts are what that frame printed.
 * A cell value of -1 means empty.
 */
package com.brilero.xorgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;

import com.brilero.xorgame.tilematrix.CMatrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Portrait 720 x 1280: tiles are 90 px with 9 px between them, so cell (row, col) is centred at
 * (63 + 99 col, 63 + 99 row); the New button is centred at (360, 1217).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class GameViewTest {

	/**
	 * Twelve zero counters: what getStatistics returns when no move has been judged, or after a
	 * level ends.
	 */
	private static final int[] NO_STATISTICS = new int[12];

	private GameView view;
	private CMatrix matrix;

	@Before
	public void startGame() {
		view = (GameView) ViewDriver.content(Robolectric.buildActivity(GameActivity.class).setup().get());
	}

	/** Puts the given {row, col, value} tiles on an empty board, under XOR with target 1, and draws it. */
	private void board(int[]... tiles) {
		matrix = ViewDriver.board(view, tiles);
		// Draws one frame so the loaded board is on screen before the test drags.
		ViewDriver.texts(view);
	}

	private static int centre(int cell) {
		// A 90 px tile's centre sits 45 px past its start and the first tile starts at 18; each
		// further cell adds 90 + 9 = 99, so cell 3 is at 63 + 297 = 360.
		return 63 + 99 * cell;
	}

	/** The finger lifts at the dragged tile's bottom-right corner, so it drops at x + 45, y + 45. */
	private String drag(int fromX, int fromY, int toX, int toY) {
		ViewDriver.touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
		// The move and release go to (toX + 45, toY + 45), so passing a cell centre as (toX, toY)
		// drops the tile onto that cell.
		ViewDriver.touch(view, MotionEvent.ACTION_MOVE, toX + 45, toY + 45);
		ViewDriver.touch(view, MotionEvent.ACTION_UP, toX + 45, toY + 45);
		return ViewDriver.texts(view);
	}

	private int value(int row, int col) {
		return view.getGameMatrix().getGrid()[row][col].getTileVal();
	}

	private int tiles() {
		int count = 0;
		// Walks all 49 cells of the 7 x 7 board, with cell = row * 7 + col; a value of -1 counts
		// as empty.
		for (int cell = 0; cell < 49; cell++) {
			count += value(cell / 7, cell % 7) == -1 ? 0 : 1;
		}
		return count;
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idles the main looper so the work queued by the button's click runs before the redraw.
		shadowOf(Looper.getMainLooper()).idle();
		ViewDriver.texts(view);
	}

	@Test
	public void aNewGameShowsFourAlternatingTilesTheHeaderAndTheStatistics() {
		String texts = ViewDriver.texts(view);

		CMatrix seeded = view.getGameMatrix();
		assertEquals(4, seeded.getLenExcTile());
		for (int i = 0; i < 4; i++) {
			// getExcTile gives a cell index, row * 7 + col; by (i + 1) % 2 the four seeded tiles
			// must read 1, 0, 1, 0.
			int cell = seeded.getExcTile(i);
			assertEquals((i + 1) % 2, value(cell / 7, cell % 7));
		}
		assertEquals(4, tiles());
		// The header prints " = " and then the target, each on its own line.
		assertTrue(texts.contains(" = \n" + view.getResult() + "\n"));
		for (String operation : new String[] {"AND", "NAND", "OR", "NOR", "XOR", "XNOR"}) {
			assertTrue(texts.contains("\n" + operation + ": 0 %\n"));
		}
		assertTrue(texts.contains("Statistics"));
	}

	@Test
	public void anAcceptedMoveCountsAHitAddsTwoTilesAndFlipsTheTarget() {
		board(new int[] {0, 0, 1}, new int[] {0, 1, 0});

		// Drags the 1 at (0, 0) onto the 0 at (0, 1): 1 XOR 0 = 1 matches target 1.
		String texts = drag(centre(0), centre(0), centre(1), centre(0));

		assertEquals(1, value(0, 1));
		assertEquals(-1, value(0, 0));
		// The source cell empties and the result stays, leaving one tile; two new tiles bring the
		// count to 3.
		assertEquals(3, matrix.getLenExcTile());
		assertEquals(3, tiles());
		assertEquals(1, view.getStatistics()[8]);
		assertTrue(texts.contains("XOR: 100 %"));
		// After the hit the target flips from 1 to 0.
		assertEquals(0, view.getResult());
	}

	@Test
	public void aWrongMoveCountsAMissAndPutsTheTileBack() {
		board(new int[] {0, 0, 1}, new int[] {0, 1, 1});

		// 1 XOR 1 = 0 misses target 1, so the drop is refused.
		String texts = drag(centre(0), centre(0), centre(1), centre(0));

		assertTrue(texts.contains("Wrong Answer"));
		assertEquals(1, view.getStatistics()[9]);
		assertEquals(1, value(0, 0));
		assertEquals(1, value(0, 1));
		assertEquals(2, tiles());
		// The drop point (360, 1000) plus 45 lies below the grid, whose last row ends near y 702,
		// so this gesture lifts nothing, and its redraw must no longer show the message.
		assertFalse(drag(360, 1000, 360, 1000).contains("Wrong Answer"));
	}

	@Test
	public void aDropOnAnEmptyCellOrOffTheBoardPutsTheTileBack() {
		board(new int[] {0, 0, 1}, new int[] {0, 1, 0});

		// Cell (3, 3) is still empty, so the dropped tile must go back to (0, 0).
		drag(centre(0), centre(0), centre(3), centre(3));
		assertEquals(1, value(0, 0));
		// This drop point, after the 45 px shift, lies below the grid.
		drag(centre(0), centre(0), 360, 1000);
		assertEquals(1, value(0, 0));

		assertEquals(2, tiles());
		assertArrayEquals(NO_STATISTICS, view.getStatistics());
		// No move was judged, so every counter stays zero and the target stays 1.
		assertEquals(1, view.getResult());
	}

	@Test
	public void aPressOnAnEmptyCellLiftsNothing() {
		board(new int[] {0, 0, 1}, new int[] {0, 1, 0});

		// The press lands on the empty cell (1, 1) and the release over (0, 1); nothing is lifted,
		// so the 0 there stays.
		String texts = drag(centre(1), centre(1), centre(1), centre(0));

		assertEquals(0, value(0, 1));
		assertEquals(2, tiles());
		assertArrayEquals(NO_STATISTICS, view.getStatistics());
		assertFalse(texts.contains("Wrong Answer"));
	}

	@Test
	public void fillingTheLastCellEndsTheLevelWithThePopUp() {
		int[][] tiles = new int[48][];
		for (int cell = 0; cell < 48; cell++) {
			// 48 tiles cover every cell except (6, 6), with only cell 0 set to 1. The drag of (0,
			// 0) onto (0, 1) gives 1 XOR 0 = 1, leaving 47 tiles, and the two added tiles fill all
			// 49 cells.
			tiles[cell] = new int[] {cell / 7, cell % 7, cell == 0 ? 1 : 0};
		}
		board(tiles);
		// Non-zero counters that the end of the level must reset.
		view.setStatistics(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);

		String texts = drag(centre(0), centre(0), centre(1), centre(0));

		// The demo pop-up shows while the board has already been reseeded with four tiles.
		assertTrue(texts.contains("XOR Game\n[Demo]\nThis is the demo version of the game,"));
		assertEquals(4, view.getGameMatrix().getLenExcTile());
		assertEquals(4, tiles());
		assertArrayEquals(NO_STATISTICS, view.getStatistics());

		int cell = view.getGameMatrix().getExcTile(0);
		// A press on a seeded 1 tile while the pop-up is up leaves it in place, and the release
		// clears the pop-up without changing the board.
		ViewDriver.touch(view, MotionEvent.ACTION_DOWN, centre(cell % 7), centre(cell / 7));
		assertEquals(1, value(cell / 7, cell % 7));
		ViewDriver.touch(view, MotionEvent.ACTION_UP, centre(cell % 7), centre(cell / 7));
		assertFalse(ViewDriver.texts(view).contains("[Demo]"));
		assertEquals(4, tiles());
	}

	@Test
	public void newAsksFirstAndOnlyItsConfirmingButtonResetsTheBoard() {
		board(new int[] {0, 0, 1}, new int[] {0, 1, 0}, new int[] {2, 2, 1});

		// (360, 1217) is the centre of the New button.
		ViewDriver.tap(view, 360, 1217);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(view.getResources().getString(R.string.confirm_new_titlu),
				shadowOf(dialog).getMessage().toString());
		assertEquals(view.getResources().getString(R.string.confirm_new_anuleaza),
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Cancelling keeps all three tiles, including the 1 at (2, 2).
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(3, tiles());
		assertEquals(1, value(2, 2));

		ViewDriver.tap(view, 360, 1217);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(view.getResources().getString(R.string.confirm_new_incarca),
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// Confirming replaces the board with a fresh one of four seeded tiles.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(4, view.getGameMatrix().getLenExcTile());
		assertEquals(4, tiles());
	}
}

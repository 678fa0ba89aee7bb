/*
 * Reads what the title, help and game screens draw by sampling single pixels of frames rendered in
 * native graphics mode, in portrait and in landscape. It also checks that the CircleView tile
 * moves with touch events. Colours are compared as hex strings of ARGB ints, so a failure message
 * shows both colours and the point sampled. The landscape tests add +land and reuse the same
 * helpers with other coordinates.
 */
package com.brilero.xorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** What the screens show, read off their pixels: 720 x 1280 in portrait, 1280 x 720 in landscape. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class ScreensTest {

	/**
	 * Six-digit colours are parsed by Color.parseColor as fully opaque, so they match the alpha of
	 * the drawn pixels.
	 */
	private static final String TITLE = "#1A3A6B", PLAY = "#2E7D32", HELP = "#1565C0";
	private static final String ONE = "#C62828", ZERO = "#1976D2", EMPTY = "#DDDDDD", XOR = "#311B92", NEW = "#388E3C";

	private static void assertColour(String expected, Bitmap picture, int x, int y) {
		// Comparing hex strings rather than ints makes the failure message readable, and it is
		// labelled with the point.
		assertEquals("(" + x + ", " + y + ")", Integer.toHexString(Color.parseColor(expected)),
				Integer.toHexString(picture.getPixel(x, y)));
	}

	private static View start(Class<? extends Activity> activity) {
		return ViewDriver.content(Robolectric.buildActivity(activity).setup().get());
	}

	private static void assertTitleScreen(int playX, int playY, int helpX, int helpY) {
		Bitmap picture = ViewDriver.picture(start(MainActivity.class));

		// The same point (100, 100) must fall on the title graphic in both orientations.
		assertColour(TITLE, picture, 100, 100);
		assertColour(PLAY, picture, playX, playY);
		assertColour(HELP, picture, helpX, helpY);
	}

	@Test
	public void theTitleScreenShowsItsGraphicPlayAndHelpInPortrait() {
		// (210, 940) lies just inside the Play area, which spans (200, 930) to (520, 1020).
		assertTitleScreen(210, 940, 320, 1145);
	}

	@Test
	@Config(qualifiers = "+land")
	public void theTitleScreenShowsItsGraphicPlayAndHelpInLandscape() {
		assertTitleScreen(895, 175, 1010, 530);
	}

	/** The card covers the title graphic; Prev spans (36, 726) to (126, 816), Next (594, 726) to (684, 816). */
	@Test
	public void theHelpArrowsShowOverEveryPage() {
		// One card colour per help page, eleven in all; the last three pages share one colour.
		String[] pages = {"#BBDEFB", "#C8E6C9", "#FFE0B2", "#E1BEE7", "#B2EBF2", "#F8BBD0", "#DCEDC8", "#D7CCC8",
				"#B3C7D6", "#B3C7D6", "#B3C7D6"};
		View title = start(MainActivity.class);
		ViewDriver.picture(title);
		// (360, 1185) is the centre of Help; this tap opens page 1.
		ViewDriver.tap(title, 360, 1185);
		for (String page : pages) {
			Bitmap picture = ViewDriver.picture(title);
			// (40, 600) is on the card where it covers the graphic; (40, 730) lies just inside
			// Prev and (600, 730) just inside Next.
			assertColour(page, picture, 40, 600);
			assertColour("#4527A0", picture, 40, 730);
			assertColour("#00695C", picture, 600, 730);
			// (639, 771) is the centre of Next; the tap after the last page is never checked.
			ViewDriver.tap(title, 639, 771);
		}
	}

	/** Tiles (0, 0) = 1 and (0, 1) = 0 under XOR; the grid's first cell starts at gridX + 9, gridY + 9. */
	private static void assertGameScreen(int cellX, int cellY, int operX, int operY, int newX, int newY) {
		GameView view = (GameView) start(GameActivity.class);
		ViewDriver.board(view, new int[] {0, 0, 1}, new int[] {0, 1, 0});

		Bitmap picture = ViewDriver.picture(view);

		// cellX and cellY mark the first cell's corner and +5 samples inside it; one 99 px step
		// along reaches the 0 tile, and six steps along and down reach the empty bottom-right
		// cell.
		assertColour(ONE, picture, cellX + 5, cellY + 5);
		assertColour(ZERO, picture, cellX + 99 + 5, cellY + 5);
		assertColour(EMPTY, picture, cellX + 6 * 99 + 5, cellY + 6 * 99 + 5);
		assertColour(XOR, picture, operX, operY);
		assertColour(NEW, picture, newX, newY);
	}

	@Test
	public void theGameScreenShowsTheBoardHeaderAndNewInPortrait() {
		// The portrait grid starts at (9, 9), so its first cell begins at 9 + 9 = 18 on both axes.
		assertGameScreen(18, 18, 81, 734, 329, 1186);
	}

	@Test
	@Config(qualifiers = "+land")
	public void theGameScreenShowsTheBoardHeaderAndNewInLandscape() {
		// 578 is 569 + 9, the landscape grid's x plus the 9 px gap, matching GameKeptTest.
		assertGameScreen(578, 18, 43, 23, 253, 626);
	}

	/** The 50 px tile is drawn at the finger less 50 on a press, less 25 on a drag, plus 50 on a release. */
	@Test
	public void theCircleViewTileFollowsTheFinger() {
		// The view is built directly and given 720 x 1280 by hand, since it is not any activity's
		// content.
		CircleView view = new CircleView(Robolectric.buildActivity(MainActivity.class).setup().get());
		view.layout(0, 0, 720, 1280);

		Bitmap picture = ViewDriver.picture(view);
		assertColour("#FF0000", picture, 200, 200);
		assertColour(ONE, picture, 102, 102);
		boolean counter = false;
		// Looks for any strongly blue, weakly red pixel in the band x 10 to 199, y 100 to 169,
		// without fixing where it lies.
		for (int x = 10; x < 200; x++) {
			for (int y = 100; y < 170; y++) {
				counter |= Color.blue(picture.getPixel(x, y)) > 200 && Color.red(picture.getPixel(x, y)) < 150;
			}
		}
		assertTrue(counter);

		// With the finger at 300, a press draws the tile from 250, so 252 is inside it; a move
		// draws from 275, so 322 is inside its far edge at 325; a release draws from 350, so 397
		// is inside its far edge at 400.
		ViewDriver.touch(view, MotionEvent.ACTION_DOWN, 300, 300);
		assertColour(ONE, ViewDriver.picture(view), 252, 252);
		ViewDriver.touch(view, MotionEvent.ACTION_MOVE, 300, 300);
		assertColour(ONE, ViewDriver.picture(view), 322, 322);
		ViewDriver.touch(view, MotionEvent.ACTION_UP, 300, 300);
		assertColour(ONE, ViewDriver.picture(view), 397, 397);
	}
}

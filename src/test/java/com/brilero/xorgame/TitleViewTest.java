/*
 * Drives the title screen's help card by tapping and reads the texts it draws. The Help button
 * toggles the card and the arrows step through eleven pages, stopping at both ends. The card
 * reopens on the page it was closed on. pressAndDraw taps and then draws one frame, so each string
 * reflects the state after that tap.
 */
package com.brilero.xorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Portrait 720 x 1280: Help centre (360, 1185); help card arrows Prev (81, 771), Next (639, 771). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class TitleViewTest {

	private View title;

	@Before
	public void openTitle() {
		title = ViewDriver.content(Robolectric.buildActivity(MainActivity.class).setup().get());
		ViewDriver.texts(title);
	}

	private String pressAndDraw(int x, int y) {
		ViewDriver.tap(title, x, y);
		return ViewDriver.texts(title);
	}

	@Test
	public void helpTogglesAndItsPagesStopAtBothEnds() {
		assertTrue(pressAndDraw(360, 1185).contains("[1] / [11]"));
		// Prev on page 1 stays on page 1.
		assertTrue(pressAndDraw(81, 771).contains("[1] / [11]"));
		assertTrue(pressAndDraw(639, 771).contains("[2] / [11]"));
		// Ten Next taps from page 2, one more than needed to reach page 11, so the last tap tests
		// the upper stop.
		for (int page = 3; page <= 12; page++) {
			pressAndDraw(639, 771);
		}
		assertTrue(ViewDriver.texts(title).contains("[11] / [11]"));
		assertTrue(pressAndDraw(81, 771).contains("[10] / [11]"));

		// Help a second time closes the card, and the frame then draws no text at all.
		assertEquals("", pressAndDraw(360, 1185));
		// Reopening shows page 10 again rather than page 1.
		assertTrue(pressAndDraw(360, 1185).contains("[10] / [11]"));
	}

	@Test
	public void pagesOneNineTenAndElevenDrawTheirTexts() {
		// A piece of text each page must show; an empty entry means the page draws only its page
		// counter.
		String[] expected = {"skills in Boolean algebra.", "", "", "", "", "", "", "",
				"3 -> AND / NAND", "Expected Result", "Brilero"};
		String texts = pressAndDraw(360, 1185);
		for (int page = 1; page <= 11; page++) {
			assertTrue(texts, texts.contains("[" + page + "] / [11]"));
			assertTrue(texts, texts.contains(expected[page - 1]));
			// A page with no expected text draws exactly one line, the counter, and every other
			// page draws more than one.
			assertEquals(expected[page - 1].isEmpty(), texts.split("\n").length == 1);
			texts = pressAndDraw(639, 771);
		}
	}
}

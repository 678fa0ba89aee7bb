/*
 * Verifies the two ways a touch on the title screen can end: a tap on Play launches GameActivity,
 * and a press that begins elsewhere and lifts on Play launches nothing. Each test builds
 * MainActivity through Robolectric, takes its content view through ViewDriver and draws one frame
 * before touching it. It then reads the next started intent off the activity's shadow.
 */
package com.brilero.xorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.norrovio.framework.globalcontext.CApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Portrait 720 x 1280: Play spans (200, 930) to (520, 1020), the title graphic (36, 36) to (684, 816). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class AppStartTest {

	@Test
	public void playStartsTheGameInsideTheAppContext() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View title = ViewDriver.content(main);
		assertTrue(title instanceof TitleView);
		// One frame is drawn, as a window would draw it, before any touch is sent.
		ViewDriver.picture(title);

		// (360, 975) is the middle of the Play area given above: x is (200 + 520) / 2 and y is
		// (930 + 1020) / 2.
		ViewDriver.tap(title, 360, 975);

		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
		// The captured intent starts a second controller, so the game screen opens exactly as Play
		// asked for it.
		GameActivity game = Robolectric.buildActivity(GameActivity.class, started).setup().get();
		assertTrue(game.getApplication() instanceof CApplicationContext);
		assertTrue(ViewDriver.content(game) instanceof GameView);
	}

	@Test
	public void aPressThatStartsOffPlayStartsNothing() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View title = ViewDriver.content(main);
		ViewDriver.picture(title);

		// y 426 lies between 36 and 816, on the title graphic rather than Play, so lifting on Play
		// afterwards must not count as a tap.
		ViewDriver.touch(title, MotionEvent.ACTION_DOWN, 360, 426);
		ViewDriver.touch(title, MotionEvent.ACTION_UP, 360, 975);

		assertNull(shadowOf(main).getNextStartedActivity());
	}
}

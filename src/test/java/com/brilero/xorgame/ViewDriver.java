package com.brilero.xorgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brilero.xorgame.tilematrix.CMatrix;

/**
 * Drives the app's views as a player does: touches on the real view, and frames drawn as the
 * window draws them.
 */
final class ViewDriver {

	private ViewDriver() {}

	static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Puts the given {row, col, value} tiles on an empty board, under XOR (4) with target 1, through
	 * the setters GameActivity uses; the view's counters stay and its percentages are recomputed.
	 */
	static CMatrix board(GameView view, int[]... tiles) {
		CMatrix matrix = new CMatrix(7, 7);
		matrix.initMatrix();
		for (int[] tile : tiles) {
			matrix.getGrid()[tile[0]][tile[1]].setTileVal(tile[2]);
			matrix.addElementExcTile(tile[0] * 7 + tile[1]);
		}
		view.setState(true);
		view.setGameMatrix(matrix);
		view.setOperation(4);
		view.setResult(1);
		return matrix;
	}

	static void touch(View view, int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View view, int x, int y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	/** Density none, as a hardware window draws, so unscaled bitmaps keep their pixel size. */
	static Canvas draw(View view, Bitmap bitmap) {
		Canvas canvas = new Canvas(bitmap);
		canvas.setDensity(Bitmap.DENSITY_NONE);
		view.draw(canvas);
		return canvas;
	}

	static Bitmap picture(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		draw(view, bitmap);
		return bitmap;
	}

	/** Draws one frame and returns its texts, one a line (legacy graphics mode only). */
	static String texts(View view) {
		Canvas canvas = draw(view, Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
			texts.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('\n');
		}
		return texts.toString();
	}
}

/*
 * Shows a GameView full screen and keeps the screen on. It carries the view's game data through
 * the shared CApplicationContext: onPause copies state, statistics, operation, result and matrix
 * out, and onResume copies them back in. The twelve statistics travel as an index-ordered array,
 * so both directions must keep the same order.
 */
package com.brilero.xorgame;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.norrovio.framework.globalcontext.CApplicationContext;

public class GameActivity extends Activity {
private GameView gView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		gView = new GameView(this);
		gView.setKeepScreenOn(true);
		
        // Window features must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		setContentView(gView);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		CApplicationContext appCtx;
		// The cast only works if the manifest names CApplicationContext as the application class;
		// otherwise it throws ClassCastException.
		appCtx = ((CApplicationContext)this.getApplicationContext());
		
		appCtx.setState(gView.getState());
		
		int[] arStatistics = gView.getStatistics();
		appCtx.setStatistics(arStatistics[0], arStatistics[1], arStatistics[2], arStatistics[3], arStatistics[4], arStatistics[5], arStatistics[6], arStatistics[7], arStatistics[8], arStatistics[9], arStatistics[10], arStatistics[11]);
		
		appCtx.setOperation(gView.getOperation());
		appCtx.setResult(gView.getResult());
		
		appCtx.setGameMatrix(gView.getGameMatrix());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		CApplicationContext appCtx;
		appCtx = ((CApplicationContext)this.getApplicationContext());
		
		gView.setState(appCtx.getState());
		
		int[] arStatistics =  appCtx.getStatistics();
		gView.setStatistics(arStatistics[0], arStatistics[1], arStatistics[2], arStatistics[3], arStatistics[4], arStatistics[5], arStatistics[6], arStatistics[7], arStatistics[8], arStatistics[9], arStatistics[10], arStatistics[11]);
		
		gView.setOperation(appCtx.getOperation());
		gView.setResult(appCtx.getResult());
		
		// On a fresh process no matrix has been stored yet, so the view keeps the matrix it built
		// itself.
		if (null != appCtx.getGameMatrix()) {
			gView.setGameMatrix(appCtx.getGameMatrix());
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	   super.onConfigurationChanged(newConfig);
	   // The same GameView instance is reattached, so the game in progress is kept rather than
	   // rebuilt.
	   setContentView(gView);
	}
}

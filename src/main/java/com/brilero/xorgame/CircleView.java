/*
 * Draws a fixed red circle, a 50×50 tile bitmap and a redraw counter on a white background, and
 * lets touch move the tile. onTouchEvent turns each touch point into the tile's top-left corner
 * (circleX, circleY) and calls invalidate(). That triggers onDraw, which paints the tile at that
 * corner and bumps cnt. So cnt counts frames drawn, not touches.
 */
package com.brilero.xorgame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.view.MotionEvent;
import android.view.View;

public class CircleView extends View {
	
	private Paint redPaint;
	private float radius;
	private int     circleX;
	private int     circleY;
	private int cnt = 0;
	private float	scale;
	private Paint bluePaint;
	private Bitmap		bmpOneTile;

	public CircleView(Context context) {
		super(context);
		
		this.redPaint = new Paint();
		this.redPaint.setAntiAlias(true);
		this.redPaint.setColor(Color.RED);
		
		circleX = 100;
		circleY = 100;
		radius = 30;
		
		// The screen density scales the text size; for example, density 2.0 gives 20*2 = 40 px
		// text.
		scale = context.getResources().getDisplayMetrics().density;
		
		bluePaint = new Paint();
		this.bluePaint.setAntiAlias(true);			// default: false
		this.bluePaint.setColor(Color.BLUE);		// default: black
		this.bluePaint.setStyle(Style.STROKE);		// default: FILL
		this.bluePaint.setTextAlign(Align.LEFT);	// default: LEFT
		this.bluePaint.setTextSize(20*scale);
		
		bmpOneTile = BitmapFactory.decodeResource(this.getResources(), R.drawable.tile_val_1);
		// The size is fixed at 50×50 pixels whatever the density, with filtering off. The ±50 and
		// −25 offsets in onTouchEvent rely on this size.
		bmpOneTile = Bitmap.createScaledBitmap(bmpOneTile, 50, 50, false);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        // The circle's centre stays fixed at (200, 200); touches move only the bitmap.
        canvas.drawCircle(200, 200, radius, redPaint);
        canvas.drawBitmap(bmpOneTile, circleX, circleY, null);
        // The baseline sits four text heights down, for example y = 80 px at density 1. cnt++
        // increments on every draw.
        canvas.drawText("Nr. " + cnt++, 10*1, 4*bluePaint.getTextSize(), bluePaint);
    }
	
	@Override

    public boolean onTouchEvent(MotionEvent event) {
        int eventaction = event.getAction();

        int X = (int)event.getX(); 
        int Y = (int)event.getY();
        
        switch (eventaction ) { 

              case MotionEvent.ACTION_DOWN: 
                   // touch down: place the tile above-left of the finger
            	  circleX = X-50;
                   circleY = Y-50;
                    break; 

              case MotionEvent.ACTION_MOVE:      
                   // touch drag with the tile
            	  circleX = X-25; 
                   circleY = Y-25; 
                     break; 

              case MotionEvent.ACTION_UP: 
                   // touch drop: place the tile below-right of the finger
            	  circleX = X+50;
                   circleY = Y+50;
                   break; 
         }

         // redraw the canvas
         invalidate(); 
         // Returning true consumes ACTION_DOWN, so the view keeps receiving the MOVE and UP events
         // of that gesture.
         return true; 
  }
}

package com.brilero.xorgame.usercomponents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.brilero.xorgame.R;

/**
 * Class for Drawing functionalities
 *
 */
public class CUserPanel extends View {

	/**
	 * Bounds of the last panel drawn; text and bitmap positions are offset from m_fLeft and
	 * m_fTop, so draw the panel first.
	 */
	public float m_fLeft = 0;
	public float m_fTop = 0;
	public float m_fRight = 0;
	public float m_fBottom = 0;
	
	public Bitmap m_bHelpBtnNext;
	public Bitmap m_bHelpBtnPrev;
	
	/**
	 * Screen positions recorded when each button is drawn, read back by the matching hit test.
	 */
	int m_iXStart = 0;
	int m_iYStart = 0;
	
	int m_iXSave = 0;
	int m_iYSave = 0;
	
	int m_iXLoad = 0;
	int m_iYLoad = 0;
	
	int m_iXNew = 0;
	int m_iYNew = 0;
	
	int m_iXHelp = 0;
	int m_iYHelp = 0;
	
	int m_iXHelpNext = 0;
	int m_iYHelpNext = 0;
	
	int m_iXHelpPrev = 0;
	int m_iYHelpPrev = 0;
   
	private Paint textPaint;
	Bitmap m_bStartBtm;
	Bitmap m_bSaveBtm;
	Bitmap m_bLoadBtm;
	Bitmap m_bNewBtm;
	Bitmap m_bHelpBtm;
	
	/**
	 * Set only by the two-argument constructor; every draw method writes to it, so drawing needs
	 * that constructor.
	 */
	private Canvas m_cCanvas;
	
	public CUserPanel(Context context){
		super(context);
		initText();
	}
	
	public CUserPanel(Context context, Canvas cCanvas){
		super(context);
		this.m_cCanvas = cCanvas;
		initText();
	}

	/**
	 * Initialize panel coordinates
	 * @param fLeft
	 * @param fTop
	 * @param fRight
	 * @param fBottom
	 */
	private void initPanelCoordonates(float fLeft, float fTop, float fRight, float fBottom){
		m_fLeft = fLeft;
		m_fTop = fTop;
		m_fRight = fRight;
		m_fBottom = fBottom;
	}
	
	/**
	 * Initialize Text to be drawn on the screen
	 */
	private void initText(){
		// Dimension resource converted to whole pixels; the same size sets the baseline offset in
		// drawText.
		int fontSize = getResources().getDimensionPixelOffset(R.dimen.myFontSize);
		
		textPaint = new Paint();

		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.rgb(74, 19, 8));
		textPaint.setStyle(Paint.Style.STROKE);
		textPaint.setTextAlign(Paint.Align.LEFT);
		Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/sciflysans.ttf");
		textPaint.setTypeface(typeface);
		textPaint.setTextSize(fontSize);
	}
	
	/**
	 * Convert screen resolution to density value
	 * @param unit
	 * @return float
	 */
	public float convertFromDp(int unit) {
		float value;
		
		// Subtracts half a pixel, then divides by density: unit 101 at density 2.0 gives 50.25.
		value=(unit -0.5f) / getResources().getDisplayMetrics().density;
		    
		return value;
	}
	
	/**
	 * 
	 * @param left
	 * @param top
	 * @param width
	 * @param height
	 */
	public void drawPanel(int left, int top, int width, int height){
		// -1 means default: grey border, no fill.
		int strokeColor = -1;
		int fillColor = -1;
		
		drawPanel(left, top,width, height, fillColor, strokeColor);
	}
	
	/**
	 * Draw Panel 
	 * @param left
	 * @param top
	 * @param width
	 * @param height
	 * @param fillColor
	 * @param strokeColor
	 */
	public void drawPanel(int left, int top, int width, int height, int fillColor, int strokeColor){
		int strokeWidth=2;
		drawPanel(left, top, width, height, fillColor, strokeColor, strokeWidth);
	}
	
	/**
	 * Draw Panel
	 * @param left
	 * @param top
	 * @param width
	 * @param height
	 * @param fillColor
	 * @param strokeColor
	 * @param strokeWidth
	 */
	public void drawPanel(int left, int top, int width, int height, int fillColor, int strokeColor, int strokeWidth){
		float fLeft = left;
		float fTop = top;
		// Width and height become the right and bottom edges: left 10, width 100 gives right 110.
		float fRight = width + left;
		float fBottom = height + top;
		
		initPanelCoordonates(fLeft, fTop, fRight, fBottom);
		
		Paint BorderPaint = new Paint();
		
		// As an ARGB int, -1 is opaque white, so white cannot be requested for the border or fill.
		if (strokeColor == - 1){
			BorderPaint.setColor(Color.rgb(192, 192, 192));
		} else{
			BorderPaint.setColor(strokeColor);
		}
		BorderPaint.setStrokeWidth(strokeWidth);
		BorderPaint.setStyle(Paint.Style.STROKE);
		m_cCanvas.drawRect(fLeft, fTop, fRight, fBottom, BorderPaint);
		
		// The fill goes on after the border and covers the part of the stroke inside the
		// rectangle.
		if (fillColor != -1){
			BorderPaint.setColor(fillColor);
			BorderPaint.setStrokeWidth(2);
			BorderPaint.setStyle(Paint.Style.FILL);
			m_cCanvas.drawRect(fLeft, fTop, fRight, fBottom, BorderPaint);
		}
	}
	
	/**
	 * Draw Text 
	 * @param text
	 * @param left
	 * @param top
	 */
	public void drawText(String text, int left, int top){
		int positionOffestX = left;
		// Canvas text y is the baseline, so adding the text size pushes the glyphs below top: size
		// 20, panel top 100, top 5 gives 125.
		int positionOffsetY = (int)textPaint.getTextSize();
		
		int paddinX = (int)m_fLeft;
		int paddinY = (int)m_fTop;
		
		positionOffestX += paddinX;
		positionOffsetY += paddinY;
		positionOffsetY += top;
			
		m_cCanvas.drawText(text, positionOffestX, positionOffsetY, textPaint);
			
	}

	/**
	 * Draw text
	 * @param text
	 * @param left
	 * @param top
	 * @param align
	 * @param fontSize
	 */
	public void drawText(String text, int left, int top, Paint.Align align, int fontSize){
		// -1 selects the default colour.
		drawText(text, left, top, align, -1, fontSize);
	}
	
	/**
	 * Draw Text
	 * @param text
	 * @param left
	 * @param top
	 * @param align
	 * @param color
	 * @param fontSize
	 */
	public void drawText(String text, int left, int top, Paint.Align align, int color, int fontSize){
		
		drawText(text, left, top, align, color, fontSize, null);
	}
	
	/**
	 * Draw Text
	 * @param text
	 * @param left
	 * @param top
	 * @param align
	 * @param color
	 * @param fontSize
	 * @param typeface
	 */
	public void drawText(String text, int left, int top, Paint.Align align, int color, int fontSize, Typeface typeface){
		Paint myTextPaint;
		int positionOffestX = left;
		// The baseline offset always uses textPaint's size, even when fontSize sets a different size.
		int positionOffsetY = (int)textPaint.getTextSize();
	
		// A null align reuses textPaint and ignores color, fontSize and typeface.
		if (align != null){
			myTextPaint = new Paint();

			myTextPaint.setAntiAlias(true);
			// -1 selects the default brown also used by textPaint.
			if (color == -1){
				myTextPaint.setColor(Color.rgb(74, 19, 8));
			}else{
				myTextPaint.setColor(color);
			}
			myTextPaint.setStyle(Paint.Style.STROKE);
			myTextPaint.setTextAlign(align);
			
			if (typeface == null){
				// Reloaded from assets on every call that passes no typeface.
				typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/sciflysans.ttf");
			}
			myTextPaint.setTypeface(typeface);
			myTextPaint.setTextSize(fontSize);
			
		}else{
			myTextPaint = textPaint;
		}
		
		int paddinX = (int)m_fLeft;
		int paddinY = (int)m_fTop;
		
		positionOffestX += paddinX;
		positionOffsetY += paddinY;
		positionOffsetY += top;
			
		m_cCanvas.drawText(text, positionOffestX, positionOffsetY, myTextPaint);
	}
	
	/**
	 * Draw Bitmap
	 * @param bitmap
	 * @param left
	 * @param top
	 */
	public void drawBitmap(Bitmap bitmap, int left, int top){
		
		Paint paint = new Paint();
		
		paint.setAntiAlias(true);
	    paint.setFilterBitmap(true);
	    paint.setDither(true);
		
	    int positionOffestX = left;
		int positionOffsetY = top;
		
		int paddinX = (int)m_fLeft;
		int paddinY = (int)m_fTop;
		
		positionOffestX += paddinX;
		positionOffsetY += paddinY;
		
		// Stored so isStart tests the area where this bitmap was actually drawn.
		m_iXStart = positionOffestX;
		m_iYStart = positionOffsetY;
		
		m_bStartBtm = bitmap;
		
		m_cCanvas.drawBitmap(bitmap, m_iXStart, m_iYStart, paint);
	}
	
	/**
	 * 
	 * @param x
	 * @param y
	 * @return boolean 
	 */
	public boolean isStart(int x, int y){

		// Strict bounds: with m_iXStart 10 and width 50, only x 11 to 59 hits. Needs drawBitmap
		// first, as m_bStartBtm is null until then.
		if (x > m_iXStart && x < m_iXStart + m_bStartBtm.getWidth()){
			if (y > m_iYStart && y < m_iYStart + m_bStartBtm.getHeight()){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 
	 * @param x
	 * @param y
	 * @return boolean
	 */
	public boolean isHelp(int x, int y){
		// Valid only after drawBitmapHelp has set m_bHelpBtm; edges do not count as hits.
		if (x > m_iXHelp && x < m_iXHelp + m_bHelpBtm.getWidth()){
			if (y > m_iYHelp && y < m_iYHelp + m_bHelpBtm.getHeight()){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 
	 * @param x
	 * @param y
	 * @return boolean
	 */
	public boolean isNext(int x, int y){
		// Valid only after drawBitmapHelpNext; edges do not count as hits.
		if (x > m_iXHelpNext && x < m_iXHelpNext + m_bHelpBtnNext.getWidth()){
			if (y > m_iYHelpNext && y < m_iYHelpNext + m_bHelpBtnNext.getHeight()){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 
	 * @param x
	 * @param y
	 * @return boolean
	 */
	public boolean isPrev(int x, int y){
		// Valid only after drawBitmapHelpPrev; edges do not count as hits.
		if (x > m_iXHelpPrev && x < m_iXHelpPrev + m_bHelpBtnPrev.getWidth()){
			if (y > m_iYHelpPrev && y < m_iYHelpPrev + m_bHelpBtnPrev.getHeight()){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Draws save button
	 * @param bitmap
	 * @param left
	 * @param top
	 */
	public void drawBitmapSave(Bitmap bitmap, int left, int top){
		
		Paint paint = new Paint();
		
		paint.setAntiAlias(true);
	    paint.setFilterBitmap(true);
	    paint.setDither(true);
		
	    int positionOffestX = left;
		int positionOffsetY = top;
		
		int paddinX = (int)m_fLeft;
		int paddinY = (int)m_fTop;
		
		positionOffestX += paddinX;
		positionOffsetY += paddinY;
		
		m_iXSave = positionOffestX;
		m_iYSave = positionOffsetY;
		
		m_bSaveBtm = bitmap;
		
		m_cCanvas.drawBitmap(bitmap, m_iXSave, m_iYSave, paint);
	}
	
	/**
	 * 
	 * @param x
	 * @param y
	 * @return boolean
	 */
	public boolean isSave(int x, int y){
		
		// Valid only after drawBitmapSave; edges do not count as hits.
		if (x > m_iXSave && x < m_iXSave + m_bSaveBtm.getWidth()){
			if (y > m_iYSave && y < m_iYSave + m_bSaveBtm.getHeight()){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Draws the load button
	 * @param bitmap
	 * @param left
	 * @param top
	 */
	public void drawBitmapLoad(Bitmap bitmap, int left, int top){
		
		Paint paint = new Paint();
		
		paint.setAntiAlias(true);
	    paint.setFilterBitmap(true);
	    paint.setDither(true);
		
	    int positionOffestX = left;
		int positionOffsetY = top;
		
		int paddinX = (int)m_fLeft;
		int paddinY = (int)m_fTop;
		
		positionOffestX += paddinX;
		positionOffsetY += paddinY;
		
		m_iXLoad = positionOffestX;
		m_iYLoad = positionOffsetY;
		
		m_bLoadBtm = bitmap;
		
		m_cCanvas.drawBitmap(bitmap, m_iXLoad, m_iYLoad, paint);
	}
	
	/**
	 * 
	 * @param x
	 * @param y
	 * @return boolean
	 */
	public boolean isLoad(int x, int y){
		
		// Valid only after drawBitmapLoad; edges do not count as hits.
		if (x > m_iXLoad && x < m_iXLoad + m_bLoadBtm.getWidth()){
			if (y > m_iYLoad && y < m_iYLoad + m_bLoadBtm.getHeight()){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Draws the new button
	 * @param bitmap
	 * @param left
	 * @param top
	 */
	public void drawBitmapNew(Bitmap bitmap, int left, int top){
		
		Paint paint = new Paint();
		
		paint.setAntiAlias(true);
	    paint.setFilterBitmap(true);
	    paint.setDither(true);
		
	    int positionOffestX = left;
		int positionOffsetY = top;
		
		int paddinX = (int)m_fLeft;
		int paddinY = (int)m_fTop;
		
		positionOffestX += paddinX;
		positionOffsetY += paddinY;
		
		m_iXNew = positionOffestX;
		m_iYNew = positionOffsetY;
		
		m_bNewBtm = bitmap;
		
		m_cCanvas.drawBitmap(bitmap, m_iXNew, m_iYNew, paint);
	}
	
	/**
	 * 
	 * @param x
	 * @param y
	 * @return boolean
	 */
	public boolean isNew(int x, int y){
		
		// Valid only after drawBitmapNew; edges do not count as hits.
		if (x > m_iXNew && x < m_iXNew + m_bNewBtm.getWidth()){
			if (y > m_iYNew && y < m_iYNew + m_bNewBtm.getHeight()){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Draws Help
	 * @param bitmap
	 * @param left
	 * @param top
	 */
	public void drawBitmapHelp(Bitmap bitmap, int left, int top){
		
		Paint paint = new Paint();
		
		paint.setAntiAlias(true);
	    paint.setFilterBitmap(true);
	    paint.setDither(true);
		
	    int positionOffestX = left;
		int positionOffsetY = top;
		
		int paddinX = (int)m_fLeft;
		int paddinY = (int)m_fTop;
		
		positionOffestX += paddinX;
		positionOffsetY += paddinY;
		
		m_iXHelp = positionOffestX;
		m_iYHelp = positionOffsetY;
		
		m_bHelpBtm = bitmap;
		
		m_cCanvas.drawBitmap(bitmap, m_iXHelp, m_iYHelp, paint);
	}
	
	/**
	 * Draws Help Next
	 * @param bitmap
	 * @param left
	 * @param top
	 */
	public void drawBitmapHelpNext(Bitmap bitmap, int left, int top){
		
		Paint paint = new Paint();
		
		paint.setAntiAlias(true);
	    paint.setFilterBitmap(true);
	    paint.setDither(true);
		
	    int positionOffestX = left;
		int positionOffsetY = top;
		
		int paddinX = (int)m_fLeft;
		int paddinY = (int)m_fTop;
		
		positionOffestX += paddinX;
		positionOffsetY += paddinY;
		
		m_iXHelpNext = positionOffestX;
		m_iYHelpNext = positionOffsetY;
		
		m_bHelpBtnNext = bitmap;
		
		m_cCanvas.drawBitmap(bitmap, m_iXHelpNext, m_iYHelpNext, paint);
	}
	
	/**
	 * Draws Help Prev
	 * @param bitmap
	 * @param left
	 * @param top
	 */
	public void drawBitmapHelpPrev(Bitmap bitmap, int left, int top){
		
		Paint paint = new Paint();
		
		paint.setAntiAlias(true);
	    paint.setFilterBitmap(true);
	    paint.setDither(true);
		
	    int positionOffestX = left;
		int positionOffsetY = top;
		
		int paddinX = (int)m_fLeft;
		int paddinY = (int)m_fTop;
		
		positionOffestX += paddinX;
		positionOffsetY += paddinY;
		
		m_iXHelpPrev = positionOffestX;
		m_iYHelpPrev = positionOffsetY;
		
		m_bHelpBtnPrev = bitmap;
		
		m_cCanvas.drawBitmap(bitmap, m_iXHelpPrev, m_iYHelpPrev, paint);
	}
}

/*
 * Draws the game's title screen: a title graphic, a panel with Play and Help buttons, and, while
 * help is toggled on, a help panel of up to 11 pages laid over the title graphic. onSizeChanged
 * scales the bitmaps and computes positions for the current orientation, onDraw paints from those
 * fields and the pressed-state flags, and onTouchEvent updates the flags and page number, then
 * calls invalidate to trigger a redraw. Touches are hit-tested against the CUserPanel objects
 * built during the most recent draw, so a draw has to come before touch handling. Releasing a
 * touch that began on Play starts GameActivity.
 */
package com.brilero.xorgame;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.brilero.xorgame.usercomponents.CUserPanel;

/**
 * Coordinates below are in view pixels; layout depends on getDeviceOrientation, with the buttons
 * panel to the right in landscape and below in portrait.
 */
public class TitleView extends View
{
	/**
	 * members
	 */
	private CUserPanel		panButtonsPanel;
	/**
	 * Both panels are rebuilt on every draw, and onTouchEvent hit-tests the instances left by the
	 * last onDraw.
	 */
	private CUserPanel		panHelpPanel;
	private Context			myContext;
	private Bitmap			titleGraphic, playButtonUp, playButtonDown, helpButton, helpButtonBold;
	/**
	 * helpPannelBmpPgN holds the page bitmap loaded by initCurrentHelpBitmap and stays null until
	 * Next or Prev is first tapped; page 1 is drawn from helpPannelBmpPg1 instead.
	 */
	private Bitmap			helpPannelBmpPg1, helpPannelBmpPgN, bmpNext, bmpPrev, helpBrileroBmp, helpGameMech;
	
	/**
	 * Set on a down touch inside Play and cleared on every up touch, so it is true only while the
	 * finger is still down after pressing Play.
	 */
	private boolean 		playButtonPressed;
	private boolean 		helpButtonPressed	= false;
	
	/**
	 * Current help page, kept between 1 and 11 by onTouchEvent; it persists when help is closed
	 * and reopened.
	 */
	private int				helpButtonCount		= 1;
	
	private int				screenW, screenH;
	private int				iTitleGrfW, iTitleGrfH, scaledCardW, scaledCardH;
	private int				m_iposX				= 0, m_iposY = 0;
	private int				m_iWidth			= 0, m_iHeight = 0;
	private int				m_TitleGrX			= 0, m_TitleGrY = 0;
	/**
	 * Arrow positions are in the same coordinates as the page bitmap drawn at 0,0 in the help
	 * panel, placing the arrows at its bottom-left and bottom-right corners.
	 */
	private int				m_btnNextX			= 0, m_btnNextY = 0, m_btnPrevX = 0, m_btnPrevY = 0;
	
	/**
	 * Valid only during onDraw; drawTitleElements reads it instead of taking the canvas as a
	 * parameter.
	 */
	private Canvas			glCanvas;
	

	/**
	 * Sizes must be computed before positions, because setTitleElementsCoordonates reads
	 * scaledCardW, scaledCardH and the scaled arrow bitmaps.
	 */
	@Override
	public void onSizeChanged( int w, int h, int oldw, int oldh ) 
	{ 
		super.onSizeChanged(w, h, oldw, oldh);
		
		screenW = w;
		screenH = h;
		
		setTitleElementsSize();
		setTitleElementsCoordonates();
	}

	
	/**
	 * Decodes the bitmaps at resource size; they are scaled to the screen only once onSizeChanged
	 * runs.
	 */
	public TitleView( Context context )
	{
		super( context );
		
		myContext			= context;
		
		// load all bitmaps
		titleGraphic		= BitmapFactory.decodeResource(getResources(), R.drawable.colors_cube_xor);
		playButtonUp		= BitmapFactory.decodeResource(getResources(), R.drawable.play_button_up);
		playButtonDown		= BitmapFactory.decodeResource(getResources(), R.drawable.play_button_down);
		helpButton			= BitmapFactory.decodeResource(getResources(), R.drawable.btn_help);
		helpButtonBold		= BitmapFactory.decodeResource(getResources(), R.drawable.btn_help_b);
		helpPannelBmpPg1	= BitmapFactory.decodeResource(getResources(), R.drawable.help_pg1);
		bmpNext				= BitmapFactory.decodeResource(getResources(), R.drawable.arrow_right);
		bmpPrev				= BitmapFactory.decodeResource(getResources(), R.drawable.arrow_left);
		helpBrileroBmp		= BitmapFactory.decodeResource(getResources(), R.drawable.brilero);
		helpGameMech		= BitmapFactory.decodeResource(getResources(), R.drawable.help_mech);
	}

	
	@Override
	protected void onDraw( Canvas canvas )
	{
		canvas.drawColor( Color.rgb(0xf2, 0xec, 0xda) );
		
		// drawTitleElements paints on top of the background filled just above.
		glCanvas = canvas;
		
		drawTitleElements();
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		int x, y;
		int action = event.getAction();
		
		x = (int)event.getX();
		y = (int)event.getY();
		
		switch (action)
		{
		case MotionEvent.ACTION_DOWN:
			
			// Uses the buttons panel from the previous draw, so coordinates are matched against
			// where the buttons were last painted.
			if (panButtonsPanel.isStart(x, y))
			{
				playButtonPressed = true;
			}
			else if (panButtonsPanel.isHelp(x, y))
			{
				// Each down touch on Help flips the help panel, so one tap opens it and the next
				// closes it.
				if (!helpButtonPressed)
				{
					helpButtonPressed = true;
				}
				else
				{
					helpButtonPressed = false;
				}
			}
			
			// Page navigation runs in the same event as the toggle, and only when the help panel's
			// arrow fields are non-null.
			if (helpButtonPressed == true && panHelpPanel.m_bHelpBtnNext != null && panHelpPanel.m_bHelpBtnPrev != null)
			{
				// Clamps the page to 1..11; for example at page 11 a Next tap leaves the count at
				// 11.
				if ( panHelpPanel.isNext(x, y) && helpButtonCount < 11)
				{
					++helpButtonCount;
				}
				else if ( panHelpPanel.isPrev(x, y) && helpButtonCount > 1 )
				{
					--helpButtonCount;
				}
				
				// Checked apart from the clamp above, so tapping Next on page 11 still recycles
				// and reloads the page 11 bitmap.
				if ( panHelpPanel.isNext(x, y) || panHelpPanel.isPrev(x, y) )
				{
					if (helpPannelBmpPgN != null)
					{
						// Frees the old page bitmap before initCurrentHelpBitmap replaces the
						// field.
						helpPannelBmpPgN.recycle();
					}
					initCurrentHelpBitmap(helpButtonCount);
				}
			}
		  break;
		// Play launches on release wherever the finger lifts, as long as the down touch hit Play.
		case MotionEvent.ACTION_UP:
			if (playButtonPressed)
			{
				// create a intent that someone else can handle
				Intent intent = new Intent( myContext, GameActivity.class );
			
				// start the game activity
				myContext.startActivity( intent );
			}
			playButtonPressed = false;
		  break;
		}
		
		// Redraws after every event so button states and the help page reflect the new flags;
		// returning true keeps the view receiving the rest of the gesture, including ACTION_UP.
		invalidate();
		return true;
	}
	
	
	/**
	 * Each call rescales the current bitmap fields, not the decoded originals, so repeated size
	 * changes scale already-scaled images.
	 */
	private void setTitleElementsSize()
	{
		if (getDeviceOrientation() == 1)
		{
			// Integer division happens before the multiplication; at 1280x720 landscape the
			// graphic is 1280/3*2 - 720/20*2 = 852 - 72 = 780 wide and 720 - 72 = 648 high.
			iTitleGrfW	= (screenW / 3 * 2) - (screenH / 20 * 2);
			iTitleGrfH	= (screenH) - (screenH / 20 * 2);
			
			scaledCardW	= iTitleGrfW;
			scaledCardH	= iTitleGrfH;
			
			// The last argument false selects unfiltered scaling.
			titleGraphic		= Bitmap.createScaledBitmap(titleGraphic, iTitleGrfW, iTitleGrfH, false);

			// In landscape, Play is a quarter of the width by an eighth of the height, while Help
			// and the arrows are squares sized from the height.
			playButtonDown		= Bitmap.createScaledBitmap(playButtonDown, screenW / 4, screenH / 8, false);
			playButtonUp		= Bitmap.createScaledBitmap(playButtonUp,   screenW / 4, screenH / 8, false);
			helpButton			= Bitmap.createScaledBitmap(helpButton,		screenH / 8, screenH / 8, false);
			helpButtonBold		= Bitmap.createScaledBitmap(helpButtonBold,	screenH / 8, screenH / 8, false);
			
			bmpNext				= Bitmap.createScaledBitmap(bmpNext, 	screenH / 8, screenH / 8, false);
			bmpPrev				= Bitmap.createScaledBitmap(bmpPrev, 	screenH / 8, screenH / 8, false);
			
			helpBrileroBmp		= Bitmap.createScaledBitmap(helpBrileroBmp, screenH / 6, screenH / 6, false);
			helpGameMech		= Bitmap.createScaledBitmap(helpGameMech, scaledCardW / 2, scaledCardH / 2, false);
		}
		else
		{
			// Portrait mirrors landscape; at 720x1280 the graphic is 720 - 72 = 648 wide and
			// 1280/3*2 - 72 = 852 - 72 = 780 high.
			iTitleGrfW	= (screenW) - (screenW / 20 * 2);
			iTitleGrfH	= (screenH / 3 * 2) - (screenW / 20 * 2);
			
			scaledCardW	= iTitleGrfW;
			scaledCardH	= iTitleGrfH;
			
			titleGraphic = Bitmap.createScaledBitmap(titleGraphic, iTitleGrfW, iTitleGrfH, false);
			
			// Play width and height are taken from screenH / 4 and screenW / 8 in this branch.
			playButtonDown 		= Bitmap.createScaledBitmap(playButtonDown, screenH / 4, screenW / 8, false);
			playButtonUp 		= Bitmap.createScaledBitmap(playButtonUp,   screenH / 4, screenW / 8, false);
			helpButton			= Bitmap.createScaledBitmap(helpButton,		screenW / 8, screenW / 8, false);
			helpButtonBold		= Bitmap.createScaledBitmap(helpButtonBold,	screenW / 8, screenW / 8, false);
			
			bmpNext				= Bitmap.createScaledBitmap(bmpNext, 	screenW / 8, screenW / 8, false);
			bmpPrev				= Bitmap.createScaledBitmap(bmpPrev, 	screenW / 8, screenW / 8, false);
			
			helpBrileroBmp		= Bitmap.createScaledBitmap(helpBrileroBmp, screenW / 6, screenW / 6, false);
			helpGameMech		= Bitmap.createScaledBitmap(helpGameMech, scaledCardW / 2, scaledCardH / 2, false);
		}
		
		// Page 1 is scaled to the same card size as the title graphic in both orientations, since
		// the help panel covers it exactly.
		helpPannelBmpPg1		= Bitmap.createScaledBitmap(helpPannelBmpPg1, scaledCardW, scaledCardH, false);
	}
	
	
	/**
	 * Reads scaledCardW, scaledCardH and the arrow bitmap sizes, so setTitleElementsSize must run
	 * first.
	 */
	private void setTitleElementsCoordonates()
	{

		if (getDeviceOrientation() == 1)
		{
			m_TitleGrX 			= screenH / 20;
			m_TitleGrY 			= screenH / 20;
			
			// Landscape puts the buttons panel in the right third; at 1280x720 it starts at x 852,
			// y 36.
			m_iposX				= screenW / 3 * 2;
			m_iposY				= screenH / 20;
			
			// At 1280x720 this gives width 426 - 36 = 390 and height 720 - 72 = 648, leaving a
			// margin of screenH / 20 around it.
			m_iWidth			= screenW / 3 - screenH / 20;
			m_iHeight			= screenH - ( (screenH / 20) * 2 );
			
			m_btnPrevX = 0;
			// Prev uses Next's height and Next uses Prev's size; both are scaled to the same
			// square in either branch.
			m_btnPrevY = scaledCardH - bmpNext.getHeight();
			
			m_btnNextX = scaledCardW - bmpPrev.getWidth();
			m_btnNextY = scaledCardH - bmpPrev.getHeight();
		}
		else
		{
			m_TitleGrX 			= screenW / 20;
			m_TitleGrY 			= screenW / 20;
			
			m_iposX				= screenW / 20;
			// Portrait puts the panel in the bottom third; at 720x1280 it is at x 36, y 852, with
			// width 648 and height 426 - 36 = 390.
			m_iposY				= screenH / 3 * 2;
			
			m_iWidth			= screenW - ( (screenW / 20 ) * 2 );
			m_iHeight			= screenH / 3 - screenW / 20; 
			
			m_btnPrevX = 0;
			m_btnPrevY = scaledCardH - bmpNext.getHeight();
			
			m_btnNextX = scaledCardW - bmpPrev.getWidth();
			m_btnNextY = scaledCardH - bmpPrev.getHeight();
		}
	}
	
	
	// main draw function
	private void drawTitleElements()
	{
		// Title graphic goes first so both panels are painted over it.
		glCanvas.drawBitmap(titleGraphic, m_TitleGrX, m_TitleGrY, null);
		
		// Draw buttons panel
		panButtonsPanel = new CUserPanel( myContext, glCanvas );
		panButtonsPanel.drawPanel( m_iposX, m_iposY, m_iWidth, m_iHeight, Color.WHITE, Color.rgb(0x80, 0x0, 0x0) );
		
		// Play is centred horizontally in the panel, one fifth of the panel height down.
		if ( playButtonPressed == true  )
		{
			panButtonsPanel.drawBitmap(playButtonDown, (m_iWidth - playButtonDown.getWidth()) / 2, m_iHeight / 5);
		}
		else 
		{
			panButtonsPanel.drawBitmap(playButtonUp, (m_iWidth - playButtonUp.getWidth()) / 2, m_iHeight / 5);
		}
		
		// Help is centred horizontally at six eighths of the panel height, with a bold image while
		// help is open.
		if ( helpButtonPressed == true ) 
		{
			panButtonsPanel.drawBitmapHelp(helpButtonBold, (m_iWidth - helpButtonBold.getWidth()) / 2, (m_iHeight / 8) * 6);
		} 
		else 
		{
			panButtonsPanel.drawBitmapHelp(helpButton, (m_iWidth - helpButton.getWidth()) / 2, (m_iHeight / 8) * 6);
		}
		
		/***************************************************************************/
		
		// Draw "How to play" panel
		panHelpPanel = new CUserPanel( myContext, glCanvas );
		
		// The help panel occupies the title graphic's rectangle, so it hides the graphic while
		// open.
		if ( helpButtonPressed == true ) 
		{
			panHelpPanel.drawPanel( m_TitleGrX, m_TitleGrY, scaledCardW, scaledCardH, Color.rgb(0xf2, 0xec, 0xda), Color.rgb(0x80, 0x0, 0x0) );
			
			String	helpTitle = "";
			String 	helpIntroduction = "", helpPage2 = "", helpPage3 = "", helpPage4 = "", helpPage5 = "";
			String 	helpPage6 = "", helpPage7 = "", helpPage8 = "";
			
			// font size
			int	SIZE_FONT_HELP = getResources().getDimensionPixelOffset( R.dimen.font_size_help );
			// Both font sizes come from dimension resources, so the text layout below scales with
			// density.
			int	SIZE_FONT_HELP_TITLU = getResources().getDimensionPixelOffset( R.dimen.font_size_help_titlu );
			
			// page background and texts
			switch(helpButtonCount)
			{
			// Page 1 always draws the scaled helpPannelBmpPg1 kept from setTitleElementsSize.
			case 1:
				helpTitle = "XOR Game";
				helpIntroduction = "";
				helpPage2 = "This is an educational game,";
				helpPage3 = "meant to help you learn, or to improve your";
				helpPage4 = "skills in Boolean algebra.";
				helpPage5 = "In the next pages we will show you the truth";
				helpPage6 = "tables of the operations and the precedence.";
				helpPage7 = "After that, we will present you";
				helpPage8 = "the mechanics of the game.";
				
				panHelpPanel.drawBitmap(helpPannelBmpPg1, 0, 0);
				
				break;
			// Page 2 draws nothing when no page bitmap has been loaded yet.
			case 2:
				if (helpPannelBmpPgN != null)
				{
					panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				}
				break;
			// Pages 3 to 8 have no strings here, so the second switch draws only the page image
			// and the counter for them.
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				break;
			// Lines are listed from highest to lowest precedence and drawn left-aligned from a
			// quarter of the page width.
			case 9:
				helpTitle = "Operator Precedence";
				helpIntroduction = "1 -> Parenthesis ( )";
				helpPage2 = "2 -> NOT";
				helpPage3 = "3 -> AND / NAND";
				helpPage4 = "4 -> XOR / XNOR";
				helpPage5 = "5 -> OR / NOR";
				
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				
				break;
			// The mechanics image is centred on the page and starts four body-text lines down.
			case 10:
				helpTitle = "Move one tile over another to get the";
				helpIntroduction = "expected result";
				helpPage2 = "The Operation";
				helpPage3 = "Expected Result";
				
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				panHelpPanel.drawBitmap(helpGameMech, ( helpPannelBmpPgN.getWidth() / 2 ) - ( helpGameMech.getWidth() / 2 ), SIZE_FONT_HELP * 4);
				
				break;
			// The Brilero image is centred and starts eleven body-text lines down.
			case 11:
				helpTitle = "XOR Game";
				helpIntroduction = "This is the demo version of the game,";
				helpPage2 = "the full version will be available soon.";
				helpPage3 = "Please check out also the game";
				helpPage4 = "Brilero";
				
				panHelpPanel.drawBitmap(helpPannelBmpPgN, 0, 0);
				panHelpPanel.drawBitmap(helpBrileroBmp, helpPannelBmpPg1.getWidth() / 2 - helpBrileroBmp.getWidth() / 2, SIZE_FONT_HELP * 11);
				
				break;
				
			// Unreachable while onTouchEvent keeps the page within 1 to 11.
			default:
				panHelpPanel.drawBitmap(helpPannelBmpPg1, 0, 0);
				break;
			}
			
			// The arrows go over the page image, so they show on every page.
			panHelpPanel.drawBitmapHelpNext(bmpNext, m_btnNextX, m_btnNextY);
			panHelpPanel.drawBitmapHelpPrev(bmpPrev, m_btnPrevX, m_btnPrevY);
			
			// Loaded from the app's assets on every draw while help is open.
			Typeface helpFont = Typeface.createFromAsset( getContext().getAssets(), "fonts/sciflysans.ttf" );
				
			int text_color = Color.rgb(0x0c, 0x28, 0x15);
			
			// Only pages 1, 9, 10 and 11 draw text; baselines are multiples of the font size, so
			// each line sits one font height below the previous step.
			switch (helpButtonCount)
			{
			case 1:
				panHelpPanel.drawText(helpTitle, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP_TITLU * 2, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP_TITLU * 2, helpFont);
				
				panHelpPanel.drawText(helpIntroduction, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP * 4, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				panHelpPanel.drawText(helpPage2, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP * 5, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				panHelpPanel.drawText(helpPage3, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP * 6, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				panHelpPanel.drawText(helpPage4, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP * 7, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				
				panHelpPanel.drawText(helpPage5, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP * 9, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				panHelpPanel.drawText(helpPage6, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP * 10, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				
				panHelpPanel.drawText(helpPage7, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP * 12, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				panHelpPanel.drawText(helpPage8, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP * 13, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				
				break;
			case 11:
				panHelpPanel.drawText(helpTitle, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP_TITLU * 2, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP_TITLU * 2, helpFont);
				
				panHelpPanel.drawText(helpIntroduction, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP * 4, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				panHelpPanel.drawText(helpPage2, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP * 5, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				
				panHelpPanel.drawText(helpPage3, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP * 7, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				panHelpPanel.drawText(helpPage4, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP * 9, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP_TITLU * 2, helpFont);
				
				break;
			case 10:
				// Page 10 places its title high, then labels the left and right quarters under the
				// mechanics image.
				panHelpPanel.drawText(helpTitle, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				panHelpPanel.drawText(helpIntroduction, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP * 2, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				
				panHelpPanel.drawText(helpPage2, helpPannelBmpPg1.getWidth() / 4, SIZE_FONT_HELP * 16, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				panHelpPanel.drawText(helpPage3, helpPannelBmpPg1.getWidth() / 4 * 3, SIZE_FONT_HELP * 16, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
				
				break;
			case 9:
				panHelpPanel.drawText(helpTitle, helpPannelBmpPg1.getWidth() / 2, SIZE_FONT_HELP_TITLU * 2, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP_TITLU * 2, helpFont);
				
				// Page 9 uses the dark text color and left alignment instead of centred white
				// text.
				panHelpPanel.drawText(helpIntroduction, helpPannelBmpPg1.getWidth() / 4, SIZE_FONT_HELP * 5, Paint.Align.LEFT, text_color, SIZE_FONT_HELP, helpFont);
				panHelpPanel.drawText(helpPage2, helpPannelBmpPg1.getWidth() / 4, SIZE_FONT_HELP * 7, Paint.Align.LEFT, text_color, SIZE_FONT_HELP, helpFont);
				panHelpPanel.drawText(helpPage3, helpPannelBmpPg1.getWidth() / 4, SIZE_FONT_HELP * 9, Paint.Align.LEFT, text_color, SIZE_FONT_HELP, helpFont);
				panHelpPanel.drawText(helpPage4, helpPannelBmpPg1.getWidth() / 4, SIZE_FONT_HELP * 11, Paint.Align.LEFT, text_color, SIZE_FONT_HELP, helpFont);
				panHelpPanel.drawText(helpPage5, helpPannelBmpPg1.getWidth() / 4, SIZE_FONT_HELP * 13, Paint.Align.LEFT, text_color, SIZE_FONT_HELP, helpFont);
				
				break;
			default:
				break;
			}
			
			// Page counter drawn one font height above the panel bottom on every page, e.g. "[3] /
			// [11]".
			panHelpPanel.drawText("[" + helpButtonCount + "] / [11]", helpPannelBmpPg1.getWidth() / 2, scaledCardH - SIZE_FONT_HELP, Paint.Align.CENTER, Color.WHITE, SIZE_FONT_HELP, helpFont);
		}
	}
	

	/**
	 * Loads the full-resolution resource for the page, then scales it to the card size; pages 9,
	 * 10 and 11 share the same background.
	 */
	private void initCurrentHelpBitmap(int currentPage)
	{
		switch (currentPage) {
		case 1:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg1);
			break;
		case 2:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg2);
			break;
		case 3:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg3);
			break;
		case 4:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg4);
			break;
		case 5:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg5);
			break;
		case 6:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg6);
			break;
		case 7:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg7);
			break;
		case 8:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg8);
			break;
		case 9:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg9);
			break;
		case 10:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg9);
			break;
		case 11:
			helpPannelBmpPgN = BitmapFactory.decodeResource(getResources(), R.drawable.help_pg9);
			break;
		default:
			
			break;
		}
		// Runs for every page, replacing the decoded bitmap with one of exactly scaledCardW by
		// scaledCardH.
		helpPannelBmpPgN = Bitmap.createScaledBitmap(helpPannelBmpPgN, scaledCardW, scaledCardH, false);
	}
	
	
	// 1 in landscape, 0 otherwise
	private int getDeviceOrientation()
	{
		// Square and undefined configurations count as portrait, since only landscape maps to 1.
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0; 
	}
}

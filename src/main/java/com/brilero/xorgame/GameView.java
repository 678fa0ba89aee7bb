/*
 * A custom Android view that runs a drag-and-drop boolean logic game on a square grid of tiles and
 * draws its panels. Each onDraw derives tile, grid and panel sizes from the screen size and
 * orientation, rescales the bitmaps, seeds a level when none is running, and then paints the grid,
 * a header with the current operation and target result, and a statistics panel with a New button.
 * A press lifts a tile into movedX/movedY/movingValue. The release passes the lifted value, the
 * value under the drop point and rndOperation to CMatrix.VerifyBoolOperation, and accepts the move
 * only when the answer equals m_iResult. The getters and setters expose the level flag, operation,
 * target, counters and matrix so they can be read or restored from outside.
 */
package com.brilero.xorgame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.brilero.xorgame.tilematrix.CMatrix;
import com.brilero.xorgame.usercomponents.CUserPanel;

import java.util.Random;

public class GameView extends View {

    /**
     * One paint, with antialiasing, bitmap filtering and dithering switched on in the constructor,
     * shared by the grid, cell and dragged-tile draws.
     */
    Paint paintAntiAlias = new Paint();
    private Context myContext;
    CMatrix gameMatrix;
    /**
     * Side length of the square grid, set to 7 in the constructor; used for the matrix size, the
     * draw loops, the index clamps and the full-board count nrNM * nrNM.
     */
    private int nrNM;
    /**
     * tileSize, gridSize and spBtwTSize stay 0 until the first onDraw computes them in
     * setElementsSize.
     */
    private int tileSize = 0;
    private int gridSize = 0;
    private int spBtwTSize = 0;
    private boolean gameStart = false;
    private int devOrientation = 0;
    private int screenW = 0;
    private int screenH = 0;
    private int gridX = 0;
    private int gridY = 0;
    /**
     * Column and row of the lifted tile, with -1 meaning nothing is lifted; eventActionDown sets
     * them and eventActionUp consumes and resets them.
     */
    private int movedX = -1;
    private int movedY= -1;
    private int tapX, tapY;
    /**
     * Value read from the lifted cell, where -1 marks an empty cell; eventActionUp writes it back
     * either to the target cell or to the origin cell.
     */
    private int movingValue = -1;
    /**
     * Target value the operation must produce; it flips between 0 and 1 after each accepted move
     * that does not end the level.
     */
    private int m_iResult = 0;
    private int m_iCalcResult = -1;

    private int m_iAndH = 0;
    private int m_iAndM = 0;
    private int m_iNAndH = 0;
    private int m_iNAndM = 0;
    private int m_iOrH = 0;
    private int m_iOrM = 0;
    private int m_iNOrH = 0;
    private int m_iNOrM = 0;
    private int m_iXorH = 0;
    private int m_iXorM = 0;
    private int m_iXNorH = 0;
    private int m_iXNorM = 0;
    private int iHitColor = Color.rgb(6, 114, 10);
    private int iMissColor = Color.rgb(206, 12, 25);
    /**
     * Outcome of the last judged drop: -1 none, 1 accepted, 0 rejected; only 0 changes the
     * statistics title.
     */
    private int iHitResult = -1;
    private boolean bShowPopUp = false;

    private boolean m_bNewButtonDown = false;

    private int m_iNewX = 0;
    private int m_iNewY = 0;

    /**
     * Loaded from the app's assets when the view is built; used only for the popup's body text.
     */
    private Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/sciflysans.ttf");

    /**
     * Canvas of the current onDraw, which each CUserPanel created during drawing paints onto.
     */
    private Canvas glCanvas;

    private Random rand=new Random();
    /**
     * Operation index 0..5, read by the header switch for its image and by updateStatistics for
     * the counter pair.
     */
    private int rndOperation = 0;

    private int dAndPurcent = 0;
    private int dNAndPurcent = 0;
    private int dOrPurcent = 0;
    private int dNorPurcent = 0;
    private int dXorPurcent = 0;
    private int dXNorPurcent = 0;

    private Bitmap bmpMovedTile;
    private Bitmap bmpGridTile;
    private Bitmap bmpEmptyTile;
    private Bitmap bmpZeroTile;
    private Bitmap bmpOneTile;
    private Bitmap bmpNew;
    private Bitmap bmpNewDown;

    private Bitmap bmpOperAnd;
    private Bitmap bmpOperNAnd;
    private Bitmap bmpOperOr;
    private Bitmap bmpOperNOr;
    private Bitmap bmpOperXor;
    private Bitmap bmpOperXNor;
    private Bitmap bmpOperResult;

    private int m_iHdPanX = 0;
    private int m_iHdPanY = 0;
    private int m_iHdPanW = 0;
    private int m_iHdPanH = 0;

    private int m_iStPanX = 0;
    private int m_iStPanY = 0;
    private int m_iStPanW = 0;
    private int m_iStPanH = 0;

    private CUserPanel panStartLevelPanel;
    private CUserPanel panStatisticsPanel;

    /**
     * Builds the grid matrix and decodes the source bitmaps. Sizes are unknown until layout, so
     * the scaling happens later in onDraw.
     */
    public GameView(Context context) {
        super(context);

        this.myContext = context;
        this.nrNM = 7;

        paintAntiAlias.setAntiAlias(true);
        paintAntiAlias.setFilterBitmap(true);
        paintAntiAlias.setDither(true);

        gameMatrix = new CMatrix(nrNM, nrNM);
        gameMatrix.initMatrix();

        initElementsBitmap();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenW = w;
        screenH = h;

        //  tinem minte latimea, inaltimea ecranului
    }

    /**
     * The order matters. Orientation and sizes come first, then coordinates and scaled bitmaps,
     * since startLevel and every draw use them. The dragged tile is painted last so it stays on
     * top of the grid and panels.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(242, 236, 218));
        glCanvas = canvas;

        devOrientation = getDeviceOrientation();

        setElementsSize();
        setTileGridAndPanelsCoordonates();
        resizeBitmapElements();

        // Passes the freshly scaled tile bitmaps to the matrix so its cells draw at the current
        // tileSize.
        gameMatrix.initTileBitmap(bmpEmptyTile, bmpZeroTile, bmpOneTile);
        gameMatrix.initTileBitmap(bmpEmptyTile, bmpZeroTile, bmpOneTile);

        startLevel();

        drawGameElements(glCanvas);

        drawMovingTile(glCanvas, bmpMovedTile);
    }

    /**
     * Runs only while gameStart is false: it seeds four random tiles, zeroes every counter and
     * percentage, and picks an operation; m_iResult keeps its value.
     */
    private void startLevel(){
        if (!gameStart){
            gameMatrix.genRndTile(bmpZeroTile, bmpOneTile);
            gameMatrix.genRndTile(bmpZeroTile, bmpOneTile);
            gameMatrix.genRndTile(bmpZeroTile, bmpOneTile);
            gameMatrix.genRndTile(bmpZeroTile, bmpOneTile);

            gameStart = true;

            m_iAndH = 0;
            m_iAndM = 0;
            m_iNAndH = 0;
            m_iNAndM = 0;
            m_iOrH = 0;
            m_iOrM = 0;
            m_iNOrH = 0;
            m_iNOrM = 0;
            m_iXorH = 0;
            m_iXorM = 0;
            m_iXNorH = 0;
            m_iXNorM = 0;

            dAndPurcent = 0;
            dNAndPurcent = 0;
            dOrPurcent = 0;
            dNorPurcent = 0;
            dXorPurcent = 0;
            dXNorPurcent = 0;

            // nextInt(6) yields 0..5, one value per case in the header and statistics switches.
            rndOperation = rand.nextInt(6);
        }
    }

    /**
     * Every pointer event updates tapX/tapY so the dragged tile follows the finger. Any exception
     * from a handler is shown in a dialog instead of propagating.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int iAction = event.getAction();
        int x = (int)event.getX();
        int y = (int)event.getY();

        try {
            switch (iAction){
                case MotionEvent.ACTION_DOWN:
                {
                    tapX = x;
                    tapY = y;
                    eventActionDown();
                }
                break;

                case MotionEvent.ACTION_MOVE:
                {
                    tapX = x;
                    tapY = y;
                }
                break;

                case MotionEvent.ACTION_UP:
                {
                    tapX = x;
                    tapY = y;
                    eventActionUp();
                }
                break;

                case MotionEvent.ACTION_CANCEL:
                {
                    // A cancelled gesture drops nowhere, so a lifted tile goes back to its cell.
                    tapX = -1;
                    tapY = -1;
                    eventActionUp();
                }
                break;

                default:
                break;
            }
        }
        catch (Exception e) {
            messageBox("onTouchEvent(...) ", e.getMessage());
        }

        // Redraws after every event, including moves, which carry no other logic.
        invalidate();

        // Always returning true keeps the view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    /**
     * Lifts the tile under the finger and checks the New button; a press while the popup is
     * visible only dismisses it.
     */
    private void eventActionDown(){
        if (bShowPopUp){
            bShowPopUp = false;
            return;
        }

        bmpMovedTile = null;

        // getMatrixCoordonates returns {column, row}, with -1 when the point lies outside the
        // grid.
        int iTapCol = getMatrixCoordonates(tapX, tapY)[0];
        int iTapRow = getMatrixCoordonates(tapX, tapY)[1];

        if (iTapCol >= 0 && iTapRow >= 0){
            movingValue = gameMatrix.getGrid()[iTapRow][iTapCol].getTileVal();

            // Only a tile is lifted; a press on an empty cell leaves movedX/movedY at -1.
            if (movingValue != -1){
                movedX = iTapCol;
                movedY = iTapRow;
                bmpMovedTile = (movingValue == 0) ? bmpZeroTile : bmpOneTile;
                // The origin cell is emptied while dragging so the grid shows the gap;
                // eventActionUp puts the value back if the drop is refused.
                gameMatrix.getGrid()[iTapRow][iTapCol].setTileVal(-1);
                gameMatrix.getGrid()[iTapRow][iTapCol].setTileBitmap(bmpEmptyTile);
            }
        }

        // panStatisticsPanel is the instance created by the last drawStatisticsPanel, so the
        // button hit test depends on a previous draw.
        if (panStatisticsPanel.isNew(tapX, tapY)){
            m_bNewButtonDown = true;
            confirmNewDialog();
        }
    }

    /**
     * Settles a drag on release. An accepted drop overwrites the target cell with the dragged
     * value and leaves the origin empty; every other outcome restores the origin cell.
     */
    private void eventActionUp(){
        m_bNewButtonDown = false;

        try{
            // Cleared first so a "Wrong Answer" title from an earlier drop disappears on the next
            // release.
            iHitResult = -1;

            // No tile was lifted, such as after a press on an empty cell or the New button, so
            // there is nothing to settle.
            if (movedX < 0 || movedY < 0 ) return;

            // drawMovingTile places the tile's top-left corner one tileSize up and left of the
            // finger, so subtracting half a tile finds the cell under the tile's centre. Example:
            // with tileSize 135, a finger at (500, 400) probes (433, 333).
            int iHitCol = getMatrixCoordonates(tapX - tileSize / 2  , tapY - tileSize / 2)[0];
            int iHitRow = getMatrixCoordonates(tapX - tileSize / 2  , tapY - tileSize / 2)[1];

            int iHitValue = -1;
            if (iHitCol >= 0 && iHitRow >= 0){
                iHitValue = gameMatrix.getGrid()[iHitRow][iHitCol].getTileVal();
                // Computed for every in-grid drop, but used only when the target cell holds a
                // value; the result is kept in m_iCalcResult.
                m_iCalcResult = gameMatrix.VerifyBoolOperation(movingValue, iHitValue, rndOperation);
                if (iHitValue != -1){
                    if (m_iCalcResult == m_iResult){
                        iHitResult = 1;
                        // setam val celeului
                        gameMatrix.getGrid()[iHitRow][iHitCol].setTileVal(movingValue);
                        gameMatrix.getGrid()[iHitRow][iHitCol].setTileBitmap((movingValue == 0) ? bmpZeroTile : bmpOneTile);
                        // sterg mutarea din lista
                        gameMatrix.delElementExcTile(getElementExcTile(movedX, movedY));

                        // Two new random tiles are added only while that count is below nrNM *
                        // nrNM. Reaching the full count after adding them ends the level with the
                        // popup, a reset and a fresh startLevel.
                        if (gameMatrix.getLenExcTile() < (nrNM * nrNM)){
                            gameMatrix.genRndTile(bmpZeroTile, bmpOneTile);
                            gameMatrix.genRndTile(bmpZeroTile, bmpOneTile);

                            if (gameMatrix.getLenExcTile() == (nrNM * nrNM)){
                                bShowPopUp = true;
                                gameStart = false;

                                gameMatrix.resetMatrix();
                                startLevel();
                            }
                            else{
                                updateStatistics(rndOperation, true);

                                rndOperation = rand.nextInt(6);
                                // After an accepted move the next round gets a new random
                                // operation and the opposite target value.
                                m_iResult = (m_iResult == 0) ? 1 : 0;
                            }
                        }
                    }
                    else{
                        // revin la valoarea precedenta
                        iHitResult = 0;
                        // A wrong answer is counted as a miss for the current operation, and the
                        // operation and target stay the same for the retry.
                        updateStatistics(rndOperation, false);

                        gameMatrix.getGrid()[movedY][movedX].setTileVal(movingValue);
                        gameMatrix.getGrid()[movedY][movedX].setTileBitmap((movingValue == 0) ? bmpZeroTile : bmpOneTile);
                    }
                }
                else{
                    // revin la valoarea precedenta
                    gameMatrix.getGrid()[movedY][movedX].setTileVal(movingValue);
                    // A drop on an empty cell is neither judged nor counted; the tile simply
                    // returns to its origin.
                    gameMatrix.getGrid()[movedY][movedX].setTileBitmap((movingValue == 0) ? bmpZeroTile : bmpOneTile);
                }

            }else{
                // revin la valoarea precedenta
                if (movedX != -1 || movedY != -1){
                    // Reached when the drop point falls outside the grid; the tile goes back to
                    // where it was lifted.
                    gameMatrix.getGrid()[movedY][movedX].setTileVal(movingValue);
                    gameMatrix.getGrid()[movedY][movedX].setTileBitmap((movingValue == 0) ? bmpZeroTile : bmpOneTile);
                }
            }

            // Clearing the drag state ends the drag, so later move events no longer draw a tile.
            movedX = -1;
            movedY = -1;
            bmpMovedTile = null;
        }
        catch(Exception e){
            messageBox("eventActionUp() ", e.getMessage());
        }

        invalidate();
    }

    /**
     * Returns a value from min to max inclusive. Example: min 1 and max 6 give nextInt(6) + 1,
     * which is 1..6.
     */
    public int randInt(int min, int max) {
      Random rand = new Random();
      int randomNum = rand.nextInt((max - min) + 1) + min;
      return randomNum;
    }

    /**
     * Adds one hit or miss to the pair for the given operation, then recomputes all six integer
     * percentages. Any index outside 0..5 changes no counter but still recomputes. Percentages
     * truncate, so 2 hits and 1 miss give 200 / 3 = 66, and a pair with no attempts gives 0
     * instead of dividing by zero.
     */
    private void updateStatistics(int operation, boolean bHitRes){
      switch(operation){
        case 0:
            if (bHitRes) m_iAndH++; else m_iAndM++;
            break;

        case 1:
            if (bHitRes) m_iNAndH++; else m_iNAndM++;
            break;

        case 2:
            if (bHitRes) m_iOrH++; else m_iOrM++;
            break;

        case 3:
            if (bHitRes) m_iNOrH++; else m_iNOrM++;
            break;

        case 4:
            if (bHitRes) m_iXorH++; else m_iXorM++;
            break;

        case 5:
            if (bHitRes) m_iXNorH++; else m_iXNorM++;
            break;
        }

        // calculam hitpercents
        dAndPurcent = (m_iAndH + m_iAndM > 0) ? (m_iAndH * 100 / (m_iAndH + m_iAndM)) : 0;
        dNAndPurcent = (m_iNAndH + m_iNAndM > 0) ? (m_iNAndH * 100 / (m_iNAndH + m_iNAndM)) : 0;
        dOrPurcent = (m_iOrH + m_iOrM > 0) ? (m_iOrH * 100 / (m_iOrH + m_iOrM)) : 0;
        dNorPurcent = (m_iNOrH + m_iNOrM > 0) ? (m_iNOrH * 100 / (m_iNOrH + m_iNOrM)) : 0;
        dXorPurcent = (m_iXorH + m_iXorM > 0) ? (m_iXorH * 100 / (m_iXorH + m_iXorM)) : 0;
        dXNorPurcent = (m_iXNorH + m_iXNorM > 0) ? (m_iXNorH * 100 / (m_iXNorH + m_iXNorM)) : 0;
    }

    /**
     * Decodes every source image once at construction; resizeBitmapElements scales them to the
     * layout on each draw.
     */
    private void initElementsBitmap(){
        BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
        // These options keep the button and operator images at their stored pixel size in
        // ARGB_8888. The four tile images are decoded with default options.
        bmpOptions.inScaled = false;
        bmpOptions.inDither = false;
        bmpOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // ..................... tile elements ............
        bmpGridTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_gray_x);
        bmpEmptyTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_grid_l_gray_x);
        bmpZeroTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_0);
        bmpOneTile = BitmapFactory.decodeResource(getResources(), R.drawable.tile_val_1);
        // ..................... data base elements ............
        bmpNew = BitmapFactory.decodeResource(getResources(), R.drawable.btn_new, bmpOptions);
        bmpNewDown = BitmapFactory.decodeResource(getResources(), R.drawable.btn_new_b, bmpOptions);

        bmpOperAnd = BitmapFactory.decodeResource(getResources(), R.drawable.oper_and, bmpOptions);
        bmpOperNAnd = BitmapFactory.decodeResource(getResources(), R.drawable.oper_nand, bmpOptions);

        bmpOperOr = BitmapFactory.decodeResource(getResources(), R.drawable.oper_or, bmpOptions);
        bmpOperNOr = BitmapFactory.decodeResource(getResources(), R.drawable.oper_nor, bmpOptions);

        bmpOperXor = BitmapFactory.decodeResource(getResources(), R.drawable.oper_xor, bmpOptions);
        bmpOperXNor = BitmapFactory.decodeResource(getResources(), R.drawable.oper_xnor, bmpOptions);

        bmpOperResult = BitmapFactory.decodeResource(getResources(), R.drawable.oper_result, bmpOptions);
    }

    /**
     * Must run after setElementsSize, because every target size is derived from tileSize and
     * spBtwTSize.
     */
    private void resizeBitmapElements(){
        // ..................... tile elements .............
        bmpGridTile = Bitmap.createScaledBitmap(bmpGridTile, gridSize, gridSize, false);
        bmpEmptyTile = Bitmap.createScaledBitmap(bmpEmptyTile, tileSize, tileSize, false);
        bmpZeroTile = Bitmap.createScaledBitmap(bmpZeroTile, tileSize, tileSize, false);
        bmpOneTile = Bitmap.createScaledBitmap(bmpOneTile, tileSize, tileSize, false);
        // ..................... data base elements ........

        bmpNew = Bitmap.createScaledBitmap(bmpNew,
                tileSize - 2 * spBtwTSize,
                tileSize - 2 *spBtwTSize, true);
        bmpNewDown = Bitmap.createScaledBitmap(bmpNewDown,
                tileSize - 2 * spBtwTSize,
                tileSize - 2 *spBtwTSize, true);

        // Operator images are three inner tiles wide and one inner tile high. Example: tileSize
        // 135 and spBtwTSize 13 give an inner size of 109 and an image of 327 x 109.
        bmpOperAnd = Bitmap.createScaledBitmap(bmpOperAnd,
                3 * (tileSize - 2 * spBtwTSize),
                tileSize - 2 * spBtwTSize, true);
        bmpOperNAnd = Bitmap.createScaledBitmap(bmpOperNAnd,
                3 * (tileSize - 2 * spBtwTSize),
                tileSize - 2 * spBtwTSize, true);
        bmpOperOr = Bitmap.createScaledBitmap(bmpOperOr,
                3 * (tileSize - 2 * spBtwTSize),
                tileSize - 2 * spBtwTSize, true);
        bmpOperNOr = Bitmap.createScaledBitmap(bmpOperNOr,
                3 * (tileSize - 2 * spBtwTSize),
                tileSize - 2 * spBtwTSize, true);
        bmpOperXor = Bitmap.createScaledBitmap(bmpOperXor,
                3 * (tileSize - 2 * spBtwTSize),
                tileSize - 2 * spBtwTSize, true);
        bmpOperXNor = Bitmap.createScaledBitmap(bmpOperXNor,
                3 * (tileSize - 2 * spBtwTSize),
                tileSize - 2 * spBtwTSize, true);
        bmpOperResult = Bitmap.createScaledBitmap(bmpOperResult,
                tileSize - 2 * spBtwTSize,
                tileSize - 2 * spBtwTSize, true);
    }

    /**
     * A tile is one eighth of the screen width in portrait or of the screen height in landscape,
     * with a gap of a tenth of a tile. Example: 1080 px gives tileSize 135, spBtwTSize 13 and
     * gridSize (135 + 13) * 7 + 13 = 1049.
     */
    private void setElementsSize(){
        int elementSize = 8;
        int screenSize = 0;

        // getDeviceOrientation and devOrientation both come from the same configuration query in
        // onDraw, so this branch uses screenH.
        if (getDeviceOrientation() == 1) {
            screenSize = (devOrientation == 0) ? screenW : screenH;

            tileSize = screenSize / elementSize;
            spBtwTSize = tileSize / 10;
            gridSize = (tileSize + spBtwTSize) * nrNM + spBtwTSize;

            // The landscape panels take the width left of the grid: a margin, the panel, one gap,
            // the grid and a right margin add up to screenW.
            m_iHdPanW = (screenW - (gridSize + 3 * spBtwTSize));
            m_iHdPanH = tileSize;

            m_iStPanW = (screenW - (gridSize + 3 * spBtwTSize));
            // This reduces to gridSize - tileSize - spBtwTSize, so the header, a gap and the
            // statistics panel together span exactly the grid's height.
            m_iStPanH = screenH - (tileSize + (screenH - gridSize) + spBtwTSize);
        }
        else{
            screenSize = (devOrientation == 0) ? screenW : screenH;

            tileSize = screenSize / elementSize;
            spBtwTSize = tileSize / 10;
            gridSize = (tileSize + spBtwTSize) * nrNM + spBtwTSize;

            m_iHdPanW = gridSize;
            m_iHdPanH = tileSize;

            m_iStPanW = gridSize;
            // The portrait statistics panel fills what is left below the grid and header, leaving
            // one spBtwTSize margin at the bottom of the screen.
            m_iStPanH = screenH - (tileSize + gridSize + 4 * spBtwTSize);
        }
    }

    /**
     * Positions the grid and both panels for the current orientation, using the sizes from
     * setElementsSize.
     */
    private void setTileGridAndPanelsCoordonates(){

        if (getDeviceOrientation() == 1) {
            // Landscape puts the grid against the right edge with one gap of margin, centred
            // vertically, and the panels on the left starting at the grid's top.
            gridX = (screenW - gridSize) - spBtwTSize;
            gridY = (screenH - gridSize) / 2;

            m_iHdPanX = spBtwTSize;
            m_iHdPanY = gridY;

            m_iStPanX = spBtwTSize;
            m_iStPanY = gridY + tileSize + spBtwTSize;
        }
        else{
            // Portrait centres the grid horizontally at the top, with the header one gap below it
            // and the statistics panel one gap below the header.
            gridX = (screenW - gridSize) / 2;
            gridY = spBtwTSize;

            m_iHdPanX = spBtwTSize;
            m_iHdPanY = gridSize + 2 * spBtwTSize;

            m_iStPanX = spBtwTSize;
            m_iStPanY = gridSize + tileSize + 3 * spBtwTSize;
        }

        // The New button position is relative to the statistics panel: centred horizontally and
        // one tileSize above the panel's bottom.
        m_iNewX = m_iStPanW / 2 - (tileSize - 2 * spBtwTSize) / 2;
        m_iNewY = m_iStPanH - tileSize;
    }

    private void drawGameElements(Canvas canvas){
        // ......................................... draw tile grid and tiles ..............
        drawTileBitmap(canvas);
        // drawStatisticsPanel must come before the buttons call, which draws through the
        // panStatisticsPanel it creates.
        drawHeaderPanel();
        drawStatisticsPanel();
        DrawDBOperationsButtons(canvas);

        // The popup is drawn after the board so it covers it.
        if (bShowPopUp) drawStartLevelPanel();
    }

    /**
     * Paints the grid background, then every cell. Cell (row r, column c) sits at gridX +
     * spBtwTSize + c * (tileSize + spBtwTSize) and the matching y, with the matrix indexed
     * [row][col] as in the touch handlers.
     */
    private void drawTileBitmap(Canvas canvas){
        int row_x = 0, row_y = 0;

        // ......................................... draw grid ...........................
        row_x = gridX;
        row_y = gridY;
        int iStartCol = row_x;
        int iStartRow = row_y;

        row_y += spBtwTSize;
        // row_y has already been advanced by one gap, so subtracting it draws the background at
        // gridY.
        canvas.drawBitmap(bmpGridTile, row_x, row_y - spBtwTSize, paintAntiAlias);

        for (int nA = 0; nA < nrNM; nA++){
            row_x = iStartCol + spBtwTSize;
            for (int nB = 0; nB < nrNM; nB++){
                // ....................... draw new element ......................
                canvas.drawBitmap(gameMatrix.getGrid()[nA][nB].getTileBitmap() , row_x, row_y, paintAntiAlias);
                row_x += tileSize + spBtwTSize;
            }

            row_y += tileSize + spBtwTSize;
        }
    }

    /**
     * Rebuilds the header panel on every draw. The operator image is centred at a quarter of the
     * width, " = " at half, and the target value with the result image at three quarters.
     */
    private void drawHeaderPanel(){
        CUserPanel panHeaderPanel = new CUserPanel(myContext, glCanvas);

        Bitmap bmpOperator = bmpOperAnd;

        panHeaderPanel.drawPanel(m_iHdPanX, m_iHdPanY, m_iHdPanW, m_iHdPanH,
                Color.WHITE, Color.rgb(128, 0, 0));

        // Any rndOperation outside 0..5 leaves the AND image chosen above.
        switch (rndOperation){
            case 0:
                    bmpOperator = bmpOperAnd;
                break;

            case 1:
                    bmpOperator = bmpOperNAnd;
                break;

            case 2:
                    bmpOperator = bmpOperOr;
                break;

            case 3:
                    bmpOperator = bmpOperNOr;
                break;

            case 4:
                    bmpOperator = bmpOperXor;
                break;

            case 5:
                    bmpOperator = bmpOperXNor;
                break;
        }

        int m_iFontSize = getResources().getDimensionPixelOffset(R.dimen.font_size_help_titlu);

        // draw separator
        panHeaderPanel.drawText(" = " ,
                m_iHdPanW / 2, m_iHdPanH / 2,
                Paint.Align.CENTER, 2 * m_iFontSize);

        String strResult = "";
        strResult += m_iResult;
        panHeaderPanel.drawText(strResult, m_iHdPanW / 4 * 3, m_iHdPanH / 2,
                Paint.Align.CENTER, 2 * m_iFontSize);

        // Offsets by half the bitmap size so the image's centre lands on the quarter-width point.
        panHeaderPanel.drawBitmap(bmpOperator,  m_iHdPanW * 1 / 4  - (bmpOperator.getWidth() / 2 ),
                                                m_iHdPanH / 2 - (bmpOperator.getHeight() / 2 ));
        panHeaderPanel.drawBitmap(bmpOperResult, m_iHdPanW / 4 * 3 - (bmpOperResult.getWidth() / 2 ),
                                                m_iHdPanH / 2 - (bmpOperResult.getHeight() / 2 ));
    }

    /**
     * Creates a new statistics panel on every draw and stores it in the field that the touch
     * handler and the button drawing use.
     */
    private void drawStatisticsPanel(){
        String strPercentStats = "";
        int m_iTitleY = getResources().getDimensionPixelOffset(R.dimen.font_size_help);
        int m_iFontSize = getResources().getDimensionPixelOffset(R.dimen.font_size_help_titlu);
        panStatisticsPanel = new CUserPanel(myContext, glCanvas);

        panStatisticsPanel.drawPanel(m_iStPanX, m_iStPanY, m_iStPanW, m_iStPanH,
                Color.WHITE, Color.rgb(128, 0, 0));

        // ................... hit percent Statistics ..............
        strPercentStats = "AND: " + dAndPurcent +" %";
        // The six labels sit in two columns at 1/4 and 3/4 of the width and three rows at 1/4, 2/4
        // and 3/4 of the height, each raised 7 px.
        panStatisticsPanel.drawText(strPercentStats, m_iStPanW * 1 / 4, m_iStPanH * 1 /4 - 7,
                Paint.Align.CENTER, -1, m_iFontSize);

        strPercentStats = "NAND: " + dNAndPurcent +" %";
        panStatisticsPanel.drawText(strPercentStats, m_iStPanW / 4 * 3, m_iStPanH * 1 /4 - 7,
                Paint.Align.CENTER, m_iFontSize);

        strPercentStats = "OR: " + dOrPurcent +" %";
        panStatisticsPanel.drawText(strPercentStats, m_iStPanW * 1 / 4, m_iStPanH * 2 /4 - 7,
                Paint.Align.CENTER, m_iFontSize);

        strPercentStats = "NOR: " + dNorPurcent +" %";
        panStatisticsPanel.drawText(strPercentStats, m_iStPanW / 4 * 3, m_iStPanH * 2 /4 - 7,
                Paint.Align.CENTER, m_iFontSize);

        strPercentStats = "XOR: " + dXorPurcent +" %";
        panStatisticsPanel.drawText(strPercentStats, m_iStPanW * 1 / 4, m_iStPanH / 4 * 3 - 7,
                Paint.Align.CENTER, m_iFontSize);

        strPercentStats = "XNOR: " + dXNorPurcent +" %";
        panStatisticsPanel.drawText(strPercentStats, m_iStPanW / 4 * 3, m_iStPanH / 4 * 3 - 7,
                Paint.Align.CENTER, m_iFontSize);

        // Results -1 and 1 both show the plain title; only a rejected drop (0) shows "Wrong
        // Answer" in the miss colour.
        switch (iHitResult){
            case -1 :   panStatisticsPanel.drawText("Statistics", m_iStPanW / 2,
                    m_iTitleY ,
                    Paint.Align.CENTER, 2 * m_iFontSize);
                break;

            case 1 :   panStatisticsPanel.drawText("Statistics", m_iStPanW / 2,
                                                        m_iTitleY ,
                                                        Paint.Align.CENTER, 2 * m_iFontSize);
                break;

            case 0 :   panStatisticsPanel.drawText("Wrong Answer", m_iStPanW / 2,
                                                        m_iTitleY ,
                                                        Paint.Align.CENTER, iMissColor, 2 * m_iFontSize);
                break;
        }
    }

    /**
     * Drawn while bShowPopUp is set after a level ends, and dismissed by the next press in
     * eventActionDown.
     */
    private void drawStartLevelPanel(){
        // A square inset by seven gaps from the grid size and centred on the whole screen, not on
        // the grid.
        int iPanelW = gridSize - spBtwTSize * 7;
        int iPanelH = gridSize - spBtwTSize * 7;

        panStartLevelPanel = new CUserPanel(myContext, glCanvas);

        panStartLevelPanel.drawPanel((screenW - iPanelW) / 2, (screenH - iPanelH) / 2,
                                    iPanelW, iPanelH,
                                    Color.rgb(242, 236, 218), Color.rgb(128, 0, 0));

        // .................................. start level labels ...................
        int m_iFontSize = getResources().getDimensionPixelOffset(R.dimen.font_size_pop_up);
        int m_iTitleFontSize = getResources().getDimensionPixelOffset(R.dimen.font_size_help_titlu);
        String strPopUpLabel = "XOR Game";

        panStartLevelPanel.drawText(strPopUpLabel,
                iPanelW / 2, m_iFontSize * 2,
                Paint.Align.CENTER, iHitColor, 2 * m_iTitleFontSize);

        strPopUpLabel = "[Demo]";
        panStartLevelPanel.drawText(strPopUpLabel ,
                iPanelW / 2, m_iFontSize * 3,
                Paint.Align.CENTER, m_iTitleFontSize);

        strPopUpLabel = "This is the demo version of the game,";
        panStartLevelPanel.drawText(strPopUpLabel,
                iPanelW / 2,
                m_iFontSize * 6,
                Paint.Align.CENTER, Color.WHITE, m_iFontSize, font);

        strPopUpLabel = "the full version will be available soon";
        panStartLevelPanel.drawText(strPopUpLabel,
                iPanelW / 2,
                m_iFontSize * 7,
                Paint.Align.CENTER, Color.WHITE, m_iFontSize, font);

        strPopUpLabel = "Full version will come with multiple";
        panStartLevelPanel.drawText(strPopUpLabel,
                iPanelW / 2,
                m_iFontSize * 10,
                Paint.Align.CENTER, Color.WHITE, m_iFontSize, font);

        strPopUpLabel = "levels, posibility to save the progress";
        panStartLevelPanel.drawText(strPopUpLabel,
                iPanelW / 2,
                m_iFontSize * 11,
                Paint.Align.CENTER, Color.WHITE, m_iFontSize, font);

        strPopUpLabel = "and diferent statistics.";
        panStartLevelPanel.drawText(strPopUpLabel,
                iPanelW / 2,
                m_iFontSize * 12,
                Paint.Align.CENTER, Color.WHITE, m_iFontSize, font);
    }

    /**
     * Opens a confirmation dialog. m_bNewButtonDown stays true until the finger lifts, so the
     * pressed button image stays visible meanwhile.
     */
    private void confirmNewDialog(){
        new AlertDialog.Builder(myContext)
                .setMessage(getResources().getString(R.string.confirm_new_titlu))
                .setPositiveButton(getResources().getString(R.string.confirm_new_incarca), new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing gameStart before resetMatrix lets startLevel reseed tiles and
                        // zero the counters. invalidate is needed because this callback runs
                        // outside onTouchEvent.
                        gameStart = false;
                        gameMatrix.resetMatrix();
                        startLevel();
                        invalidate();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.confirm_new_anuleaza), new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    // 1 for landscape, 0 otherwise
    private int getDeviceOrientation(){
        // Compares the configuration's orientation constant with ORIENTATION_LANDSCAPE.
        int iOrientation = 0;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            iOrientation = 1;

        return iOrientation;
    }

    /**
     * Maps a screen point to {column, row} by dividing its offset by one cell pitch, returning -1
     * for both when the point is outside the grid.
     */
    private int[] getMatrixCoordonates(int X, int Y){
        int iCol = -1;
        int iRow = -1;

        // Strict bounds, so a point exactly on the grid's outer edge counts as outside.
        if (X > gridX && X < (gridX + gridSize) && Y > gridY && Y < (gridY + gridSize)){
            iCol = (X - gridX) / (tileSize + spBtwTSize);
            iRow = (Y - gridY) / (tileSize + spBtwTSize);

        }

        // The last trailing gap lies past nrNM pitches. Example: with tileSize 100 and spBtwTSize
        // 10, gridSize is 780, and X = 775 gives 775 / 110 = 7, which is clamped to column 6.
        iCol = (iCol >= nrNM) ? iCol - 1 : iCol;
        iRow = (iRow >= nrNM) ? iRow - 1 : iRow;

        return new int[]{iCol, iRow};
    }

    /**
     * Row-major cell index. Example: column 3, row 2 gives 2 * 7 + 3 = 17.
     */
    private int getElementExcTile(int iCol, int iRow){
        return (iRow * nrNM + iCol);
    }

    /**
     * Shows the pressed image from the press on the button until the next release clears
     * m_bNewButtonDown.
     */
    private void DrawDBOperationsButtons(Canvas canvas){

        if (!m_bNewButtonDown)
            panStatisticsPanel.drawBitmapNew(bmpNew, m_iNewX, m_iNewY);
        else
            panStatisticsPanel.drawBitmapNew(bmpNewDown, m_iNewX, m_iNewY);
    }

    /**
     * Draws the tile one tileSize up and left of the finger so it is not hidden under it;
     * eventActionUp's half-tile offset matches this placement.
     */
    private void drawMovingTile(Canvas canvas, Bitmap tileBitmap){
        if (tileBitmap != null)
            canvas.drawBitmap(tileBitmap, tapX - tileSize , tapY - tileSize, paintAntiAlias);
    }

    public boolean getState(){
        return gameStart;
    }

    /**
     * Setting false makes the next onDraw start a level, which adds four random tiles and zeroes
     * the statistics.
     */
    public void setState(boolean gameStart){
        this.gameStart = gameStart;
    }

    public int getOperation(){
        return rndOperation;
    }

    public void setOperation(int rndOperation){
        this.rndOperation = rndOperation;
    }

    public int getResult(){
        return m_iResult;
    }

    public void setResult(int m_iResult){
        this.m_iResult = m_iResult;
    }

    /**
     * Twelve values as hit/miss pairs in the order AND, NAND, OR, NOR, XOR, XNOR, matching
     * setStatistics' parameters.
     */
    public int[] getStatistics(){
        return new int[]{m_iAndH, m_iAndM,
                m_iNAndH, m_iNAndM,
                m_iOrH, m_iOrM,
                m_iNOrH, m_iNOrM,
                m_iXorH, m_iXorM,
                m_iXNorH, m_iXNorM};
    }

    /**
     * Sets only the counters; the displayed percentages are recomputed by the next
     * updateStatistics call, which setGameMatrix triggers.
     */
    public void setStatistics(int m_iAndH, int m_iAndM, int m_iNAndH, int m_iNAndM,
                              int m_iOrH, int m_iOrM, int m_iNOrH, int m_iNOrM,
                              int m_iXorH, int m_iXorM, int m_iXNorH, int m_iXNorM){
        this.m_iAndH = m_iAndH;
        this.m_iAndM = m_iAndM;

        this.m_iNAndH = m_iNAndH;
        this.m_iNAndM = m_iNAndM;

        this.m_iOrH = m_iOrH;
        this.m_iOrM = m_iOrM;

        this.m_iNOrH = m_iNOrH;
        this.m_iNOrM = m_iNOrM;

        this.m_iXorH = m_iXorH;
        this.m_iXorM = m_iXorM;

        this.m_iXNorH = m_iXNorH;
        this.m_iXNorM = m_iXNorM;
    }

    public CMatrix getGameMatrix(){
        return gameMatrix;
    }

    public void setGameMatrix(CMatrix gameMatrix){
        this.gameMatrix = gameMatrix;

        // Index -1 changes no counter but refreshes all six percentages from the current counters.
        updateStatistics(-1, false);
    }

    /**
     * Shows a dialog that can only be closed with its OK button.
     */
    private void messageBox(String method, String message)
    {
        AlertDialog.Builder messageBox = new AlertDialog.Builder(myContext);
        messageBox.setTitle(method);
        messageBox.setMessage(message);
        messageBox.setCancelable(false);
        messageBox.setNeutralButton("OK", null);
        messageBox.show();
    }
}

package com.brilero.xorgame.tilematrix;

import android.graphics.Bitmap;

import com.brilero.xorgame.operations.bool.COperationsBoolFactory;

import java.util.ArrayList;
import java.util.Random;

/**
 * Tile grid plus the flat indices already filled, so random picks never repeat.
 */
public class CMatrix {

	private CTile[][] objTile;
	private int nrRows;
	private int nrCols;
	/**
	 * Last value handed out by calcRndTileValue; starts at 0 so the first tile gets 1.
	 */
	private int tileValue = 0;
	private ArrayList<Integer> excTile = new ArrayList<Integer>();
	
    private EnumOper Operation;
	
	public enum EnumOper {
		AND, NAND, OR, NOR, XOR, XNOR, NOT;
	}
	
	public CMatrix(int nrRows, int nrCols){
		this.nrRows = nrRows;
		this.nrCols = nrCols;
		objTile = new CTile[nrRows][nrCols];
		
	}
	
	/**
	 * Init Matrix Tiles
	 */
	public void initMatrix(){
		// Every tile starts at -1, the value initTileBitmap maps to bitmapOther.
		for (int k = 0; k < nrRows; k++){
			for (int l = 0; l < nrCols; l++){
				objTile[k][l] = new CTile(-1);
			}
		}
	}
	
	/**
	 * 
	 * @return Matrix Tiles
	 */
	public CTile[][] getGrid(){
		return objTile;
	}
	
	/**
	 * Initialize Tile Bitmaps
	 * @param bitmapOther
	 * @param bitmapZero
	 * @param bitmapOne
	 */
	public void initTileBitmap(Bitmap bitmapOther, Bitmap bitmapZero, Bitmap bitmapOne){
		Bitmap bLoadedTile;
		
		for (int k = 0; k < nrRows; k++){
			for (int l = 0; l < nrCols; l++){
				// Needs initMatrix first; any value but 0 or 1 shows bitmapOther.
				switch (objTile[k][l].getTileVal()){
					case -1:
						bLoadedTile = bitmapOther;
						break;
					case 0:
						bLoadedTile = bitmapZero;
						break;
					case 1:
						bLoadedTile = bitmapOne;
						break;
					default:
						bLoadedTile = bitmapOther;
						break;
				}
				objTile[k][l].setTileBitmap(bLoadedTile);
			}
		}
	}
	
	/**
	 * 
	 * @param bitmapZero
	 * @param bitmapOne
	 */
	public void genRndTile(Bitmap bitmapZero, Bitmap bitmapOne){
		int genTile;
		int coord[];
		int tileVal;
		int[] stackValBitmap;
		
		// Flat index over the grid, e.g. 3 by 3 gives 0 to 8; marked used at once.
		genTile = genRndTile(0, nrRows*nrCols -1, excTile);
		addElementExcTile(genTile);
		coord = calcGridCoord(genTile);
		tileVal = calcRndTileValue();
		// Layout {first index, second index, value}, as setTileValBitmap reads it.
		stackValBitmap = new int[3];
		stackValBitmap[0] =  coord[0];
		stackValBitmap[1] =  coord[1];
		stackValBitmap[2] =  tileVal;
		
		setTileValBitmap(stackValBitmap, bitmapZero, bitmapOne);
	}
	
	/**
	 * 
	 * @param min
	 * @param max
	 * @param exclude
	 * @return int
	 */
	private int genRndTile(int min, int max, ArrayList<Integer> exclude) {
	    Random rand = new Random();
	    // Results run from 0 to max - min inclusive; draws repeat while the value is excluded.
	    int nrRand = rand.nextInt(max - min + 1);
	    while (exclude.contains(nrRand)){
	    	nrRand = rand.nextInt(max - min + 1);
	    }
	    return nrRand;
	}

	/**
	 * Calculates Grid Coordinates
	 * @param tile
	 * @return int[2]
	 */
	private int[] calcGridCoord(int tile){
		int[] gridCoord;
		
		gridCoord = new int[2];
		
		// Splits the row-major flat index by nrCols: with nrCols 4, tile 6 gives {1, 2}.
		gridCoord[0] = tile/nrCols;
		gridCoord[1] = tile - (gridCoord[0] * nrCols);
		
		return gridCoord;
	}
	
	/**
	 * 
	 * @return int
	 */
	private int calcRndTileValue(){
		
		// Alternates on every call: 1, 0, 1, ... regardless of which tile is picked.
		if (tileValue == 0)
			tileValue = 1;
		else
			tileValue = 0;
		
		return tileValue;
	}
	
	
	/**
	 * Sets bitmap and value of the Selected Tile
	 * @param spec
	 * @param bitmapZero
	 * @param bitmapOne
	 */
	private void setTileValBitmap(int[] spec, Bitmap bitmapZero, Bitmap bitmapOne){
		Bitmap bLoadedTile;
		int k = spec[0];
		int l = spec[1];
		int tileVal = spec[2];
		
		if (tileVal == 1){
			bLoadedTile = bitmapOne;
		} else {
			bLoadedTile = bitmapZero;
		}
			
		
		objTile[k][l].setTileVal(tileVal);
		objTile[k][l].setTileBitmap(bLoadedTile);
	}
	
	/**
	 * Resets tiles bitmaps and values
	 * Clears excluded Tiles(already selected Tiles)
	 */
	public void resetMatrix(){
		
		initMatrix();
		// Removing from the end keeps the indices of the remaining entries unchanged.
		for (int k = excTile.size() -1; k >= 0; k--){
			excTile.remove(k);
		}
		
	}
	
	/**
	 * Deletes element from excluded Tiles
	 * @param tile
	 */
	public void delElementExcTile(int tile){
		
		// Boxing selects remove(Object), deleting the value; an int argument would remove by
		// position.
		excTile.remove(new Integer(tile));
		
	}
	
	/**
	 * 
	 * @param tile
	 */
	public void addElementExcTile(int tile){
		
		excTile.add(tile);
		
	}
	
	/**
	 * 
	 * @param index
	 * @return Integer
	 */
	public Integer getExcTile(int index){
		
		return excTile.get(index);
		
	}
	
	/**
	 * 
	 * @return int
	 */
	public int getLenExcTile(){
		
		return excTile.size();
		
	}
	
	/**
	 * Performs Boolean Operations based on operation selected
	 * @param firstValue
	 * @param secondValue
	 * @param operationCode
	 * @return int
	 */
	public int VerifyBoolOperation(int firstValue, int secondValue, int operationCode) {
		int iResult=0;
		COperationsBoolFactory boolFactory = new COperationsBoolFactory();
		
		boolean sample1, sample2;
		// Any nonzero input counts as true.
		sample1 = (firstValue != 0);
		sample2 = (secondValue != 0);
		
		// 0 to 5 map to AND, NAND, OR, NOR, XOR, XNOR; NOT is never chosen here.
		switch (operationCode){
			case 0:
				Operation = EnumOper.AND;
				break;
			case 1:
				Operation = EnumOper.NAND;
				break;
			case 2:
				Operation = EnumOper.OR;
				break;
			case 3:
				Operation = EnumOper.NOR;
				break;
			case 4:
				Operation = EnumOper.XOR;
				break;
			case 5:
				Operation = EnumOper.XNOR;
				break;
			default:
				break;
		}
		
		if (boolFactory.getOperation(Operation).Calculate(sample1, sample2))
			iResult = 1;
		else
			iResult = 0;

		
		return iResult;
	}
}

/*
 * Holds one grid tile's integer value and the bitmap drawn for it, each set independently.
 */
package com.brilero.xorgame.tilematrix;

import android.graphics.Bitmap;

public class CTile {

	private int vTile;
	private Bitmap bmpTile;
	
	/**
	 * The value is kept until setTileVal; the bitmap stays null until setTileBitmap.
	 */
	public CTile(int vTile){
		this.vTile = vTile;
	}

	/**
	 * 
	 * @param bmpTile
	 */
	public void setTileBitmap(Bitmap bmpTile){
		this.bmpTile = bmpTile;
	}
	
	/**
	 * 
	 * @return Bitmap
	 */
	public Bitmap getTileBitmap(){
		return this.bmpTile;
	}
	
	/**
	 * 
	 * @param vTile
	 */
	public void setTileVal(int vTile){
		this.vTile = vTile;
	}
	
	/**
	 * 
	 * @return int
	 */
	public int getTileVal(){
		return this.vTile;
	}
}

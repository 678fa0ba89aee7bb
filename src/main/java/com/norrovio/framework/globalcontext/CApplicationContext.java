/*
 * Keeps game values on the Application object, which lives as long as the process. They therefore
 * survive activity recreation but are lost when the process dies. The twelve statistics counters
 * go in and out as one array in fixed pairs per operation, And, NAnd, Or, NOr, Xor, XNor, each H
 * then M.
 */
package com.norrovio.framework.globalcontext;

import android.app.Application;

import com.brilero.xorgame.tilematrix.CMatrix;

/**
 * Application wide global context: keeps game data between GameActivity's onPause and onResume.
 * On a fresh process every field starts at its zero or false default.
 */
public class CApplicationContext extends Application {
	private boolean m_bState = false;
	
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
	
	/**
	 * This stays null until the first setGameMatrix; GameActivity checks for null before restoring
	 * it.
	 */
	private CMatrix gameMatrix;
	
	private int rndOperation = 0;
	private int m_iResult = 0;
	
	public boolean getState() {
		return m_bState;
	}
	
	public void setState(boolean bState) {
		this.m_bState = bState;
	}
	
	public int getOperation() {
		return rndOperation;
	}
	
	public void setOperation(int rndOperation) {
		this.rndOperation = rndOperation;
	}
	
	public int getResult() {
		return m_iResult;
	}

	public void setResult(int iResult) {
		this.m_iResult = iResult;
	}

	
	public int[] getStatistics() {
		// Each call builds a new array, so callers can change it without touching these fields.
		int[] res = new int[12];
		res[0] = m_iAndH;
		res[1] = m_iAndM;
		res[2] = m_iNAndH;
		res[3] = m_iNAndM;
		res[4] = m_iOrH;
		res[5] = m_iOrM;
		res[6] = m_iNOrH;
		res[7] = m_iNOrM;
		res[8] = m_iXorH;
		res[9] = m_iXorM;
		res[10] = m_iXNorH;
		res[11] = m_iXNorM;
		
		return res;
	}
	
	/**
	 * The argument order must match the indexes of getStatistics: iH1 and iM1 map to 0 and 1, and
	 * so on up to iH6 and iM6 at 10 and 11.
	 */
	public void setStatistics(int iH1, int iM1, int iH2, int iM2, int iH3, int iM3, int iH4, int iM4, int iH5, int iM5, int iH6, int iM6) {
		m_iAndH = iH1;
		m_iAndM = iM1;
		m_iNAndH = iH2;
		m_iNAndM = iM2;
		m_iOrH = iH3;
		m_iOrM = iM3;
		m_iNOrH = iH4;
		m_iNOrM = iM4;
		m_iXorH = iH5;
		m_iXorM = iM5;
		m_iXNorH = iH6;
		m_iXNorM = iM6;
	}
	
	public CMatrix getGameMatrix() {
		return gameMatrix;
	}

	public void setGameMatrix(CMatrix gameMatrix) {
		// Only the reference is stored, so later changes made to the same matrix object show up
		// here too.
		this.gameMatrix = gameMatrix;
	}

	
}

/*
 * Negates the OR of both inputs, so it is true only when both are false.
 */
package com.brilero.xorgame.operations.bool;

public class COperationNOR implements IOperationsBool {
	
	@Override
	public boolean Calculate(boolean bSample1, boolean bSample2){
		return !(bSample1 | bSample2);
	}
}

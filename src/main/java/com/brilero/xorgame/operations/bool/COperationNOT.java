/*
 * Returns the negation of the first input; the second input is ignored.
 */
package com.brilero.xorgame.operations.bool;

public class COperationNOT implements IOperationsBool {
	
	@Override
	public boolean Calculate(boolean bSample1, boolean bSample2){
		return !bSample1;
	}
}

/*
 * Negates the AND of both inputs, so it is false only when both are true.
 */
package com.brilero.xorgame.operations.bool;

public class COperationNAND implements IOperationsBool {
	
	@Override
	public boolean Calculate(boolean bSample1, boolean bSample2){
		return !(bSample1 & bSample2);
	}
}

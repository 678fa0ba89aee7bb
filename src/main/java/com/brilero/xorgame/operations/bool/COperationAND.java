/*
 * Returns true only when both inputs are true, using non-short-circuit &.
 */
package com.brilero.xorgame.operations.bool;

public class COperationAND implements IOperationsBool {
	
	@Override
	public boolean Calculate(boolean bSample1, boolean bSample2){
		return (bSample1 & bSample2);
	}
}

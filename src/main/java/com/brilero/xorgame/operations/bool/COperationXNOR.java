/*
 * Returns true when both inputs are equal, negating their exclusive OR.
 */
package com.brilero.xorgame.operations.bool;

public class COperationXNOR implements IOperationsBool {
	
	@Override
	public boolean Calculate(boolean bSample1, boolean bSample2){
		return !(bSample1 ^ bSample2);
	}
}

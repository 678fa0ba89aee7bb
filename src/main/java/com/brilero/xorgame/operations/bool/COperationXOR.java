/*
 * Returns true when exactly one of the two inputs is true.
 */
package com.brilero.xorgame.operations.bool;

public class COperationXOR implements IOperationsBool {
	
	@Override
	public boolean Calculate(boolean bSample1, boolean bSample2){
		return (bSample1 ^ bSample2);
	}
}

/*
 * Maps each CMatrix.EnumOper value to a fresh instance of the matching IOperationsBool
 * implementation.
 */
package com.brilero.xorgame.operations.bool;

import com.brilero.xorgame.tilematrix.CMatrix;

public class COperationsBoolFactory {
	
	public IOperationsBool getOperation(CMatrix.EnumOper eOperation){
		// A null operation throws NullPointerException here.
		switch (eOperation) {
        case AND:
        	return new COperationAND();
        case NAND:
        	return new COperationNAND();
        case OR:
        	return new COperationOR();
        case NOR:
        	return new COperationNOR();
        case XOR:
        	return new COperationXOR();
        case XNOR:
        	return new COperationXNOR();
        case NOT:
        	return new COperationNOT();
        }
		// Required by the compiler; all seven constants return above.
		return null;
	}
}

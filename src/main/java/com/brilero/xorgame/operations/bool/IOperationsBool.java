/*
 * Two-input boolean operation contract; implementations may ignore the second input, as NOT does.
 */
package com.brilero.xorgame.operations.bool;

public interface IOperationsBool {
	public boolean Calculate(boolean bSample1, boolean bSample2);
}

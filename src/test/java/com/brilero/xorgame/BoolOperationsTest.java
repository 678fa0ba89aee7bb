/*
 * Compares the Boolean operations with fixed truth tables, both through COperationsBoolFactory for
 * each EnumOper value and through CMatrix.VerifyBoolOperation for codes 0 to 5. It also checks
 * that genRndTile leaves no empty cell on a 2 x 3 board.
 */
package com.brilero.xorgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.brilero.xorgame.operations.bool.COperationsBoolFactory;
import com.brilero.xorgame.tilematrix.CMatrix;
import com.brilero.xorgame.tilematrix.CTile;

import org.junit.Test;

public class BoolOperationsTest {

	/** Results for the inputs (0, 0), (0, 1), (1, 0), (1, 1), in CMatrix.EnumOper order. */
	private static final int[][] TRUTH_TABLES = {
			{0, 0, 0, 1}, {1, 1, 1, 0}, {0, 1, 1, 1}, {1, 0, 0, 0}, {0, 1, 1, 0}, {1, 0, 0, 1}, {1, 1, 0, 0}};

	@Test
	public void everyOperationFollowsItsTruthTable() {
		COperationsBoolFactory factory = new COperationsBoolFactory();
		for (CMatrix.EnumOper operation : CMatrix.EnumOper.values()) {
			for (int input = 0; input < 4; input++) {
				// input 0 to 3 splits into first operand input >= 2 and second input % 2, which
				// matches the table's column order; input 2, for example, gives (true, false).
				boolean result = factory.getOperation(operation).Calculate(input >= 2, input % 2 == 1);
				assertEquals(operation + " " + input, TRUTH_TABLES[operation.ordinal()][input] == 1, result);
			}
		}
	}

	@Test
	public void theBoardMapsCodesZeroToFiveToTheFirstSixOperations() {
		CMatrix matrix = new CMatrix(7, 7);
		for (int code = 0; code < 6; code++) {
			for (int input = 0; input < 4; input++) {
				// Here the operands are ints, input / 2 and input % 2, so input 1 gives (0, 1),
				// and the int result is compared with the table entry itself.
				assertEquals(code + " " + input, TRUTH_TABLES[code][input], matrix.VerifyBoolOperation(input / 2, input % 2, code));
			}
		}
	}

	@Test
	public void randomTilesFillEveryCellOfANonSquareBoard() {
		CMatrix matrix = new CMatrix(2, 3);
		matrix.initMatrix();
		for (int tile = 0; tile < 6; tile++) {
			// One call per cell of the 2 x 3 board; afterwards no cell may still hold -1.
			matrix.genRndTile(null, null);
		}
		for (CTile[] row : matrix.getGrid()) {
			for (CTile cell : row) {
				assertNotEquals(-1, cell.getTileVal());
			}
		}
	}
}

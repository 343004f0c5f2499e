/*
 * Holds the untyped state of a DataMatrix codeword read and reads codewords from it. readCodeword
 * builds a byte from eight modules by calling isModuleSet, which wraps each position into the data
 * region, marks it in secondary and reads it from primary. Both fields must already hold BitMatrix
 * values that cover the region, or the casts and lookups throw.
 */
package forms;

import com.google.zxing.common.BitMatrix;

/**
 * State of a DataMatrix codeword read (as used by PrescriptionCardViewHolder.decodeMatrix):
 * primary holds the data-region bits, secondary marks the modules already read and tertiary the
 * symbol version. Also offers check(), a state check for owner-thread assertions.
 */
public final class DrugEntryForm {
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /** Throws IllegalStateException when the expected state does not hold. */
    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Reads the module at (row, column), wrapping positions that fall outside the data region as
     * the DataMatrix placement rules prescribe, and marks it as read.
     */
    public boolean isModuleSet(int row, int column, int numRows, int numColumns) {
        // A negative row wraps to the bottom and shifts the column by 4 - ((numRows + 4) & 7);
        // e.g. numRows 10 gives 4 - 6 = -2, so row -1, column 5 becomes row 9, column 3.
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 7);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 7);
        }
        // A single subtraction is enough for a row that the column wrap pushed past the end.
        if (row >= numRows) {
            row -= numRows;
        }
        ((BitMatrix) secondary).set(column, row);
        return ((BitMatrix) primary).get(column, row);
    }

    /** Reads the eight modules of the standard "utah" shape whose corner is at (row, column). */
    public int readCodeword(int row, int column, int numRows, int numColumns) {
        // The first module read ends up as the top bit: if only (row - 2, column - 2) is set the
        // result is 128, and if only (row, column) is set it is 1.
        int currentByte = 0;
        if (isModuleSet(row - 2, column - 2, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row - 2, column - 1, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row - 1, column - 2, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row - 1, column - 1, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row - 1, column, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row, column - 2, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row, column - 1, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row, column, numRows, numColumns)) {
            currentByte |= 1;
        }
        return currentByte;
    }
}

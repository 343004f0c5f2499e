/*
 * Pairs the per-block EC codeword count with the block groups. The varargs array is stored as an
 * Object, so readers cast groups back to BlockGroup[], as SymbolVersion does.
 */
package support;

import grouping.BlockGroup;

/** The error-correction layout of one DataMatrix version: EC codewords per block and the groups. */
public final class BlockSet {
    public final int ecCodewords;
    public final Object groups;

    public BlockSet(int ecCodewords, BlockGroup... groups) {
        this.ecCodewords = ecCodewords;
        this.groups = groups;
    }
}

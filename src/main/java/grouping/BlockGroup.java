/*
 * Immutable block count and data codewords per block; type is 8 for every instance, and count
 * returns blockCount.
 */
package grouping;

/** A group of DataMatrix error-correction blocks that share one data codeword count. */
public final class BlockGroup {
    public final int type;
    public final int blockCount;
    public final int dataCodewords;

    public BlockGroup(int blockCount, int dataCodewords) {
        this.type = 8;
        this.blockCount = blockCount;
        this.dataCodewords = dataCodewords;
    }

    public int count() {
        return blockCount;
    }
}

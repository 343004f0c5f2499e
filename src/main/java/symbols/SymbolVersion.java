/*
 * A fixed table of all 30 versions, 24 square ones and then 6 rectangular ones, each built once at
 * class load with its symbol size, data-region size and error-correction layout. The constructor
 * derives totalCodewords from the block groups, so a version's capacity always agrees with its
 * BlockSet. toString prints just the version number.
 */
package symbols;

import grouping.BlockGroup;
import support.BlockSet;

/** The DataMatrix symbol versions (ISO/IEC 16022, table 7): sizes, data regions and EC blocks. */
public final class SymbolVersion {
    /**
     * Arguments are the version number, the symbol rows and columns, the data-region rows and
     * columns, then the EC layout: the EC codewords per block and groups of (block count, data
     * codewords per block). Version 24 alone has two groups of different block sizes.
     */
    public static final SymbolVersion[] ALL = {
            new SymbolVersion(1, 10, 10, 8, 8, new BlockSet(5, new BlockGroup(1, 3))),
            new SymbolVersion(2, 12, 12, 10, 10, new BlockSet(7, new BlockGroup(1, 5))),
            new SymbolVersion(3, 14, 14, 12, 12, new BlockSet(10, new BlockGroup(1, 8))),
            new SymbolVersion(4, 16, 16, 14, 14, new BlockSet(12, new BlockGroup(1, 12))),
            new SymbolVersion(5, 18, 18, 16, 16, new BlockSet(14, new BlockGroup(1, 18))),
            new SymbolVersion(6, 20, 20, 18, 18, new BlockSet(18, new BlockGroup(1, 22))),
            new SymbolVersion(7, 22, 22, 20, 20, new BlockSet(20, new BlockGroup(1, 30))),
            new SymbolVersion(8, 24, 24, 22, 22, new BlockSet(24, new BlockGroup(1, 36))),
            new SymbolVersion(9, 26, 26, 24, 24, new BlockSet(28, new BlockGroup(1, 44))),
            new SymbolVersion(10, 32, 32, 14, 14, new BlockSet(36, new BlockGroup(1, 62))),
            new SymbolVersion(11, 36, 36, 16, 16, new BlockSet(42, new BlockGroup(1, 86))),
            new SymbolVersion(12, 40, 40, 18, 18, new BlockSet(48, new BlockGroup(1, 114))),
            new SymbolVersion(13, 44, 44, 20, 20, new BlockSet(56, new BlockGroup(1, 144))),
            new SymbolVersion(14, 48, 48, 22, 22, new BlockSet(68, new BlockGroup(1, 174))),
            new SymbolVersion(15, 52, 52, 24, 24, new BlockSet(42, new BlockGroup(2, 102))),
            new SymbolVersion(16, 64, 64, 14, 14, new BlockSet(56, new BlockGroup(2, 140))),
            new SymbolVersion(17, 72, 72, 16, 16, new BlockSet(36, new BlockGroup(4, 92))),
            new SymbolVersion(18, 80, 80, 18, 18, new BlockSet(48, new BlockGroup(4, 114))),
            new SymbolVersion(19, 88, 88, 20, 20, new BlockSet(56, new BlockGroup(4, 144))),
            new SymbolVersion(20, 96, 96, 22, 22, new BlockSet(68, new BlockGroup(4, 174))),
            new SymbolVersion(21, 104, 104, 24, 24, new BlockSet(56, new BlockGroup(6, 136))),
            new SymbolVersion(22, 120, 120, 18, 18, new BlockSet(68, new BlockGroup(6, 175))),
            new SymbolVersion(23, 132, 132, 20, 20, new BlockSet(62, new BlockGroup(8, 163))),
            new SymbolVersion(24, 144, 144, 22, 22, new BlockSet(62, new BlockGroup(8, 156), new BlockGroup(2, 155))),
            new SymbolVersion(25, 8, 18, 6, 16, new BlockSet(7, new BlockGroup(1, 5))),
            new SymbolVersion(26, 8, 32, 6, 14, new BlockSet(11, new BlockGroup(1, 10))),
            new SymbolVersion(27, 12, 26, 10, 24, new BlockSet(14, new BlockGroup(1, 16))),
            new SymbolVersion(28, 12, 36, 10, 16, new BlockSet(18, new BlockGroup(1, 22))),
            new SymbolVersion(29, 16, 36, 14, 16, new BlockSet(24, new BlockGroup(1, 32))),
            new SymbolVersion(30, 16, 48, 14, 22, new BlockSet(28, new BlockGroup(1, 49))),
    };

    public final int number;
    /**
     * The full symbol height in modules, finder pattern included; the rectangular versions 25 to
     * 30 have fewer rows than columns.
     */
    public final int symbolRows;
    public final int symbolColumns;
    /**
     * The size of one data region; larger symbols tile several, e.g. 32x32 holds 2x2 regions of
     * 14x14, each with a 2-module border.
     */
    public final int regionRows;
    public final int regionColumns;
    public final BlockSet blocks;
    /**
     * The sum over all blocks of data plus EC codewords, computed once in the constructor.
     */
    public final int totalCodewords;

    private SymbolVersion(int number, int symbolRows, int symbolColumns, int regionRows, int regionColumns, BlockSet blocks) {
        this.number = number;
        this.symbolRows = symbolRows;
        this.symbolColumns = symbolColumns;
        this.regionRows = regionRows;
        this.regionColumns = regionColumns;
        this.blocks = blocks;
        int total = 0;
        // This cast undoes BlockSet's Object field; it holds because every BlockSet here is built
        // from BlockGroup varargs.
        for (BlockGroup group : (BlockGroup[]) blocks.groups) {
            // Each group contributes count blocks of data plus EC codewords: version 1 gives 1 ×
            // (3 + 5) = 8, and version 24 gives 8 × (156 + 62) + 2 × (155 + 62) = 2178.
            total += group.count() * (group.dataCodewords + blocks.ecCodewords);
        }
        this.totalCodewords = total;
    }

    @Override
    public String toString() {
        // Prints only the number, e.g. "24", not the dimensions.
        return String.valueOf(number);
    }
}

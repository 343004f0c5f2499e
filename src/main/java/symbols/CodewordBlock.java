/*
 * dataCount splits the array: indexes below it are data codewords and the rest are error
 * correction. type is stored as given and not interpreted here.
 */
package symbols;

/** One DataMatrix block: its data codewords followed by its error-correction codewords. */
public final class CodewordBlock {
    public final byte[] codewords;
    public final int dataCount;
    public final int type;

    public CodewordBlock(byte[] codewords, int dataCount, int type) {
        this.codewords = codewords;
        this.dataCount = dataCount;
        this.type = type;
    }
}

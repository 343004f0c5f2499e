// Stand-in for ExoPlayer's VarintReader (ExoPlayer is not served; the shrinker named it ye.e_2):
// reads EBML variable-length integers.
package ye;

import java.io.IOException;

import seek.SeekInput;

public final class e_2 {
    private final byte[] scratch = new byte[8];
    /** The byte length of the last varint read. */
    public int c;

    /**
     * Reads one varint of at most maximumAllowedLength bytes and returns it, without its length
     * marker when removeLengthMask is set; -2 when it is longer than allowed. The end of the input
     * throws EOFException whatever allowEndOfInput says.
     */
    public long c(SeekInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength)
            throws IOException {
        // ExoPlayer returns C.RESULT_END_OF_INPUT (-1) here when allowEndOfInput is set and no
        // byte is left, whereas this stub throws.
        input.readFully(scratch, 0, 1);
        int firstByte = scratch[0] & 0xFF;
        int length = -1;
        for (int i = 0; i < 8; i++) {
            if ((firstByte & (1 << (7 - i))) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == -1) {
            throw new IllegalStateException("No valid varint length mask found");
        }
        c = length;
        if (length > maximumAllowedLength) {
            return -2;
        }
        if (length != 1) {
            input.readFully(scratch, 1, length - 1);
        }
        long value = scratch[0] & 0xFFL;
        if (removeLengthMask) {
            value &= ~(1L << (8 - length));
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFFL);
        }
        return value;
    }
}

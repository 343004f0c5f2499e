/*
 * Keeps a byte index and a bit index within that byte. setPosition and skipBits move both, and
 * readBits walks forward one bit at a time, so every read continues where the previous read or
 * skip ended.
 */
package se;

/**
 * Reads a byte array bit by bit, most significant bit first (ExoPlayer's ParsableBitArray).
 */
public final class BitReader {
    public byte[] data;
    private int byteOffset;
    private int bitOffset;
    private final int byteLimit;

    /** data is read up to its length; the other two arguments are not used. */
    public BitReader(byte[] data, int unused, Object unusedMarker) {
        this.data = data;
        this.byteLimit = data.length;
    }

    /** Moves to the given bit position. */
    public void setPosition(int position) {
        byteOffset = position / 8;
        // bitOffset is the remainder 0 to 7; for example, position 19 gives byte 2, bit 3.
        bitOffset = position - byteOffset * 8;
        // Landing exactly on byteLimit with bit 0 is allowed as the end of the data; anything
        // beyond it throws.
        if (byteOffset > byteLimit || (byteOffset == byteLimit && bitOffset != 0)) {
            throw new IllegalStateException("position " + position + " past the end");
        }
    }

    public void skipBits(int numBits) {
        setPosition(byteOffset * 8 + bitOffset + numBits);
    }

    /** Reads up to 32 bits as an int. */
    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            // Bit index 0 is the byte's top bit, hence the shift by 7 - bitOffset.
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            // Each new bit enters at the bottom, so the first bit read ends up most significant;
            // reading the bits 1, 0, 1 gives 5.
            value = (value << 1) | bit;
            bitOffset++;
            if (bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return value;
    }
}

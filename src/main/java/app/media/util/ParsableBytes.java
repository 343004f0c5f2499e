/*
 * Wraps a byte array with a read cursor; each read advances the cursor, most significant byte
 * first.
 */
package app.media.util;

/**
 * A byte array read from a moving position, big-endian.
 */
public final class ParsableBytes {
    /**
     * Public and replaceable; replacing it does not reset position, and setPosition checks against
     * the current array's length.
     */
    public byte[] data;
    private int position;

    public ParsableBytes(int length) {
        data = new byte[length];
    }

    public void setPosition(int position) {
        // Position data.length itself is allowed and means every byte has been consumed; a
        // negative count passed to skipBytes moves the cursor back.
        if (position < 0 || position > data.length) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + data.length);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        // There is no bounds check here, so reading at data.length throws
        // ArrayIndexOutOfBoundsException.
        return data[position++] & 0xFF;
    }

    public int readUnsignedInt24() {
        // Java evaluates left to right, so the first byte read is the highest; for example, 01 02
        // 03 gives 66051.
        return readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    /** Reads four bytes of which only the low 7 bits count (the ID3 "synchsafe" size). */
    public int readSynchSafeInt() {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        int b4 = readUnsignedByte();
        // For example, 00 00 02 01 gives 257.
        return (b1 << 21) | (b2 << 14) | (b3 << 7) | b4;
    }
}

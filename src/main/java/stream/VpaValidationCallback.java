/*
 * Peeks at the nine bytes after a pack start code and checks their fixed marker bits. It then
 * assembles the 33-bit clock value from bit fields spread over the first five bytes. The reader's
 * position is restored whether or not a timestamp is found.
 */
package stream;

import ng.ByteReader;

/**
 * Reads the system clock reference (SCR) of an MPEG program-stream pack header.
 */
public final class VpaValidationCallback {
    /** No timestamp: Long.MIN_VALUE + 1. */
    public static final long NO_TIMESTAMP = -9223372036854775807L;

    private VpaValidationCallback() {
    }

    /**
     * The 33-bit SCR in the nine bytes at the buffer's position (just after the pack start code),
     * or NO_TIMESTAMP when fewer bytes are left or the marker bits are wrong. The position is left
     * unchanged.
     */
    public static long readTimestamp(ByteReader buffer) {
        int start = buffer.position;
        // The length is checked before reading so that readBytes never runs past the data.
        if (buffer.bytesLeft() < 9) {
            return NO_TIMESTAMP;
        }
        byte[] scr = new byte[9];
        buffer.readBytes(scr, 0, 9);
        // The position is restored before the marker check, so a rejected header also leaves the
        // reader where it was.
        buffer.setPosition(start);
        // Masking with 0xC4 and expecting 0x44 requires the leading bits 01 of the MPEG-2 pack
        // header plus a marker bit; the other tests are marker bits that must be 1.
        if ((scr[0] & 0xC4) != 0x44 || (scr[2] & 0x04) != 0x04 || (scr[4] & 0x04) != 0x04
                || (scr[5] & 0x01) != 0x01 || (scr[8] & 0x03) != 0x03) {
            return NO_TIMESTAMP;
        }
        // Bits 32 to 30 come from scr[0] bits 5 to 3 and bits 29 to 28 from scr[0] bits 1 to 0.
        // Then come 8 bits of scr[1], 5 and 2 bits of scr[2], 8 of scr[3] and 5 of scr[4]:
        // 3+2+8+5+2+8+5 = 33 bits. The long masks keep the arithmetic in long so bit 32 survives.
        return (((scr[0] & 0x38L) >> 3) << 30)
                | ((scr[0] & 0x03L) << 28)
                | ((scr[1] & 0xFFL) << 20)
                | (((scr[2] & 0xF8L) >> 3) << 15)
                | ((scr[2] & 0x03L) << 13)
                | ((scr[3] & 0xFFL) << 5)
                | ((scr[4] & 0xF8L) >> 3);
    }
}

/*
 * Reads signed 16-bit values from buffer at offset plus index, returning 0 once index reaches
 * limit; constructing any subclass first creates the shared SharedDefault instance if absent.
 */
package app.bytes;

import app.shared.SharedDefault;

import java.nio.ByteBuffer;

public abstract class ShortBufferReader
{

    public int position;
    public ByteBuffer buffer;
    public int offset;
    public int limit;

    public ShortBufferReader() {
        if (SharedDefault.instance == null)
            SharedDefault.instance = new SharedDefault(7);
    }

    public final int readShort(int index) {
        int value;
        if (index < limit) {
            value = (int) buffer.getShort(offset + index);
        }
        else {
            value = 0;
        }
        return value;
    }
}

// Stand-in for ExoPlayer's ParsableByteArray (ExoPlayer is not served; the shrinker moved it to
// this package): a byte array read front to back, from position up to limit.
package ng;

public class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteReader() { this(0); }

    public ByteReader(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Makes room for limit bytes (keeping the array when big enough) and rewinds to 0. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skip(int bytes) { skipBytes(bytes); }

    /** Reads data up to limit, from position 0. */
    public void wrap(byte[] data, int limit) { this.data = data; this.limit = limit; this.position = 0; }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** Reads a big-endian 32-bit int. */
    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** Reads a big-endian unsigned 32-bit int. */
    public long readUnsignedInt() { return readInt() & 0xFFFFFFFFL; }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}

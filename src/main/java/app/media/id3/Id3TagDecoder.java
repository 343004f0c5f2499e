/*
 * Walks an ID3v2 tag frame by frame and returns each kept frame's id with a copy of its body, or
 * null when the header is missing or the version or layout is not handled. decode reads the
 * 10-byte header, undoes tag-wide unsynchronisation before version 2.4 and skips any extended
 * header. It then reads frame headers until it meets padding, the end of the tag, or a frame that
 * would run past that end. synchSafe, readInt and removeUnsynchronization are its byte-level
 * helpers.
 */
package app.media.id3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.metadata.TagMetadata;

/**
 * Splits an ID3v2 tag (versions 2.2 to 2.4) into its frames, keeping each frame's raw body; the
 * predicate, when given, picks the frames that are kept.
 */
public final class Id3TagDecoder {
    private static final int ID3_HEADER_LENGTH = 10;

    /**
     * May be null, and then every frame is kept.
     */
    private final FramePredicate framePredicate;

    public Id3TagDecoder(FramePredicate framePredicate) {
        this.framePredicate = framePredicate;
    }

    /**
     * Decodes the first size bytes of data, which start with the 10-byte tag header; returns null
     * when the tag is not ID3 or uses a layout this decoder cannot read (v2.2 compression).
     */
    public TagMetadata decode(byte[] data, int size) {
        if (size < ID3_HEADER_LENGTH || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        // Byte 3 is the major version, byte 4 is not read, byte 5 holds the flags, and bytes 6 to
        // 9 give the synchsafe size of everything after the header.
        int majorVersion = data[3] & 0xFF;
        int flags = data[5] & 0xFF;
        int framesSize = synchSafe(data, 6);
        int position = ID3_HEADER_LENGTH;
        byte[] tag = data;
        // The declared size is capped by size, so the frame loop stops at the supplied length when
        // the header claims more.
        int end = Math.min(size, ID3_HEADER_LENGTH + framesSize);
        if (majorVersion < 4 && (flags & 0x80) != 0) {
            // Tag-wide unsynchronisation: every 0x00 that follows 0xFF was inserted, drop it.
            tag = removeUnsynchronization(data, end);
            end = tag.length;
        }
        if (majorVersion == 2) {
            if ((flags & 0x40) != 0) {
                return null;
            }
        } else if (majorVersion == 3) {
            if ((flags & 0x40) != 0) {
                // In v2.3 the extended header's size field does not count its own 4 bytes, hence
                // the extra 4.
                position += 4 + readInt(tag, position);
            }
        } else if (majorVersion == 4) {
            if ((flags & 0x40) != 0) {
                // In v2.4 the synchsafe extended-header size already includes its own 4 bytes.
                position += synchSafe(tag, position);
            }
            if ((flags & 0x10) != 0) {
                // Flag 0x10 marks a 10-byte footer, so end is pulled back by that much and the
                // loop does not read it as frames.
                end -= ID3_HEADER_LENGTH;
            }
        } else {
            return null;
        }
        // A v2.2 frame header is 3 id bytes and a 3-byte size; later versions use 4 id bytes, 4
        // size bytes and 2 flag bytes, and the flag bytes are never read.
        int frameHeaderSize = majorVersion == 2 ? 6 : 10;
        List<TagMetadata.Frame> frames = new ArrayList<>();
        while (position + frameHeaderSize <= end) {
            int id0 = tag[position] & 0xFF;
            if (id0 == 0) {
                // Padding: no more frames.
                break;
            }
            int id1 = tag[position + 1] & 0xFF;
            int id2 = tag[position + 2] & 0xFF;
            int id3 = majorVersion == 2 ? 0 : tag[position + 3] & 0xFF;
            int frameSize;
            if (majorVersion == 2) {
                // For example, size bytes 00 01 02 give 258.
                frameSize = (tag[position + 3] & 0xFF) << 16 | (tag[position + 4] & 0xFF) << 8 | tag[position + 5] & 0xFF;
            } else if (majorVersion == 3) {
                frameSize = readInt(tag, position + 4);
            } else {
                frameSize = synchSafe(tag, position + 4);
            }
            int bodyStart = position + frameHeaderSize;
            // A negative size (readInt with the top bit set) or a body running past end stops the
            // scan, and the frames found so far are kept.
            if (frameSize < 0 || bodyStart + frameSize > end) {
                break;
            }
            if (framePredicate == null || framePredicate.evaluate(majorVersion, id0, id1, id2, id3)) {
                String id = majorVersion == 2
                        ? new String(new char[] {(char) id0, (char) id1, (char) id2})
                        : new String(new char[] {(char) id0, (char) id1, (char) id2, (char) id3});
                frames.add(new TagMetadata.Frame(id, Arrays.copyOfRange(tag, bodyStart, bodyStart + frameSize)));
            }
            position = bodyStart + frameSize;
        }
        return new TagMetadata(frames);
    }

    /**
     * Reads four bytes of seven bits each, high byte first; for example, 00 00 02 01 gives 2*128+1
     * = 257.
     */
    private static int synchSafe(byte[] data, int offset) {
        return (data[offset] & 0x7F) << 21 | (data[offset + 1] & 0x7F) << 14
                | (data[offset + 2] & 0x7F) << 7 | data[offset + 3] & 0x7F;
    }

    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8 | data[offset + 3] & 0xFF;
    }

    /**
     * Copies the first end bytes, dropping each 0x00 that directly follows 0xFF after the header;
     * for example, FF 00 41 becomes FF 41, and the 10-byte header is copied untouched.
     */
    private static byte[] removeUnsynchronization(byte[] data, int end) {
        byte[] out = new byte[end];
        int length = 0;
        for (int i = 0; i < end; i++) {
            out[length++] = data[i];
            if (i >= ID3_HEADER_LENGTH && (data[i] & 0xFF) == 0xFF && i + 1 < end && data[i + 1] == 0) {
                i++;
            }
        }
        return Arrays.copyOf(out, length);
    }
}

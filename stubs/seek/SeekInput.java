// Stand-in for ExoPlayer's ExtractorInput (ExoPlayer is not served; the shrinker moved it to this
// package): the media being read, with its read position and length, and peeking ahead.
package seek;

import java.io.IOException;

public interface SeekInput {
    long getPosition();

    /** The length of the input, or -1 when unknown. */
    long getLength();

    /** Reads length bytes ahead of the position without moving it. */
    void peekFully(byte[] target, int offset, int length) throws IOException;

    /** Reads length bytes into target, moving the position past them. */
    void readFully(byte[] target, int offset, int length) throws IOException;

    /** Moves the position length bytes ahead without keeping them. */
    void skipFully(int length) throws IOException;
}

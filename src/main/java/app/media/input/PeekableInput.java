package app.media.input;

import java.io.IOException;

/**
 * A media input that can be read ahead ("peeked") without moving its read position.
 */
public interface PeekableInput {
    /** Peeks length bytes into target at offset; throws EOFException when the input ends first. */
    void peekFully(byte[] target, int offset, int length) throws IOException;

    /** Moves the peek position forward by length bytes. */
    void advancePeekPosition(int length) throws IOException;

    /** Returns the peek position to the read position. */
    void resetPeekPosition();
}

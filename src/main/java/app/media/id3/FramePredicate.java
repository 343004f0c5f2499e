/*
 * Per-frame filter that returns true to keep a frame; id bytes arrive unsigned, from 0 to 255.
 */
package app.media.id3;

/**
 * Chooses which ID3 frames are decoded, from the tag's major version and the frame id's bytes
 * (id3 is 0 for the three-character ids of ID3v2.2).
 */
public interface FramePredicate {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}

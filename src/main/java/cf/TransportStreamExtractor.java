/*
 * Shared state for the section readers: a map from packet id to reader that readers remove
 * themselves from, a pending count they lower, and a mode fixed at construction that they consult.
 */
package cf;

import android.util.SparseArray;

/**
 * The transport-stream extractor state that the section readers update: the payload readers by
 * packet id, how many program readers are still pending, and the extractor's mode (mode 2 keeps
 * the program-association reader after its first section).
 */
public final class TransportStreamExtractor {
    public final int mode;
    public final SparseArray readers = new SparseArray();
    public int pendingCount;

    public TransportStreamExtractor(int mode) {
        this.mode = mode;
    }
}

/*
 * Read-only, index-based list of decoded frames, each an id with its raw bytes.
 */
package app.media.metadata;

import java.util.Collections;
import java.util.List;

/**
 * The frames decoded from one metadata tag, in tag order.
 */
public final class TagMetadata {
    /** One frame: its id (e.g. "TIT2") and its raw body. */
    public static final class Frame {
        public final String id;
        /**
         * The array is stored by reference, so its bytes can still be changed through it.
         */
        public final byte[] data;

        public Frame(String id, byte[] data) {
            this.id = id;
            this.data = data;
        }
    }

    private final List<Frame> frames;

    public TagMetadata(List<Frame> frames) {
        // The list is wrapped rather than copied: later changes to the passed list show through,
        // but no one can add or remove frames through this object.
        this.frames = Collections.unmodifiableList(frames);
    }

    public int length() {
        return frames.size();
    }

    public Frame get(int index) {
        return frames.get(index);
    }
}

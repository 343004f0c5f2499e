/*
 * Reads set flags by position among the keys of a SparseBooleanArray, whose keys are kept in
 * ascending order, so flagAt(0) is the smallest flag.
 */
package app.flags;

import android.util.SparseBooleanArray;

/**
 * A set of int flags; flags holds every flag that is set, and flagAt(i) gives the i-th of them.
 */
public final class FlagCollection {
    public final SparseBooleanArray flags;

    public FlagCollection(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public int flagAt(int index) {
        // For example, with 3 keys, index 3 throws "index 3, size 3".
        if (index < 0 || index >= this.flags.size()) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + this.flags.size());
        }
        return this.flags.keyAt(index);
    }
}

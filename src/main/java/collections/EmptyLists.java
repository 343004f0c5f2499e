// Kotlin's emptyList(), under the name the app's code uses (collections.EmptyLists).
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Callers reuse one empty list instead of allocating; adding to it throws
 * UnsupportedOperationException.
 */
public final class EmptyLists {
    /** The shared, immutable empty list. */
    public static final List EMPTY = CollectionsKt.emptyList();

    private EmptyLists() {
    }
}

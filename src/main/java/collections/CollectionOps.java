// Kotlin's collection operators, under the name the app's code uses (collections.CollectionOps):
// the real ones from kotlin-stdlib.
package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A static holder only; the private constructor keeps it from being instantiated.
 */
public final class CollectionOps {
    private CollectionOps() {
    }

    /** Kotlin's Iterable.plus(elements): a new list of first's items followed by elements. */
    public static List plus(Iterable first, Collection elements) {
        // The cast picks Kotlin's Iterable overload; first is left unchanged, e.g. [1, 2] plus [3]
        // gives [1, 2, 3].
        return CollectionsKt.plus(first, (Iterable) elements);
    }
}

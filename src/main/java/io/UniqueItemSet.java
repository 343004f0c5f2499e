/*
 * A raw HashSet filled with a collection's elements, keeping one copy of each equal element.
 */
package io;

import java.util.Collection;
import java.util.HashSet;

public final        class   UniqueItemSet extends HashSet {
    public UniqueItemSet(Collection collection) {
        super(collection);
    }

    public static final int DEFAULT_FLAGS = 0;
}

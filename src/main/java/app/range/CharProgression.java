/*
 * Base for ascending char progressions with a fixed step of 1. The constructor stores the bounds,
 * and iterator() hands them to a new CharProgressionIterator.
 */
package app.range;

import java.util.Iterator;

import app.markers.CollectionMarker;

public abstract class CharProgression implements Iterable, CollectionMarker {
    public final char start;
    public final char last;
    public final int step;

    public CharProgression(char start, char endInclusive) {
        this.start = start;
        // With step 1 the computed last element is endInclusive itself.
        char end = (char) kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, endInclusive, 1);
        this.last = end;
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        // Each call returns a fresh iterator, so the progression can be iterated many times.
        return new CharProgressionIterator(this.start, this.last, this.step);
    }
}

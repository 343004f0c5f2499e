/*
 * Stores only first, last and step, and computes last once in the constructor with Kotlin's
 * progression helper, so isEmpty and the iterator only need to compare against last.
 */
package app.range;

import java.util.Iterator;

import app.markers.CollectionMarker;

/**
 * Read-only sequence of ints from first to last by step; last is the last value actually reached
 * from first in whole steps, not beyond endInclusive.
 */
public class IntProgression implements Iterable, CollectionMarker {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        // last is the final value actually reached: 1 to 10 by 3 gives 10, 1 to 9 by 3 gives 7,
        // and 10 down to 1 by -3 gives 1.
        this.last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    /**
     * Empty when first is already beyond last in the step's direction.
     */
    public boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public final Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}

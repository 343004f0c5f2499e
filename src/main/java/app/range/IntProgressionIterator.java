/*
 * Read-only iterator over an int progression: first, last and step define the values. A
 * notFinished flag separates returning the final value from running past it. next boxes the
 * primitive from nextInt, and remove always throws.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.markers.CollectionMarker;

public final class IntProgressionIterator implements Iterator, CollectionMarker  {
    public boolean notFinished;
    public int next;
    public final int last;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean more = true;
        // Empty when the start lies beyond last in the step's direction. For example, first 5,
        // last 1, step 1 is empty, while step -1 would count down.
        if (step > 0 ? first > last : first < last) {
            more = false;
        }
        this.notFinished = more;
        // For an empty progression next starts at last, so nextInt throws on the first call
        // because notFinished is already false.
        this.next = !more ? last : first;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return nextValue();
    }

    @Override
    public final boolean hasNext() {
        return this.notFinished;
    }

    public final Object nextValue() {
        return nextInt();
    }

    public final int nextInt() {
        int value = this.next;
        // Stepping stops only when next equals last exactly. Trace first 1, last 5, step 2:
        // returns 1, 3, 5, then throws NoSuchElementException.
        if (value == this.last) {
            if (this.notFinished) {
                this.notFinished = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override
    public final void remove() {
        throwReadOnly();
        // Never reached, because throwReadOnly always throws first.
        throw null;
    }
}

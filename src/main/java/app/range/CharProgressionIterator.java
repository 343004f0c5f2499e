/*
 * Read-only iterator over a char progression. It holds the next value as an int and uses a flag to
 * tell the final element apart from exhaustion. remove always throws.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.http.KotlinChecks;
import app.markers.CollectionMarker;

public final class CharProgressionIterator implements Iterator, CollectionMarker {
    public boolean notFinished;
    public int next;
    public final int step;
    public final int last;

    public CharProgressionIterator(char first, char last, int step) {
        this.step = step;
        this.last = last;
        // The progression is empty when first is past last in the step's direction. For a positive
        // step, 'c' to 'a' is empty.
        boolean more = step > 0 ? KotlinChecks.compare(first, last) <= 0 : KotlinChecks.compare(first, last) >= 0;
        this.notFinished = more;
        // When empty, next is set to last and notFinished is false, so the first nextChar call
        // goes straight to the throw.
        this.next = !more ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.notFinished;
    }

    @Override
    public final Object next() {
        return nextChar();
    }

    public final Object nextChar() {
        int value = this.next;
        // Reaching last flips the flag once and returns it; a second call at last throws. Trace
        // 'a' to 'c', step 1: a, b, c, then NoSuchElementException.
        if (value == this.last) {
            if (this.notFinished) {
                this.notFinished = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return (char) value;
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

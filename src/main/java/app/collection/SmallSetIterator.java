/*
 * Keeps only a cursor and rereads size and valueAt on each step, so changes made to the set during
 * the walk are seen rather than rejected.
 */
package app.collection;

import java.util.NoSuchElementException;

/**
 * Walks a SmallSet by index, from the first item to the last.
 */
public final class SmallSetIterator<E> implements IndexIterator<E> {
    private final SmallSet<E> set;
    private int index;

    public SmallSetIterator(SmallSet<E> set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return index < set.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return set.valueAt(index++);
    }

    @Override
    public void remove() {
        // Steps back onto the item next returned and removes it, so the following item, which
        // shifts into that slot, is the one read next.
        set.remove(set.valueAt(--index));
    }
}

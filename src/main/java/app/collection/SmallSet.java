/*
 * Keeps distinct items in insertion order under the instance lock; add and remove scan the list,
 * so they take time linear in its size.
 */
package app.collection;

import java.util.ArrayList;

/**
 * A set kept in a plain array list, for a handful of items; items are compared with equals.
 */
public class SmallSet<E> {
    public final ArrayList<E> items = new ArrayList<>();

    public synchronized boolean add(E item) {
        // A duplicate returns false and leaves the list unchanged.
        if (items.contains(item)) {
            return false;
        }
        return items.add(item);
    }

    public synchronized boolean remove(E item) {
        return items.remove(item);
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized E valueAt(int index) {
        return items.get(index);
    }
}

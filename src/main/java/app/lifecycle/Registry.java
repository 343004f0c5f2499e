/*
 * Keeps its objects without keeping them alive: the set is backed by a WeakHashMap, so an entry
 * goes once its object is garbage collected, and size can drop without remove being called.
 * Entries are matched with equals and hashCode, and every method locks the registry.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The objects being tracked while they are alive. */
public final class Registry {
    private final Set<Object> live = Collections.newSetFromMap(new WeakHashMap<>());

    public synchronized void add(Object object) {
        live.add(object);
    }

    public synchronized void remove(Object object) {
        live.remove(object);
    }

    public synchronized int size() {
        return live.size();
    }
}

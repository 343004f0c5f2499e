/*
 * update increments under the object's lock, so concurrent calls are not lost, and volatile lets
 * readers compare versions without locking.
 */
package app.bridge;

/**
 * Counts changes to a registry so readers can tell it changed; update() records one.
 */
public class StateTracker {
    public volatile int version;

    public synchronized void update() {
        version++;
    }
}

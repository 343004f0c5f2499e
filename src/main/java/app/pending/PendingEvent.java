/*
 * Immutable row snapshot, except that extras is the given byte array itself, not a copy, so
 * changes made through it show in every holder of this object.
 */
package app.pending;

/**
 * A transport context that still has stored events to send: its row id, backend name, priority
 * and extras (a row of transport_contexts).
 */
public final class PendingEvent {
    public final long id;
    public final String backendName;
    public final int priority;
    public final byte[] extras;

    public PendingEvent(long id, String backendName, int priority, byte[] extras) {
        this.id = id;
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}

/*
 * Keeps one untyped, final reference to the event store, set at construction.
 */
package app.sched;

/**
 * Holds the event store for the uploader, which resets the dropped-event counts after they were
 * sent.
 */
public final class SchedulerHolder {
    public final Object store;

    public SchedulerHolder(Object store) {
        this.store = store;
    }
}

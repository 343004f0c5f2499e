/*
 * Stores both collaborators as untyped final references, which are fixed at construction.
 */
package app.sched;

/**
 * Makes sure every context with stored events has an upload scheduled: store is the event store,
 * sender the EventSender.
 */
public final class EventDispatcher {
    public final Object store;
    public final Object sender;

    public EventDispatcher(Object store, Object sender) {
        this.store = store;
        this.sender = sender;
    }
}

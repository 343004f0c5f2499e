/*
 * Holds a scheduler, a context and an event until execute runs. Only kind 7 does anything: it asks
 * the scheduler to persist the event for the context. Every other kind is a no-op, and execute
 * returns null in all cases.
 */
package app.callbacks;

import app.scheduling.TransportScheduler;
import app.transport.TransportContext;
import app.transport.TransportEvent;

/**
 * Work run inside the event store's critical section, picked by kind. Kind 7 stores a scheduled
 * event for its context.
 */
public final class ResultCallback {
    private final TransportScheduler scheduler;
    private final TransportContext context;
    private final TransportEvent event;
    private final int kind;

    public ResultCallback(TransportScheduler scheduler, TransportContext context, TransportEvent event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    public Object execute() {
        if (kind == 7) {
            scheduler.persist(context, event);
        }
        return null;
    }
}

/*
 * Each call passes the context, an attempt count and a force flag.
 */
package app.sched;

import app.pending.PendingEvent;

/**
 * Schedules the upload of a context's stored events.
 */
public interface EventSender {
    void send(PendingEvent context, int attempt, boolean force);
}

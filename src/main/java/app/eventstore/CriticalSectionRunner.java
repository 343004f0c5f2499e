/*
 * A single-method interface that takes the work as a ResultCallback and returns an Object result.
 */
package app.eventstore;

import app.callbacks.ResultCallback;

/** Runs a piece of work while holding the event store's lock. */
public interface CriticalSectionRunner {
    Object runCriticalSection(ResultCallback section);
}

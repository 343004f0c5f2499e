/*
 * An immutable holder of one millisecond time value, stored exactly as given.
 */
package app.events;

/**
 * When an event happened: realtimeMs is the elapsed real time at the event.
 */
public final class EventRecord {
    public final long realtimeMs;

    public EventRecord(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}

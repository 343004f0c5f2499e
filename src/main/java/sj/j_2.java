/*
 * An immutable pair of an event type and a millisecond timestamp; both values are fixed at
 * construction and nothing else is held.
 */
package sj;

/**
 * The shrinker's name for one recorded event: its type and the time it happened, as written into a
 * Bundle under "event_type" and "event_timestamp".
 */
public class j_2 {
    /** The event's type. */
    public final int a;

    /** When the event happened, in milliseconds. */
    public final long b;

    public j_2(int type, long timestamp) {
        this.a = type;
        this.b = timestamp;
    }
}

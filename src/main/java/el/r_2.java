/*
 * Contract only; the timestamp and the finalize flag go unchanged to implementers, which decide
 * where sessions begin and end.
 */
package el;

/**
 * Session bookkeeping: a tick at the given time, which starts a new session when the last one
 * timed out; and a check, when the app comes to the foreground, whether a session must start.
 */
public interface r_2 {
    void handleSessionTick(long timestamp, boolean finalize);

    void checkForegroundSession();
}

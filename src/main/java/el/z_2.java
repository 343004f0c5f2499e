/*
 * Single-method contract; implementers open the session at that timestamp.
 */
package el;

/** Starts a new session at the given time (milliseconds since the epoch). */
public interface z_2 {
    void startSession(long timestamp);
}

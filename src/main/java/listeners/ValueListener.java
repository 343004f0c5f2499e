/*
 * One call covers both directions, with the boolean choosing start or stop.
 */
package listeners;

/** Told when a value starts or stops being watched (add true / false). */
public interface ValueListener {
    void updateListener(Object value, boolean add);
}

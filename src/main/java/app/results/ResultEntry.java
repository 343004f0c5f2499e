/*
 * Pairs an int position with a value; both are final, and the value may be null.
 */
package app.results;

/**
 * One entry of a result list, at its position.
 */
public class ResultEntry {
    public final int position;
    public final Object value;

    public ResultEntry(int position, Object value) {
        this.position = position;
        this.value = value;
    }
}

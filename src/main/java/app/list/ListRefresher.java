/*
 * A single abstract method, so callers may pass a lambda or a method reference.
 */
package app.list;

/**
 * A list that rebuilds its rows from the given row onwards.
 */
public interface ListRefresher {
    void refreshRows(int fromRow);
}

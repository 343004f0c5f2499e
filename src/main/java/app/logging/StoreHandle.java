package app.logging;

/**
 * Access to the event store for reading its dropped-event counts.
 */
public interface StoreHandle {
}

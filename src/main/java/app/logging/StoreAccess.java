package app.logging;

/**
 * Access to the event store for its periodic clean-up.
 */
public interface StoreAccess {
}

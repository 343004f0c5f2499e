/*
 * An immutable event carrying the picked ID string as given; the ID may be null.
 */
package app.events;

/**
 * Tells that the user picked a health ID from a list; id is the picked ID.
 */
public final class IdSelectedEvent {
    public final String id;

    public IdSelectedEvent(String id) {
        this.id = id;
    }
}

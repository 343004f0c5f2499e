package app.jobs;

/**
 * A listener of the player's analytics events. The event actions of this package (ng.i_2) are run
 * once per registered listener, which they cast to this type.
 */
public interface CursorSource {
}

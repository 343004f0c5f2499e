/*
 * Listener with two callbacks, one for its owner's start and one for its stop.
 */
package app.media;

/**
 * Told when its owner starts and stops.
 */
public interface StateListener {
    void onStart();

    void onStop();
}

/*
 * Implemented by the screen, and called with no arguments and no result.
 */
package app.core;

/**
 * Runs the screen's own back behaviour when React does not handle back.
 */
public interface BackPressHandler {
    void invokeDefaultOnBackPressed();
}

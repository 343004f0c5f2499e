/*
 * Single-method callback; implementers get the exception, the user-facing message and the code
 * string.
 */
package app.player;

/**
 * Told of a player error with a message for the user and an error code ("1001" player, "3003"
 * DRM).
 */
public interface ErrorReporter {
    void reportError(Exception error, String message, String code);
}

/*
 * A single abstract method, so it can be a lambda. What code and flag mean is set only by the
 * callers.
 */
package app.listeners;

/**
 * Told the result of a finished step: its code, a text and an extra text that describe it, and a
 * flag.
 */
public interface ResultListener {
    void onResult(int code, String text, String extraText, boolean flag);
}

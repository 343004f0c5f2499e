/*
 * Two-method contract: onResult carries an untyped result and onComplete carries nothing.
 */
package events;

/**
 * Told of a finished call: its result, or that it completed with nothing to report.
 */
public interface ErrorCallback {
    void onResult(Object result);

    void onComplete();
}

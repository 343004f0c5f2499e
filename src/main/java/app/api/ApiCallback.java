/*
 * Receives a request's outcome: either the parsed response, or a message with its cause.
 */
package app.api;

/**
 * The answer of one gateway request: onSuccess with the parsed body, or onError with a message to
 * show (may be empty) and the failure, if any.
 */
public interface ApiCallback {

    void onSuccess(Object response);

    void onError(String message, Throwable error);
}

/*
 * A checked exception with two constructors, one with a cause and one without, both passing
 * straight through to Exception.
 */
package app.errors;

/**
 * A request to the remote API that failed; the message says why, as the server or the client put
 * it (it may be null).
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Checked exception that pairs a message with its cause.
 */
package app.net;

public final class HttpRequestException extends Exception {
    public HttpRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}

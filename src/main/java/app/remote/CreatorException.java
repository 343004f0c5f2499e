/*
 * A checked exception, so callers must catch or declare it; the second constructor keeps the
 * underlying failure as the cause.
 */
package app.remote;

/**
 * The creator class in the Play services package could not be loaded or made.
 */
public class CreatorException extends Exception {
    public CreatorException(String message) {
        super(message);
    }

    public CreatorException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * A checked exception with only a message, handed unchanged to Exception.
 */
package app.errors;

/**
 * A looked-up name (class, package or entry) was not found.
 */
public class LookupException extends Exception {
    public LookupException(String message) {
        super(message);
    }
}

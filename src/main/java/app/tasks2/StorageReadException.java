/*
 * Unchecked, so callers need not declare it; it carries only a message.
 */
package app.tasks2;

/**
 * Thrown when the analytics storage cannot be read during setup.
 */
public class StorageReadException extends RuntimeException {
    public StorageReadException(String message) {
        super(message);
    }
}

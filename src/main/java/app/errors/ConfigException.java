/*
 * A checked exception carrying only a message, which is passed unchanged to Exception.
 */
package app.errors;

/**
 * A required setting is missing or wrong.
 */
public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}

/*
 * toString returns the wrapped string unchanged, so printing a LogValue prints its value.
 */
package measurement;

/**
 * A value passed to the measurement log, kept apart from the message so it can be left out of
 * uploaded logs.
 */
public final class LogValue {
    public final String value;

    public LogValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // A null value makes this return null.
        return value;
    }
}

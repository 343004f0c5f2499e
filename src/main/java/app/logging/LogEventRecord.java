/*
 * A value type compared by key and value, either of which may be null because Objects.equals and
 * Objects.hash accept null. The instanceof check makes a null argument unequal. Equal records hash
 * alike, so records work as map keys or in sets.
 */
package app.logging;

/**
 * One metadata entry of a stored log event: a name and its value (a row of event_metadata).
 */
public final class LogEventRecord {
    public final String key;
    public final String value;

    public LogEventRecord(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LogEventRecord)) {
            return false;
        }
        LogEventRecord record = (LogEventRecord) other;
        return java.util.Objects.equals(key, record.key) && java.util.Objects.equals(value, record.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(key, value);
    }
}

/*
 * An immutable pair of an int key and a boxed Long value, so the value may be null.
 */
package measurement;

/**
 * One trigger to register: stored under key (its source) with value (when it was recorded).
 */
public final class TriggerRecord {
    public final int key;
    public final Long value;

    public TriggerRecord(int key, Long value) {
        this.key = key;
        this.value = value;
    }
}

// Stand-in for React Native's MapBuffer (React Native is not served; the shrinker moved it to this
// package): a read-only set of values keyed by small integers.
package props;

public interface MapBuffer {
    /** The number of entries. */
    int getCount();

    /** Whether an entry exists for key. */
    boolean hasValue(int key);

    int getInt(int key);

    boolean getBoolean(int key);

    double getDouble(int key);

    String getString(int key);
}

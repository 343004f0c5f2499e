/*
 * Converts a 1-based enum code back to a 0-based ordinal, e.g. 3 becomes 2.
 */
package support;

/**
 * Enum values that are passed around as ints count from 1 (0 stands for null); ordinal gives the
 * enum's 0-based ordinal.
 */
public final class Ordinals {
    private Ordinals() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            // throw null raises a NullPointerException, so code 0 fails at once instead of
            // yielding -1.
            throw null;
        }
        return value - 1;
    }
}

/*
 * Static-only utility; the private constructor blocks instantiation, and requireValue returns its
 * argument so a check can sit inline in an expression.
 */
package guard;

/**
 * Argument checks of the merged library code.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException when value is null; otherwise returns it. */
    public static <T> T requireValue(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}

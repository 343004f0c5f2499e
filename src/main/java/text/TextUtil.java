/*
 * Trims leading and trailing whitespace, and null gives an empty string, so callers can chain
 * string calls on the result.
 */
package text;

/** Text helpers for values passed between screens. */
public final class TextUtil {
    private TextUtil() {
    }

    /** The value without surrounding spaces; a missing value becomes "". */
    public static String clean(String value) {
        return value == null ? "" : value.trim();
    }
}

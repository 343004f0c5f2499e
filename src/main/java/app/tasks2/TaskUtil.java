/*
 * Static helper only; the private constructor prevents instances.
 */
package app.tasks2;

/**
 * Checks on analytics device ids.
 */
public final class TaskUtil {
    private TaskUtil() {
    }

    /** A device id is usable when it is a non-empty string other than the placeholders devices report. */
    public static boolean isValid(Object id) {
        if (!(id instanceof String)) {
            return false;
        }
        // The id is trimmed first, so " unknown " is rejected; non-strings such as a Long give
        // false.
        String value = ((String) id).trim();
        return !value.isEmpty() && !value.equals("000000000000000") && !value.equals("unknown")
                && !value.equals("null") && !value.equals("00000000-0000-0000-0000-000000000000");
    }
}

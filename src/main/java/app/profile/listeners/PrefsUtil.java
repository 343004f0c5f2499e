/*
 * Static helpers with no state. Several of them are aliases that forward to one body: save goes to
 * putString, buildUrl to concat, and three methods to appendToView. A change to a body therefore
 * reaches every alias.
 */
package app.profile.listeners;

import android.content.SharedPreferences;
import android.widget.TextView;

/**
 * Small shared helpers: storing one string preference, joining URL and label pieces, and setting
 * a label made of a prefix and a value on a TextView.
 */
public final class PrefsUtil {

    private PrefsUtil() {
    }

    /** Stores value under key in prefs; the write is applied in the background. */
    public static void putString(SharedPreferences prefs, String key, String value) {
        // apply updates the in-memory prefs at once and returns no result, so a read right after
        // already sees value.
        prefs.edit().putString(key, value).apply();
    }

    /** The same as putString. */
    public static void save(SharedPreferences prefs, String key, String value) {
        putString(prefs, key, value);
    }

    /**
     * Appends the four parts to builder and returns the whole text, e.g. a base URL, a CR number,
     * "&admno=" and an admission number. A null part is appended as "null".
     */
    public static String concat(StringBuilder builder, String first, String second, String third, String fourth) {
        // builder keeps what is appended, so reusing one builder for a second call returns the
        // first URL again, ahead of the new one.
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    /** The same as concat. */
    public static String buildUrl(StringBuilder builder, String first, String second, String third, String fourth) {
        return concat(builder, first, second, third, fourth);
    }

    /** Returns the three parts joined, e.g. join("size", "=", "3") gives "size=3". */
    public static String join(String first, String second, String third) {
        // Plain concatenation, so a null part becomes "null" here too.
        return first + second + third;
    }

    /**
     * Appends value to the prefix already in builder and shows the result in view, e.g.
     * "Order Id: " and "T123" show "Order Id: T123".
     */
    public static void appendToView(StringBuilder builder, String value, TextView view) {
        // The prefix must already be in builder, and builder keeps value afterwards, so a second
        // call on the same builder also shows the first value.
        view.setText(builder.append(value).toString());
    }

    /** The same as appendToView. */
    public static void appendAndSetText(StringBuilder builder, String value, TextView view) {
        appendToView(builder, value, view);
    }

    /** The same as appendToView. */
    public static void setPrefixedText(StringBuilder builder, String value, TextView view) {
        appendToView(builder, value, view);
    }

    /** The same as appendToView. */
    public static void setTextWithPrefix(StringBuilder builder, String value, TextView view) {
        appendToView(builder, value, view);
    }
}

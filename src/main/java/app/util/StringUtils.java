/*
 * Static text helpers over TextView content and string building; getText and join only delegate to
 * textOf and concat, so changing those two changes both names.
 */
package app.util;

import android.widget.TextView;

/**
 * Text helpers: the text of a field as a String, comparing a label with a text, and short joins.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The text of the view (an EditText or any TextView) as a String, untrimmed. */
    public static String textOf(TextView view) {
        // A null view throws NullPointerException here.
        return view.getText().toString();
    }

    /** The same as textOf. */
    public static String getText(TextView view) {
        return textOf(view);
    }

    /** Whether the view's text is exactly text (case counts). */
    public static boolean textEquals(TextView view, String text) {
        // Passing null for text always gives false, because String.equals returns false for null.
        return textOf(view).equals(text);
    }

    /** The value as text; null gives "null". */
    public static String asText(Object value) {
        return String.valueOf(value);
    }

    /** The prefix followed by the number, e.g. concat("0", 7) gives "07". */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /** The same as concat. */
    public static String join(String prefix, int value) {
        return concat(prefix, value);
    }
}

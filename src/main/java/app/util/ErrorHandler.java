package app.util;

import java.util.Locale;

/**
 * The app's text and error helpers, shared by the screens.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    /**
     * Writes each word of a name with a capital first letter and the rest in small letters, one
     * space between words: "rAM  kumar " gives "Ram Kumar".
     */
    public static String formatName(String name) {
        StringBuilder formatted = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (formatted.length() > 0) {
                formatted.append(' ');
            }
            formatted.append(word.substring(0, 1).toUpperCase(Locale.ROOT))
                    .append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return formatted.toString();
    }
}

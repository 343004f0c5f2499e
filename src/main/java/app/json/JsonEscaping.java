/*
 * A lookup table filled once in the static initializer and read by character code. Only codes 0 to
 * 127 are valid indexes.
 */
package app.json;

/**
 * How characters below 128 are written inside a JSON string: replacements[c] is the escape for c,
 * or null when c is written as it is. Control characters use their short escapes where JSON has
 * one and \\u00XX otherwise; the quote and the backslash are escaped with a backslash.
 */
public final class JsonEscaping {
    public static final String[] replacements = new String[128];

    static {
        for (int c = 0; c <= 0x1f; c++) {
            // Every control character first gets the six-character form; for example 9 gets
            // backslash-u0009. The lines below then overwrite the ones that have short escapes, so
            // this loop must run first.
            replacements[c] = String.format("\\u%04x", c);
        }
        replacements['"'] = "\\\"";
        replacements['\\'] = "\\\\";
        replacements['\t'] = "\\t";
        replacements['\b'] = "\\b";
        replacements['\n'] = "\\n";
        replacements['\r'] = "\\r";
        replacements['\f'] = "\\f";
    }

    private JsonEscaping() {
    }
}

/*
 * A static wrapper over LocaleList.forLanguageTags, which needs API 24 or later.
 */
package app.response2;

import android.os.LocaleList;

/**
 * Turns comma-separated language tags ("en-IN,hi") into a locale list.
 */
public final class LocaleParser {
    private LocaleParser() {
    }

    public static LocaleList parse(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}

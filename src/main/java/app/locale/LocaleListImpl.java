/*
 * An immutable wrapper that keeps the platform LocaleList, as passed, in a final field.
 */
package app.locale;

import android.os.LocaleList;

/**
 * A platform locale list.
 */
public final class LocaleListImpl {
    public final LocaleList locales;

    public LocaleListImpl(LocaleList locales) {
        this.locales = locales;
    }
}

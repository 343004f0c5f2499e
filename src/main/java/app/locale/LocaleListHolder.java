/*
 * EMPTY is built once, when the class loads, from the platform's empty LocaleList. The holder only
 * wraps a LocaleListImpl and adds no behaviour.
 */
package app.locale;

import android.os.LocaleList;

/**
 * The app's locales; EMPTY when none are set.
 */
public final class LocaleListHolder {
    public static final LocaleListHolder EMPTY = new LocaleListHolder(new LocaleListImpl(LocaleList.getEmptyLocaleList()));

    public final LocaleListImpl impl;

    public LocaleListHolder(LocaleListImpl impl) {
        this.impl = impl;
    }
}

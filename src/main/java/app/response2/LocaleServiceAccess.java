/*
 * Takes the manager as Object, so callers can hold it without naming LocaleManager in their own
 * code.
 */
package app.response2;

import android.app.LocaleManager;
import android.os.LocaleList;

/**
 * Reads and writes the app locales held by the system "locale" service (API 33 and later).
 */
public final class LocaleServiceAccess {
    private LocaleServiceAccess() {
    }

    public static LocaleList getLocaleList(Object localeManager) {
        // The cast throws ClassCastException if the object is not a LocaleManager; the same holds
        // for setLocales.
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}

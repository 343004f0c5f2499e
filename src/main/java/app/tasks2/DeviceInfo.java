/*
 * Fills its fields from Build and the locale on the first prepare; later calls return at once.
 */
package app.tasks2;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * The device facts sent with analytics events, read once by {@link #prepare()}.
 */
public class DeviceInfo {
    public Context context;
    public Object settings;
    public String osVersion;
    public String brand;
    public String manufacturer;
    public String model;
    public String language;
    public String country;
    private boolean prepared;

    public void prepare() {
        // Once prepared, a later change of locale is not read again.
        if (prepared) {
            return;
        }
        osVersion = Build.VERSION.RELEASE;
        brand = Build.BRAND;
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        // context must be set before prepare for the app's locale to be used; without it the JVM
        // default applies, for example en and US.
        Locale locale = context != null
                ? context.getResources().getConfiguration().locale
                : Locale.getDefault();
        language = locale.getLanguage();
        country = locale.getCountry();
        prepared = true;
    }
}

// Stand-in for the Giphy SDK's shared picker settings (the Giphy SDK is not served; the app's code
// names it app.giphy.GifSettingsProvider): one GPHSettings for the whole app.
package app.giphy;

import com.giphy.sdk.ui.GPHSettings;

public final class GifSettingsProvider {
    private static GPHSettings settings;

    private GifSettingsProvider() {
    }

    /** The shared settings, made on first use. */
    public static synchronized GPHSettings get() {
        if (settings == null) {
            settings = new GPHSettings();
        }
        return settings;
    }
}

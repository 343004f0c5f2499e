// Stand-in for the Giphy SDK's Constants (not served; the shrinker moved it to this package): where
// the API is served.
package api;

import android.net.Uri;

public final class Endpoints {
    public static final Uri serverUrl = Uri.parse("https://api.giphy.com");

    private Endpoints() {
    }
}

// Stand-in for the Giphy SDK's network constants (the Giphy SDK is not served; the app's code names
// them network.Constants): query and header names and the pingback server.
package network;

import android.net.Uri;

public final class Constants {
    public static final String API_KEY = "api_key";
    public static final String PINGBACK_ID = "pingback_id";
    public static final String CLIENT_TIMESTAMP = "X-GIPHY-SDK-TIMESTAMP";
    public static final Uri PINGBACK_SERVER_URL = Uri.parse("https://pingback.giphy.com");

    private Constants() {
    }
}

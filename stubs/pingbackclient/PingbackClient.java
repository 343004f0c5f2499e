// Stand-in for the Giphy SDK's pingback client (the Giphy SDK is not served; the app's code names
// it pingbackclient.PingbackClient): the api key and the session the pingbacks go through.
package pingbackclient;

import app.pingback.PingbackConfig;
import transport.NetworkSession;

public final class PingbackClient {
    public final String apiKey;
    public final Object networkSession;
    public final PingbackConfig config;
    /** When the client was made, sent with each pingback. */
    public final String clientTimestamp = String.valueOf(System.currentTimeMillis());

    public PingbackClient(String apiKey, NetworkSession networkSession, PingbackConfig config) {
        this.apiKey = apiKey;
        this.networkSession = networkSession;
        this.config = config;
    }
}

// Stand-in for the Giphy SDK's GiphyCore (not served; the shrinker moved it to this package): holds
// the shared API client.
package client;

import api.ApiClient;

import session.DefaultNetworkSession;

public final class ApiClients {
    /** The GIPHY API key the client sends; set when the SDK is configured. */
    public static String apiKey = "";
    private static ApiClient apiClient;

    private ApiClients() {
    }

    public static synchronized ApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = new ApiClient(apiKey, new DefaultNetworkSession());
        }
        return apiClient;
    }
}

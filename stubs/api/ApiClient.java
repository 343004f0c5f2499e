// Stand-in for the Giphy SDK's GPHApiClient (not served; the shrinker moved it to this package):
// builds GET requests to the GIPHY API, answered as JSON read with Gson.
package api;

import android.net.Uri;

import client.MediaCallback;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import session.DefaultNetworkSession;

public class ApiClient {
    public final String apiKey;
    public final DefaultNetworkSession networkSession;

    public ApiClient(String apiKey, DefaultNetworkSession networkSession) {
        this.apiKey = apiKey;
        this.networkSession = networkSession;
    }

    /** A GET request for serverUrl/path with params as the query, read as responseClass. */
    public Call createRequest(Uri serverUrl, String path, Class<?> responseClass, Map<String, String> params) {
        Uri.Builder builder = serverUrl.buildUpon().appendEncodedPath(path);
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return new Call(builder.build().toString(), responseClass);
    }

    /** One request, sent on the session's executor. */
    public final class Call {
        public final String url;
        public final Class<?> responseClass;

        Call(String url, Class<?> responseClass) {
            this.url = url;
            this.responseClass = responseClass;
        }

        /** Sends the request; the callback gets the parsed response or the error on the main thread. */
        public void executeAsync(MediaCallback callback) {
            networkSession.executor.submit(() -> {
                Object result = null;
                Throwable error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        int status = connection.getResponseCode();
                        if (status / 100 != 2) {
                            throw new java.io.IOException("HTTP " + status + " for " + url);
                        }
                        try (InputStream in = connection.getInputStream()) {
                            result = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), responseClass);
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    error = e;
                }
                Object finalResult = result;
                Throwable finalError = error;
                networkSession.completionExecutor.execute(() -> callback.onComplete(finalResult, finalError));
            });
        }
    }
}

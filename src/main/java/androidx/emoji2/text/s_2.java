package androidx.emoji2.text;

import app.tasks2.RemoteConfigListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The analytics remote config, created once and shared ({@link #b}). {@link #a} is the config
 * server; {@link #c} the ingestion endpoint it named on the last refresh.
 */
public class s_2 {
    public static s_2 b;
    public String a;
    /**
     * Volatile so that readers on other threads see the value the fetch thread writes.
     */
    public volatile String c;

    /**
     * Fetches the config for the server zone on a background thread, then tells the listener,
     * whether or not the fetch worked.
     */
    public void f(RemoteConfigListener listener, String zone) {
        new Thread(() -> {
            try {
                refresh(zone);
            } catch (IOException | JSONException e) {
                // The endpoint stays as it was.
            }
            listener.onFinished();
        }).start();
    }

    private void refresh(String zone) throws IOException, JSONException {
        // Example: zone "EU" requests a + "config?zone=EU", while a null zone sends no query at
        // all.
        String query = zone == null ? "" : "?zone=" + URLEncoder.encode(zone, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(a + "config" + query).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            JSONObject config = new JSONObject(out.toString("UTF-8"));
            String endpoint = config.optString("ingestionEndpoint", "");
            if (!endpoint.isEmpty()) {
                c = "https://" + endpoint;
            }
        } finally {
            connection.disconnect();
        }
    }
}

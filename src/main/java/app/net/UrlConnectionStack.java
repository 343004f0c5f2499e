/*
 * Opens POST connections through HttpURLConnection with an HttpConfig's proxy and timeouts, and
 * turns a connection's reply into an HttpResponse. execute configures the connection, installs
 * SslConfig.socketFactory on HTTPS connections, adds the headers and returns a PostConnection that
 * is already connected with its body stream open. readResponse then reads the status code, the
 * body stream and a read-only, case-insensitive header map. DEFAULT uses HttpConfig.DEFAULT.
 */
package app.net;

import app.http.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

public final class UrlConnectionStack extends HttpStack {

    public static final Logger LOG = Logger.getLogger(UrlConnectionStack.class.getCanonicalName());

    public static final UrlConnectionStack DEFAULT = new UrlConnectionStack(HttpConfig.DEFAULT);

    /**
     * Set once the non-HTTPS warning has been logged, so later connections skip it; volatile so
     * other threads see the change.
     */
    public static volatile boolean sslWarningShown = false;

    public final HttpConfig config;

    public UrlConnectionStack(HttpConfig config) {
        this.config = config;
    }

    public static HttpResponse readResponse(UrlConnectionStack stack, HttpURLConnection connection) throws IOException {
        int responseCode = connection.getResponseCode();

        InputStream body;

        // Codes of 400 and above, and -1 for a reply that is not valid HTTP, read the error
        // stream, because getInputStream throws for error codes. The error stream can be null, for
        // example when there is no body.
        if (responseCode < HttpURLConnection.HTTP_BAD_REQUEST && responseCode != -1) {
            body = connection.getInputStream();
        } else {
            body = connection.getErrorStream();
        }

        Map<String, List<String>> incomingHeaders = connection.getHeaderFields();

        HttpResponse response = new HttpResponse();
        response.statusCode = responseCode;
        response.body = body;

        // Case-insensitive keys let lookups ignore how the server cased a name. Names differing
        // only in case collapse into one entry, and the later one wins.
        Map<String, List<String>> headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> entry : incomingHeaders.entrySet()) {
            String key = entry.getKey();

            // HttpURLConnection reports the status line under a null key; null and blank keys are
            // dropped.
            if (key == null || key.trim().length() == 0) continue;

            List<String> value = entry.getValue();
            headerMap.put(key, Collections.unmodifiableList(value));
        }

        response.headers = Collections.unmodifiableMap(headerMap);

        return response;
    }

    @Override
    public PostConnection execute(ArrayList<Header> headers, String url) throws IOException {
        URL httpsUrl = new URL(url);
        HttpURLConnection c = (HttpURLConnection) httpsUrl.openConnection(config.proxy);

        // The casts give, for DEFAULT, 20000 ms to connect and 120000 ms to read.
        c.setConnectTimeout((int) config.connectTimeoutMs);
        c.setReadTimeout((int) config.readTimeoutMs);
        c.setUseCaches(false);
        c.setAllowUserInteraction(false);

        // Any connection that is not an HttpsURLConnection, including one for a plain http URL,
        // gets no custom socket factory and triggers the one-time warning.
        if (c instanceof HttpsURLConnection) {
            ((HttpsURLConnection) c).setSSLSocketFactory(SslConfig.socketFactory);
        } else if (!sslWarningShown) {
            sslWarningShown = true;
            LOG.warning("Certificate pinning disabled for HTTPS connections. This is likely because your JRE does not return javax.net.ssl.HttpsURLConnection objects for https network connections. Be aware your app may be prone to man-in-the-middle attacks without proper SSL certificate validation. If you are using Google App Engine, please configure DbxRequestConfig to use GoogleAppEngineRequestor.");
        }

        for (Header header : headers) {
            // addRequestProperty keeps earlier values under the same key, so repeated header keys
            // are all sent.
            c.addRequestProperty(header.key, header.value);
        }

        // The method must be set here, because the PostConnection constructor opens output and
        // connects, after which it can no longer change.
        c.setRequestMethod("POST");

        return new PostConnection(this, c);
    }
}

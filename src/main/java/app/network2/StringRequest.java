/*
 * Volley request that decodes the response body with the charset named in the Content-Type header,
 * using ISO-8859-1 when none is named, and hands the text to one listener. The listener is read
 * under a lock, and delivery is skipped when it is null.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Request whose parsed result is the body decoded as a String, which is handed to the
 * Response.Listener's onResponse.
 */
public class StringRequest extends Request {
    /**
     * Receives successful bodies. It is read under listenerLock when a response is delivered.
     */
    public final Response.Listener listener;
    public final Object listenerLock = new Object();

    /**
     * errorCallback is stored as the listener for successful bodies, while errorListener goes to
     * Request for failures.
     */
    public StringRequest(int method, String url, Response.Listener errorCallback, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = errorCallback;
    }

    @Override // Request
    public final void deliverResponse(Object obj) {
        String str = (String) obj;
        Response.Listener errorCallback;
        synchronized (this.listenerLock) {
            errorCallback = this.listener;
        }
        // With a null listener the decoded body is dropped silently.
        if (errorCallback != null) {
            errorCallback.onResponse(str);
        }
    }

    @Override // Request
    public final Response parseNetworkResponse(NetworkResponse response) {
        String str;
        byte[] data = (byte[]) response.data;
        try {
            // For example, "text/html; charset=UTF-8" decodes the body as UTF-8.
            str = new String(data, HttpHeaderParser.parseCharset((Map) response.headers, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform's default charset.
            str = new String(data);
        }
        // The cache entry is built from the response headers, so caching follows what the server
        // sends.
        return Response.success(str, HttpHeaderParser.parseCacheHeaders(response));
    }
}

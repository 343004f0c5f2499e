package app.network2;

import httputil.HeaderParser;
import request.ErrorCallback;
import request.ErrorListener;
import request.JsonStringRequest;
import request.RawResponse;
import request.RequestResult;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Request whose parsed result is the body decoded as a String, which is handed to the
 * ErrorCallback's onResponse.
 */
public class StringRequest extends JsonStringRequest {
    public final ErrorCallback listener;
    public final Object listenerLock = new Object();

    public StringRequest(int method, String url, ErrorCallback errorCallback, ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = errorCallback;
    }

    @Override // request.JsonStringRequest
    public final void deliverResponse(Object obj) {
        String str = (String) obj;
        ErrorCallback errorCallback;
        synchronized (this.listenerLock) {
            // Only the read of listener is guarded; onResponse runs outside the lock. A null
            // callback drops the response.
            errorCallback = this.listener;
        }
        if (errorCallback != null) {
            errorCallback.onResponse(str);
        }
    }

    @Override // request.JsonStringRequest
    public final RequestResult parseNetworkResponse(RawResponse response) {
        String str;
        byte[] data = (byte[]) response.data;
        try {
            // If the charset name chosen from the headers is unsupported, the body is decoded with
            // the platform default charset instead.
            str = new String(data, HeaderParser.parseCharset("ISO-8859-1", (Map) response.headers));
        } catch (UnsupportedEncodingException e) {
            str = new String(data);
        }
        // The cache entry derived from the response travels with the string.
        return new RequestResult(str, HeaderParser.parseCacheHeaders(response));
    }
}

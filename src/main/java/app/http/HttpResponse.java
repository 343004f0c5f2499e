/*
 * A plain mutable holder: statusCode starts at 0 and the other fields at null until the code
 * building the response sets them.
 */
package app.http;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * A finished HTTP exchange: the status code, the body stream (null when the server sent none) and
 * the headers by name.
 */
public final class HttpResponse {
    public int statusCode;
    public InputStream body;
    public Map<String, List<String>> headers;
}

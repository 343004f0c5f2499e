/*
 * Carries an upload's result as three final values: the HTTP status code, a redirect URL and the
 * wait in milliseconds before the next upload. Callers read them directly.
 */
package app.transport;

import java.net.URL;

/**
 * The outcome of an upload: the HTTP status, the redirect target (for 301, 302 and 307) and how
 * long the server asked to wait before the next upload.
 */
public final class TransportResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public TransportResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}

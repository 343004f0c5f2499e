/*
 * Immutable proxy and timeout settings. DEFAULT uses no proxy, HttpStack's 20-second connect
 * timeout and its 2-minute read timeout.
 */
package app.net;

import java.net.Proxy;

/**
 * Proxy and timeouts used for network connections.
 */
public final class HttpConfig {

    public static final HttpConfig DEFAULT;

    public final Proxy proxy;
    public final long connectTimeoutMs;
    public final long readTimeoutMs;

    static {
        Proxy proxy = Proxy.NO_PROXY;
        long connectTimeoutMs = HttpStack.REQUEST_TIMEOUT_MS;
        long readTimeoutMs = HttpStack.LONG_TIMEOUT_MS;
        DeferredException builder = new DeferredException(0);
        builder.firstException = proxy;
        builder.timeoutMs = connectTimeoutMs;
        builder.deadlineMs = readTimeoutMs;
        DEFAULT = new HttpConfig(proxy, connectTimeoutMs, readTimeoutMs);
    }

    /**
     * Timeouts are in milliseconds. UrlConnectionStack casts each one to int, so it must fit that
     * range.
     */
    public HttpConfig(Proxy proxy, long connectTimeoutMs, long readTimeoutMs) {
        this.proxy = proxy;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
    }

}

/*
 * Stores the handler it is given, typed as Object, and has no other state or methods.
 */
package webview;

/**
 * Flushes the web view cookies in the background; cookieHandler is the WebCookieBridge whose
 * cookies are written.
 */
public final class CookieSyncRunner {
    public final Object cookieHandler;

    public CookieSyncRunner(Object cookieHandler) {
        this.cookieHandler = cookieHandler;
    }
}

/*
 * Fetches the WebView CookieManager and turns a RuntimeException from getInstance into a null
 * result.
 */
package cookies;

import android.webkit.CookieManager;

/**
 * Gives access to the web view's CookieManager; it is null when the web view is not available
 * on the device.
 */
public final class WebCookieBridge {
    /** 0 until a flush has run, 1 after. */
    public static int syncState;

    public CookieManager getCookieManager() {
        try {
            CookieManager manager = CookieManager.getInstance();
            // syncState becomes 1 only when getInstance returned without throwing. A failure
            // leaves it unchanged.
            syncState = 1;
            return manager;
        } catch (RuntimeException e) {
            // CookieManager.getInstance throws when the WebView package is missing or updating.
            return null;
        }
    }
}

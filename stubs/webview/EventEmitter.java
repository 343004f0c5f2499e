// Stands in for react-native-webview's RNCWebView event dispatch (no JavaScript runtime here).
package webview;

import android.webkit.WebView;

import events.UrlEvent;

/** A web view that hands its events to the React Native event dispatcher. */
public interface EventEmitter {
    void dispatchEvent(WebView view, UrlEvent event);
}

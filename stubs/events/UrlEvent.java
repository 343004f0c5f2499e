// Stands in for react-native-webview's TopShouldStartLoadWithRequestEvent.
package events;

import com.facebook.react.bridge.WritableMap;

/** The "should start loading this URL" event of one web view; data holds "targetUrl". */
public final class UrlEvent {
    /**
     * Unlike react-native-webview's event, this extends no React Native Event, so it cannot be
     * dispatched.
     */
    public final int viewId;
    public final WritableMap data;

    public UrlEvent(int viewId, WritableMap data) {
        this.viewId = viewId;
        this.data = data;
    }
}

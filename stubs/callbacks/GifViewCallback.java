// Stand-in for a Giphy SDK GifView callback (the Giphy SDK is not served; the app's code names it
// callbacks.GifViewCallback): passes the end of a load on to its target.
package callbacks;

import app.gifs.ui.GifCallback;

public final class GifViewCallback implements GifCallback {
    /** Told whether the media loaded. */
    public interface Target {
        void onGifLoaded(boolean loaded);
    }

    public final Target target;

    public GifViewCallback(Target target) {
        this.target = target;
    }
}

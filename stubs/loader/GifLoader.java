// Stand-in for a Giphy SDK listener (the Giphy SDK is not served; the app's code names it loader.GifLoader): told when the media-actions
// popup it opened has closed.
package loader;

public interface GifLoader {
    void onPopupDismissed();
}

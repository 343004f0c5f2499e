// Stand-in for the Giphy SDK's GifView callback type (the Giphy SDK is not served; the app's code
// names it app.gifs.ui.GifCallback): set on a GifView to hear how its loads end.
package app.gifs.ui;

public interface GifCallback {
}

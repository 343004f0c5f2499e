// Stand-in for a Giphy SDK loader (the Giphy SDK is not served; the app's code names it
// app.gifloader.GifLoader): shows a Media in a GifView in the rendition the settings ask for.
package app.gifloader;

import android.graphics.drawable.Drawable;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHSettings;
import com.giphy.sdk.ui.views.GifView;

public final class GifLoader {
    private GifLoader() {
    }

    /**
     * The default-argument form of the loader: bit 4 of mask drops placeholder, bit 8 drops the
     * trailing callback argument, which this stand-in does not take.
     */
    public static void load(GPHSettings settings, Media media, Drawable placeholder, GifView view, int mask) {
        if ((mask & 4) != 0) {
            placeholder = null;
        }
        view.o(media, settings.confirmationRenditionType, placeholder);
    }
}

// Stand-in for a Giphy SDK view (the Giphy SDK is not served; the app's code names it
// app.giphy.GifBrowserFragment): a GifView that shows one loaded Media.
package app.giphy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.views.GifView;

public class GifBrowserFragment extends GifView {
    /** Shown while the media loads; null for none. */
    public Drawable placeholder;

    public GifBrowserFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows media in its default rendition. */
    public void showGif(Media media) {
        o(media, null, placeholder);
    }
}

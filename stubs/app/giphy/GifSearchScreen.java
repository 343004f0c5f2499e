// Stand-in for a Giphy SDK view (the Giphy SDK is not served; the app's code names it
// app.giphy.GifSearchScreen): holds the media of the last request and redraws when told.
package app.giphy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.giphy.sdk.core.models.Media;

public class GifSearchScreen extends View {
    /** The media of the last request, or null when it brought none. */
    public Media mediaData;

    public GifSearchScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws the view with the current mediaData. */
    public void showResults() {
        invalidate();
    }
}

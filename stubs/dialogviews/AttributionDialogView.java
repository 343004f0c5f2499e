// Stand-in for the Giphy SDK's picker view that hosts the attribution panel (the Giphy SDK is not
// served; the app's code names it dialogviews.AttributionDialogView). The panel itself is built and
// shown by c_2.B and hidden by c_2.n (com.facebook.imagepipeline.nativecode).
package dialogviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import bindings.AttributionViewBinding;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHSettings;
import com.giphy.sdk.ui.universallist.SmartGridRecyclerView;
import com.giphy.sdk.ui.views.GiphySearchBar;

public class AttributionDialogView extends FrameLayout {
    /** Receives the media the user chose. */
    public interface MediaSelectionListener {
        void onMediaSelected(Media media);
    }

    /** The container the grid and the attribution panel are laid in. */
    public final FrameLayout baseView;
    public final SmartGridRecyclerView gifsRecyclerView;
    public final ValueAnimator attributionAnimator = new ValueAnimator();
    public GPHSettings giphySettings = new GPHSettings();
    public GiphySearchBar searchBar;
    public View attributionView;
    public AttributionViewBinding attributionViewBinding;
    public boolean attributionVisible;
    public MediaSelectionListener listener;

    public AttributionDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseView = new FrameLayout(context);
        addView(baseView, -1, -1);
        gifsRecyclerView = new SmartGridRecyclerView(context, null);
        baseView.addView(gifsRecyclerView, -1, -1);
    }

    /** Hands media to the listener, if one is set. */
    public void deliverMedia(Media media) {
        if (listener != null) {
            listener.onMediaSelected(media);
        }
    }
}

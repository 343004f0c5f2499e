// Stand-in for the Giphy SDK's view binding of the attribution panel (gph_attribution_view; the
// Giphy SDK is not served, the app's code names it bindings.AttributionViewBinding).
package bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.views.GifView;

/**
 * It has no inflate or bind methods and does not implement ViewBinding, as generated bindings do,
 * so each view must be passed in.
 */
public final class AttributionViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout attributionLayout;
    public final GifView channelAvatar;
    public final TextView channelName;
    public final TextView giphyHandle;
    public final LinearLayout gphAttributionBack;
    public final ImageView gphBackArrow;
    public final TextView gphBackText;
    public final ConstraintLayout gphChannelView;
    public final GifView gphGifView;
    public final Button gphSelectGifBtn;
    public final ImageView verifiedBadge;

    public AttributionViewBinding(ConstraintLayout root, ConstraintLayout attributionLayout, GifView channelAvatar,
            TextView channelName, TextView giphyHandle, LinearLayout gphAttributionBack, ImageView gphBackArrow,
            TextView gphBackText, ConstraintLayout gphChannelView, GifView gphGifView, Button gphSelectGifBtn,
            ImageView verifiedBadge) {
        this.root = root;
        this.attributionLayout = attributionLayout;
        this.channelAvatar = channelAvatar;
        this.channelName = channelName;
        this.giphyHandle = giphyHandle;
        this.gphAttributionBack = gphAttributionBack;
        this.gphBackArrow = gphBackArrow;
        this.gphBackText = gphBackText;
        this.gphChannelView = gphChannelView;
        this.gphGifView = gphGifView;
        this.gphSelectGifBtn = gphSelectGifBtn;
        this.verifiedBadge = verifiedBadge;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

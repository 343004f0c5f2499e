// Stand-in for Giphy SDK click lambdas of the attribution panel (the Giphy SDK is not served; the
// app's code names them dialogviews.AttributionClickListener). Kind 0 is the back row: it hides the
// panel. Kind 1 is the select button: it delivers the media the panel shows.
package dialogviews;

import android.view.View;

import com.facebook.imagepipeline.nativecode.c_2;
import com.giphy.sdk.core.models.Media;

public final class AttributionClickListener implements View.OnClickListener {
    public final AttributionDialogView owner;
    public final int kind;

    public AttributionClickListener(AttributionDialogView owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            c_2.n(owner);
            return;
        }
        if (owner.attributionViewBinding != null) {
            Media media = owner.attributionViewBinding.gphGifView.getMedia();
            if (media != null) {
                owner.deliverMedia(media);
            }
        }
    }
}

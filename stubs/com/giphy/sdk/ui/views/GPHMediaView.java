// Stand-in for the Giphy SDK's GPHMediaView (the Giphy SDK is not served): a GifView used in the
// media-actions popup.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class GPHMediaView extends GifView {
    public GPHMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

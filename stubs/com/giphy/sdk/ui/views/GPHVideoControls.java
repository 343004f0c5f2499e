// Stand-in for the Giphy SDK's GPHVideoControls (the Giphy SDK is not served): the overlay of play,
// mute and seek controls over a video rendition. c is the SDK's static that a merged touch
// listener reads.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.widget.FrameLayout;

public class GPHVideoControls extends FrameLayout {
    public static final int c = 0;

    public GPHVideoControls(Context context) {
        super(context);
    }
}

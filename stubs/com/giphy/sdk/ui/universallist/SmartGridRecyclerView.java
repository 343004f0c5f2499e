// Stand-in for the Giphy SDK's SmartGridRecyclerView (the Giphy SDK is not served): the grid of
// results in the picker, with its tracking manager.
package com.giphy.sdk.ui.universallist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.giphy.sdk.tracking.GifTrackingManager;

public class SmartGridRecyclerView extends RecyclerView {
    public final GifTrackingManager gifTrackingManager = new GifTrackingManager();

    public SmartGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the Giphy SDK's SmartGridRecyclerView (the Giphy SDK is not served): the grid of
// results in the picker, with its tracking manager.
package com.giphy.sdk.ui.universallist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.giphy.sdk.ui.GPHContentType;

import com.giphy.sdk.tracking.GifTrackingManager;

public class SmartGridRecyclerView extends RecyclerView {
    public final GifTrackingManager gifTrackingManager = new GifTrackingManager();
    private final SmartGridAdapter gifsAdapter = new SmartGridAdapter();

    public SmartGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartGridAdapter getGifsAdapter() {
        return gifsAdapter;
    }

    /** Lays the grid out in spanCount columns; null keeps the layout's own count. */
    public void updateSpanCount(Integer spanCount, GPHContentType contentType) {
        if (spanCount == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanCount(spanCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).setSpanCount(spanCount);
        }
    }
}

/*
 * A thin wrapper over ViewDragHelper. edgeSize copies the helper's edge size once, and changing
 * the copy later does not change the helper. Settling delegates to smoothSlideViewTo.
 */
package app.drawer;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Drag support of a drawer layout: the edge width that starts a drag and the settling of a
 * dragged view.
 */
public final class EdgeDragHelper {
    public final ViewDragHelper helper;
    public int edgeSize;

    public EdgeDragHelper(ViewDragHelper helper) {
        this.helper = helper;
        this.edgeSize = helper.getEdgeSize();
    }

    /** Animates the view to the given position; true while it is still moving. */
    public boolean settleCapturedViewAt(View view, int left, int top) {
        // A true result means the settle animation is still running.
        return helper.smoothSlideViewTo(view, left, top);
    }
}

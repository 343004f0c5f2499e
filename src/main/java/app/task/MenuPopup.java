/*
 * Wraps a ListPopupWindow whose adapter is set once, in the constructor; anchorView must be set
 * before showPopup is called.
 */
package app.task;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

/**
 * A menu popup hanging from an anchor view.
 */
public class MenuPopup {
    public final ListPopupWindow popup;
    public View anchorView;

    public MenuPopup(ListPopupWindow popup, ListAdapter adapter) {
        this.popup = popup;
        popup.setAdapter(adapter);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    /** Shows the popup at the offset from the anchor; the flags ask to use them over the defaults. */
    public void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        // The anchor is applied on every show, so a changed anchorView takes effect the next time.
        popup.setAnchorView(anchorView);
        // Without useOffsets the window keeps whatever offsets it had before, not zero.
        if (useOffsets) {
            popup.setHorizontalOffset(xOffset);
            popup.setVerticalOffset(yOffset);
        }
        popup.show();
    }
}

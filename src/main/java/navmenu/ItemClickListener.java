/*
 * An accessibility delegate set on one navigation row that describes the row as a cell of a list.
 * The adapter, position and header flag are fixed when the delegate is made.
 */
package navmenu;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.chat.MultiViewAdapter;

/**
 * Tells accessibility services where a navigation menu row sits in the list: its position among
 * the rows, whether it is a subheader, and whether it is selected.
 */
public final class ItemClickListener extends AccessibilityDelegateCompat {
    public final MultiViewAdapter adapter;
    public final int position;
    public final boolean isHeader;

    public ItemClickListener(MultiViewAdapter adapter, int position, boolean isHeader) {
        this.adapter = adapter;
        this.position = position;
        this.isHeader = isHeader;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Calling super first keeps the default node data, and the collection info is then added
        // on top of it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Marks the row at row index position, spanning one row and one column at column 1, with
        // isHeader as the heading flag. The selected state is read from the view each time the
        // node is built.
        info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                position, 1, 1, 1, isHeader, host.isSelected()));
    }
}

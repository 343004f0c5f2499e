/*
 * Copies a chat row's label to the system clipboard from the context menu. It finds the row
 * through the adapter and view holder held by the ContextMenuListener it was made with.
 */
package app.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;

public final class CopyMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final ContextMenuListener menuHolder;

    public CopyMenuItemClickListener(ContextMenuListener menuHolder) {
        this.menuHolder = menuHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ContextMenuListener menuHolder = this.menuHolder;
        ClipboardManager clipboard = (ClipboardManager) menuHolder.chatAdapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The row is found by the holder's current adapter position, so the holder must still be
        // bound to an entry of items when the menu item is clicked. If the clipboard service
        // yields null, nothing is copied and false is returned.
        ClipData clip = ClipData.newPlainText("label", ((SelectionOption) menuHolder.chatAdapter.items.get(menuHolder.viewHolder.getAdapterPosition())).label);

        if (clipboard != null && clip != null) {
            clipboard.setPrimaryClip(clip);
            return true;
        }
        return false;
    }
}

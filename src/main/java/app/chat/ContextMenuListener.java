/*
 * Attaches a one-item context menu to a chat row. The single "Copy" entry gets a
 * CopyMenuItemClickListener that reads this listener's adapter and view holder, so the copied text
 * is the label of whichever row was long-pressed.
 */
package app.chat;

import android.view.ContextMenu;
import android.view.View;

public final class ContextMenuListener implements View.OnCreateContextMenuListener {
    public final ChatAdapter chatAdapter;
    public final MessageViewHolder viewHolder;

    public ContextMenuListener(ChatAdapter chatAdapter, MessageViewHolder viewHolder) {
        this.chatAdapter = chatAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        contextMenu.add("Copy").setOnMenuItemClickListener(new CopyMenuItemClickListener( this ));
    }
}

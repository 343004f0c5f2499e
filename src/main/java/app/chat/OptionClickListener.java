/*
 * Plays a chat row's text through ChatAdapter.playResponse when the row's option view is clicked.
 */
package app.chat;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final ChatAdapter chatAdapter;
    public final MessageViewHolder viewHolder;
    public final String messageText;

    public OptionClickListener(ChatAdapter chatAdapter, MessageViewHolder viewHolder, String messageText) {
        this.chatAdapter = chatAdapter;
        this.viewHolder = viewHolder;
        this.messageText = messageText;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time rather than when the listener was built, so it
        // follows the row if items shift.
        ChatAdapter.playResponse(chatAdapter, viewHolder, messageText,
                viewHolder.getAdapterPosition(),
                false);
    }
}

/*
 * Plays a chat row's text when its replay option is clicked, but only for rows whose messageType
 * is "3", compared ignoring case. Other rows ignore the click.
 */
package app.chat;

import android.view.View;

public final class ReplayOptionClickListener implements View.OnClickListener {
    public final ChatAdapter chatAdapter;
    public final MessageViewHolder viewHolder;
    public final String messageText;

    public ReplayOptionClickListener(ChatAdapter chatAdapter, MessageViewHolder viewHolder, String messageText) {
        this.chatAdapter = chatAdapter;
        this.viewHolder = viewHolder;
        this.messageText = messageText;
    }

    @Override
    public void onClick(View v) {
        if (((SelectionOption) chatAdapter.items.get(viewHolder.getAdapterPosition())).messageType.equalsIgnoreCase("3")) {

            // Only the second-to-last and third-to-last rows play the text as is. Example with six
            // items: position 4 passes false and position 3 passes true as the last argument.
            if (viewHolder.getAdapterPosition() == chatAdapter.items.size() - 2 || viewHolder.getAdapterPosition() + 1== chatAdapter.items.size() - 2) {
                ChatAdapter.playResponse(chatAdapter, viewHolder, messageText,
                        viewHolder.getAdapterPosition(),
                        viewHolder.getAdapterPosition() == chatAdapter.items.size() - 2 ? false : true);

            } else {
                // Any earlier row gets its trimmed text followed by a sentence in the current
                // language asking the user to press the respective play button for the other
                // options.
                String responsePlayText = messageText.trim() + (chatAdapter.isEnglish ? ". Kindly press the respective play button for listening to other options" : ". अन्य विकल्पों को सुनने के लिए कृपया संबंधित प्ले बटन दबाएं");
                ChatAdapter.playResponse(chatAdapter, viewHolder, responsePlayText,
                        viewHolder.getAdapterPosition(),
                        false);
            }
        }
    }
}

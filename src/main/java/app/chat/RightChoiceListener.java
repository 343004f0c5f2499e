/*
 * Records positive feedback on a response by setting the activity's feedbackText to "right". It
 * marks the choice through padding: the like button loses its padding, and the dislike button gets
 * 20 pixels of end padding.
 */
package app.chat;

import android.view.View;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

public final class RightChoiceListener implements View.OnClickListener {
    public final MessageViewHolder holder;

    public final ChatAdapter adapter;

    public RightChoiceListener(ChatAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((iMedDeskMainActivity) adapter.reader).feedbackText = "right";
        this.holder.likeButton.setPaddingRelative(0, 0, 0, 0);
        this.holder.dislikeButton.setPaddingRelative(0, 0, 20, 0);
    }
}

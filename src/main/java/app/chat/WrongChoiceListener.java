/*
 * Records negative feedback by setting the activity's feedbackText to "wrong". It mirrors the like
 * listener: the dislike button loses its padding, and the like button gets 20 pixels of start
 * padding.
 */
package app.chat;

import android.view.View;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

public final class WrongChoiceListener implements View.OnClickListener {
    public final MessageViewHolder holder;

    public final ChatAdapter adapter;

    public WrongChoiceListener(ChatAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((iMedDeskMainActivity) adapter.reader).feedbackText = "wrong";
        this.holder.likeButton.setPaddingRelative(20, 0, 0, 0);
        this.holder.dislikeButton.setPaddingRelative(0, 0, 0, 0);
    }
}

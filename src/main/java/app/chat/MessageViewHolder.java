/*
 * Holds every view of one chat row. ChatAdapter fills all the fields in onCreateViewHolder right
 * after construction, then toggles which layout is visible for each message type in
 * onBindViewHolder. The loader and the play button swap visibility while a response's audio is
 * fetched and played.
 */
package app.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;

import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout sentLayout;

    public LinearLayout sentGifLayout;

    public LinearLayout receivedLayout;

    public LinearLayout receivedGifLayout;

    public TextView sentText;

    public TextView receivedText;

    public LinearLayout likeDislikeLayout;

    public CircularProgressButton loader;

    public ImageButton playButton;

    public ImageButton likeButton;

    public ImageButton dislikeButton;

    public TextView welcomeText;

    public LinearLayout welcomeLayout;

    /**
     * Nested option list, filled only for welcome and sub-option rows; its layout manager is set
     * once at creation.
     */
    public RecyclerView selectionRecycler;

    public MessageViewHolder(View itemView) {
        super(itemView);
    }
}

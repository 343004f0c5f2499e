/*
 * Starts the audio once the player is prepared, stores the row index from the state as
 * playingIndex, which repeats the value playResponse set, and switches that row's button to the
 * pause icon.
 */
package app.chat;

import android.media.MediaPlayer;

import com.lanrano.aiimsgorakhpur.R;

import app.dispatch2.SwitchingHolder;

public final class PlaybackPreparedListener implements android.media.MediaPlayer.OnPreparedListener {

    public final SwitchingHolder state;

    public PlaybackPreparedListener(SwitchingHolder state) {
        this.state = state;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
        ChatAdapter adapter = (ChatAdapter) this.state.quaternary;
        adapter.playingIndex = (Integer) this.state.tertiary;
        MessageViewHolder holder = (MessageViewHolder) this.state.primary;
        holder.playButton.setImageResource(R.drawable.baseline_pause_24);
    }
}

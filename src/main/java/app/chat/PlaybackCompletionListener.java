/*
 * Runs when a response's audio finishes. It releases the player, clears the adapter's playback
 * fields so another row can play, restores the play icon and may trigger the next row. The state
 * carries the adapter as quaternary, the holder as primary, the auto-play flag as secondary and
 * the index as tertiary.
 */
package app.chat;

import android.media.MediaPlayer;
import android.view.View;

import com.lanrano.aiimsgorakhpur.R;

import app.dispatch2.SwitchingHolder;

public final class PlaybackCompletionListener implements android.media.MediaPlayer.OnCompletionListener {

    public final SwitchingHolder state;

    public PlaybackCompletionListener(SwitchingHolder state) {
        this.state = state;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Stop and then release frees the player, and the adapter's reference is cleared right
        // after so nothing reuses the released object.
        mp.stop();
        mp.release();
        ChatAdapter adapter = (ChatAdapter) this.state.quaternary;
        adapter.playingIndex = -1;
        adapter.mediaPlayer = null;
        MessageViewHolder holder = (MessageViewHolder) this.state.primary;
        holder.playButton.setImageResource(R.drawable.baseline_play_arrow_24);
        boolean autoPlayNext = (Boolean) this.state.secondary;
        // Auto-play clicks the next row's item view, when a bound row exists at index + 1.
        if (autoPlayNext) {
            ChatAdapter adapter2 = (ChatAdapter) this.state.quaternary;
            int nextIndex = ((Integer) this.state.tertiary).intValue() + 1;
            // This lookup returns null when the next row does not exist or is not laid out, for
            // example when it is scrolled off screen, and auto-play then ends. For index 4, the
            // click goes to row 5's item view.
            if (adapter2.recyclerView.findViewHolderForAdapterPosition(nextIndex) != null) {
                View nextItemView = adapter2.recyclerView.findViewHolderForAdapterPosition(nextIndex).itemView;
                nextItemView.performClick();
            }
        }
    }
}

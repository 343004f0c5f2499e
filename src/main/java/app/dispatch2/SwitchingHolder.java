/*
 * Carries a speech reply for one chat row through to audio playback. onResponse restores the row's
 * play button and decodes the base64 "audio" field into a new .wav file in the app cache
 * directory. It then points the adapter's shared MediaPlayer at that file, attaches the prepared
 * and completion listeners (both given this holder) and starts asynchronous preparation. Any
 * failure goes to onError, which also restores the button, has the adapter stop playback for the
 * row and shows a toast. An instance built with the second constructor holds unrelated views, so
 * these callbacks would fail their casts on it.
 */
package app.dispatch2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import app.chat.ChatAdapter;
import app.chat.MessageViewHolder;
import app.chat.PlaybackCompletionListener;
import app.chat.PlaybackPreparedListener;
import app.chat.ResultCallback;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

/**
 * Carries one spoken answer from ChatAdapter.playResponse to the player listeners: the adapter
 * (quaternary), the row's holder (primary), the row index (tertiary) and whether the next row
 * plays afterwards (secondary). As the speech service's callback it writes the returned audio
 * to a file and plays it on the adapter's MediaPlayer.
 */
public final class SwitchingHolder implements ResultCallback {
    public final Object quaternary;
    public final Object primary;
    public final Object tertiary;
    public final Object secondary;

    public SwitchingHolder(ChatAdapter adapter, MessageViewHolder holder, Integer index, Boolean autoPlayNext) {
        this.quaternary = adapter;
        this.primary = holder;
        this.tertiary = index;
        this.secondary = autoPlayNext;
    }

    /**
     * Kind 11: the profile screen's views, held as a view binding: its root (primary), the about-us
     * card (secondary), the logout card (tertiary) and the user name text (quaternary).
     */
    public SwitchingHolder(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        // kind is not stored; the four fields simply take the arguments in order.
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public void onResponse(JSONObject response) {
        ChatAdapter adapter = (ChatAdapter) quaternary;
        MessageViewHolder holder = (MessageViewHolder) primary;
        // The loader is hidden and the play button shown first, so the row always leaves its
        // loading state, even when playback is skipped or fails.
        showPlayButton(holder);
        MediaPlayer mediaPlayer = adapter.mediaPlayer;
        // The row was stopped while the audio was loading.
        if (mediaPlayer == null) {
            return;
        }
        try {
            byte[] audio = Base64.decode(response.getString("audio"), Base64.DEFAULT);
            // Each reply gets its own uniquely named file, so a new answer never overwrites a file
            // the player may still be reading.
            File file = File.createTempFile("response_", ".wav", adapter.context.getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            // Closing in finally releases the stream even when the write throws; that exception
            // then reaches the catch below.
            try {
                out.write(audio);
            } finally {
                out.close();
            }
            // MediaPlayer accepts a data source only in its idle state. Otherwise it throws
            // IllegalStateException, which the catch reports as the generic error.
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            // Preparation runs asynchronously. PlaybackPreparedListener is told when the player is
            // ready and PlaybackCompletionListener when it ends, and both receive this holder to
            // reach the adapter, row and index.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A missing "audio" key, bad base64, a file error or a player state error all end
            // here. The message follows the adapter's isEnglish flag and is either English or
            // Hindi.
            onError(adapter.isEnglish ? "Something went wrong! Please try again." : "कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
        }
    }

    @Override
    public void onError(String errorMsg) {
        ChatAdapter adapter = (ChatAdapter) quaternary;
        MessageViewHolder holder = (MessageViewHolder) primary;
        showPlayButton(holder);
        // Stopping through the adapter runs for both service errors and the local failures passed
        // on from onResponse.
        adapter.stopPlayback(holder);
        Context context = adapter.context;
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
    }

    private static void showPlayButton(MessageViewHolder holder) {
        holder.loader.setVisibility(View.GONE);
        holder.playButton.setVisibility(View.VISIBLE);
    }
}

/*
 * Toggles speech playback from one button, based on the activity's playState flag.
 */
package app.chat;

import android.media.MediaPlayer;
import android.view.View;

import audio.PlaybackCallback;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

public final class PlaySpeechClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public PlaySpeechClickListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the flag is set, the MediaPlayer stored in audioPlayer.payload is started if
        // present, and the PlaybackCallback held as audioPlayer.host, if any, gets
        // onPlaybackStopped. When it is clear, playback is paused through audioPlayer.
        if (activity.playState) {
            MediaPlayer mediaPlayer = (MediaPlayer) activity.audioPlayer.payload;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            PlaybackCallback callback = (PlaybackCallback) activity.audioPlayer.host;
            if (callback != null) {
                callback.onPlaybackStopped();
            }
        } else {
            activity.audioPlayer.pausePlayback();
        }
    }
}

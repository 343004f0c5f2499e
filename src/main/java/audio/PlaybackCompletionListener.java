/*
 * Forwards a MediaPlayer's completion to the PlaybackCallback held in the owning ResponseHandler's
 * host field, and does nothing when host is null. A non-null host that is not a PlaybackCallback
 * makes the cast throw ClassCastException.
 */
package audio;

import android.media.MediaPlayer;

import app.response.ResponseHandler;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final ResponseHandler owner;

    public PlaybackCompletionListener(ResponseHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        ResponseHandler handler = owner;

        PlaybackCallback callback = (PlaybackCallback) handler.host;

        if (callback != null) {
            callback.onPlaybackComplete();
        }
    }
}

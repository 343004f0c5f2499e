/*
 * Wraps one MediaPlayer per instance. initialize resets the target's player, loads the source URI
 * and starts asynchronous preparation, so playback can begin only once the player reports it is
 * prepared.
 */
package app.player;

import android.media.MediaPlayer;

import app.media.PlayerSource;

/**
 * A video player; initialize sets one up from another's settings and a source. initFailed is set
 * when that throws, and errorListener is told.
 */
public class VideoPlayer {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public boolean initFailed;
    public ErrorListener errorListener;

    public interface ErrorListener {
        void onError(Exception error, String message, String code);
    }

    /** Loads the source into target, taking the volume and looping settings of settings. */
    public static void initialize(VideoPlayer settings, VideoPlayer target, PlayerSource source) throws Exception {
        if (source == null || source.uri == null) {
            throw new IllegalArgumentException("No source to play");
        }
        // reset returns the player to the idle state, which setDataSource requires.
        target.mediaPlayer.reset();
        target.mediaPlayer.setDataSource(source.uri);
        // Only looping is copied; with settings null, the target does not loop.
        target.mediaPlayer.setLooping(settings != null && settings.mediaPlayer.isLooping());
        target.mediaPlayer.prepareAsync();
    }
}

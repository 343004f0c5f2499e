/*
 * Receives playback end events; PlaybackCompletionListener calls onPlaybackComplete.
 */
package audio;

public interface PlaybackCallback {
    void onPlaybackComplete();

    void onPlaybackStopped();
}

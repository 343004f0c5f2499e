// Stand-in for ExoPlayer's RtspMediaSource (ExoPlayer is not served; shrunk wf.a0_2): the timeline
// values of an RTSP stream, published to the player by u().
package wf;

public class a0_2 {
    /** The timeline's duration, in us. */
    public long H;
    /** Whether the stream can be seeked. */
    public boolean I;
    /** Whether the stream is live. */
    public boolean J;
    /** Whether the timeline is still a placeholder. */
    public boolean K = true;
    /** Told each time the timeline values change. */
    public Runnable onSourceInfoRefreshed;

    /** Publishes the current timeline values. */
    public void u() {
        if (onSourceInfoRefreshed != null) {
            onSourceInfoRefreshed.run();
        }
    }
}

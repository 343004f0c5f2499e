// Stand-in for ExoPlayer's RtspSessionTiming (ExoPlayer is not served; shrunk wf.j0_2): the time
// range an RTSP session plays, from its Range header.
package wf;

public class j0_2 {
    /** The start, in ms. */
    public final long a;
    /** The end, in ms; -9223372036854775807 (time unset) for a live stream. */
    public final long b;

    public j0_2(long startTimeMs, long stopTimeMs) {
        this.a = startTimeMs;
        this.b = stopTimeMs;
    }
}

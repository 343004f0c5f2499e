// Stand-in for ExoPlayer's DashMediaSource (shrunk sf.h_2): f0 the server-time offset, w() refreshes
// the manifest's timeline.
package sf;

public class h_2 {
    public static int j0;
    public long f0;

    public void w(boolean scheduleRefresh) {
    }
}

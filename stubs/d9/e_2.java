// Stand-in for ExoPlayer's MediaMetricsListener.PendingFormatUpdate (ExoPlayer is not served; the
// shrinker named it e_2): a format change not yet reported; a is the selection reason, b the format
// and c the playback session it belongs to.
package d9;

public final class e_2 {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Argument order differs from ExoPlayer's PendingFormatUpdate, which takes (format,
     * selectionReason, sessionId).
     */
    public e_2(int selectionReason, String sessionId, Object format) {
        this.a = selectionReason;
        this.c = sessionId;
        this.b = format;
    }
}

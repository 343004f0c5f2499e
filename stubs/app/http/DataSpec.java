// Stand-in for ExoPlayer's DataSpec (ExoPlayer is not served; the shrinker moved it to this
// package): which bytes of which Uri one transfer reads.
package app.http;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    public final long position;
    /** The number of bytes to read, or -1 for everything from position on. */
    public final long length;

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}

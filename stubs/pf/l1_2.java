// Stand-in for ExoPlayer's TrackGroup (ExoPlayer is not served; the shrinker named it l1_2): the
// formats of tracks that carry the same content; a is their number, d the formats.
package pf;

import me.s0_2;

public final class l1_2 {
    public final int a;
    public final s0_2[] d;

    /**
     * No check for empty formats, unlike ExoPlayer.
     */
    public l1_2(s0_2... formats) {
        this.a = formats.length;
        this.d = formats;
    }
}

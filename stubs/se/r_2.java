// Stand-in for ExoPlayer's SeekMap.Unseekable (ExoPlayer is not served; the shrinker moved it to
// this package): media of a known duration that can only be read from the start.
package se;

public final class r_2 {
    /** The duration in microseconds, or C.TIME_UNSET (Long.MIN_VALUE + 1) when unknown. */
    public final long durationUs;

    public r_2(long durationUs) {
        this.durationUs = durationUs;
    }
}

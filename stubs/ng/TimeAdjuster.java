// Stand-in for ExoPlayer's TimestampAdjuster (ExoPlayer is not served; the shrinker moved it to
// this package): turns 90 kHz stream timestamps into microseconds on the player's time line.
package ng;

public class TimeAdjuster {
    /** Added to every converted timestamp, in microseconds. */
    public final long offsetUs;

    public TimeAdjuster(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    public long adjust(long pts90kHz) {
        // No 33-bit timestamp wraparound handling, unlike ExoPlayer.
        return pts90kHz * 1_000_000L / 90_000L + offsetUs;
    }
}

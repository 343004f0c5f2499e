// Stand-in for ExoPlayer's Timeline.Period (ExoPlayer is not served; the shrinker named it p2_2):
// one period of a timeline, where it starts in its window, and the start times of its ad groups.
package me;

public class p2_2 {
    public Object uid;
    public int windowIndex;
    public long positionInWindowUs;
    /** Start time of each ad group in microseconds; Long.MIN_VALUE for a group at the end. */
    public long[] adGroupTimesUs = new long[0];

    /** The index of the first ad group that starts after positionUs, or -1 for none. */
    public int b(long positionUs) {
        // Unlike ExoPlayer, this loop does not skip ad groups already played and does not check
        // the period's duration.
        for (int i = 0; i < adGroupTimesUs.length; i++) {
            long groupTimeUs = adGroupTimesUs[i];
            if (groupTimeUs == Long.MIN_VALUE || groupTimeUs > positionUs) {
                return i;
            }
        }
        return -1;
    }

    /** Where the period starts in its window, in microseconds. */
    public long g() {
        return positionInWindowUs;
    }
}

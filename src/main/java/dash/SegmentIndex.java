/*
 * Interface for querying a DASH representation's segment index: counts, positions and durations as
 * longs, whether it is seekable, and one segment's location as a SegmentUri.
 */
package dash;

import media.SegmentUri;

/** Index of the segments of a DASH representation: positions, durations and segment locations. */
public interface SegmentIndex {
    long getTimeSlotCount(long value);

    long getPlaybackPosition(long first, long second);

    long getLastPosition(long first, long second);

    long getSeekOffset(long first, long second);

    SegmentUri getSegment(long value);

    long getBufferedDuration(long first, long second);

    boolean isSeekable();

    long getDurationUs();

    long getPlaybackSpeed(long value);

    long getStepSize(long first, long second);
}

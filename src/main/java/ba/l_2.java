/*
 * Tracks a stream of long durations: a adds one value and updates the count d, the mean c and the
 * maximum e, while b reads the median of the nonzero values from two heaps whose sizes differ by
 * at most one, lower never the smaller.
 */
package ba;

import java.util.PriorityQueue;

/**
 * Streaming statistics of a series of durations (React Native's LongStreamingStats): c is the
 * running average, e the maximum, b() the median, kept with two heaps so each add is O(log n).
 */
public final class l_2 {
    /** The lower half of the values, largest first. */
    private final PriorityQueue<Long> lower = new PriorityQueue<>(11, new k_2(1));
    /** The upper half of the values, smallest first. */
    private final PriorityQueue<Long> upper = new PriorityQueue<>(11, new k_2(0));
    public double c;
    public int d;
    public long e;

    public final void a(long value) {
        // Zero values stay out of the median heaps but still count toward d, c and e.
        if (value != 0) {
            if (lower.size() == upper.size()) {
                upper.offer(value);
                lower.offer(upper.poll());
            } else {
                lower.offer(value);
                upper.offer(lower.poll());
            }
        }
        int count = d + 1;
        d = count;
        // Incremental mean: with c 4 and a second value 6, c moves by (6 - 4) / 2 to 5.
        c += (value - c) / count;
        e = Math.max(value, e);
    }

    public final double b() {
        if (lower.size() == 0 && upper.size() == 0) {
            return 0;
        }
        if (lower.size() > upper.size()) {
            return lower.peek();
        }
        // With an even count the median is the mean of both heads, e.g. 3 and 7 give 5.0.
        return (lower.peek() + upper.peek()) / 2.0;
    }
}

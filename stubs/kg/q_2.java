// Stand-in for ExoPlayer's DefaultTrackSelector (ExoPlayer is not served; the shrinker named it
// q_2): k orders format values, an unknown value (-1) before every known one.
package kg;

import com.google.common.collect.Ordering;

public class q_2 {
    public static final Ordering<Integer> k = Ordering.from((first, second) -> {
        if (first == -1) {
            return second == -1 ? 0 : -1;
        }
        if (second == -1) {
            return 1;
        }
        return first - second;
    });
}

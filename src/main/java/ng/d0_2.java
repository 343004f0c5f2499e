/*
 * Static helpers for time conversion and integer rounding. The class has no state and cannot be
 * instantiated.
 */
package ng;

import android.os.Build;

/** The media player's utility holder (the shrinker's name). */
public final class d0_2 {
    /** The platform's API level, as the player's version checks read it. */
    public static final int a = Build.VERSION.SDK_INT;

    private d0_2() {
    }

    /** Milliseconds to microseconds; -9223372036854775807 (time unset) stays as it is (msToUs). */
    public static long L(long timeMs) {
        // Example: 5 ms gives 5000 µs. Inputs large enough to overflow a long wrap around without
        // an error.
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }

    /** numerator / denominator rounded up, for positive values (ceilDivide). */
    public static int g(int numerator, int denominator) {
        // Example: g(7, 2) is (7 + 2 - 1) / 2 = 4. A zero denominator throws ArithmeticException.
        return (numerator + denominator - 1) / denominator;
    }
}

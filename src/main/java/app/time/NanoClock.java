/*
 * Declares one clock method, nowNanos, returning a long; @DoNotStrip keeps it.
 */
package app.time;

import com.facebook.common.internal.DoNotStrip;

public interface NanoClock {

    @DoNotStrip
    long nowNanos();

}

/*
 * Declares one clock method, now, returning a long; @DoNotStrip keeps it.
 */
package app.time;

import com.facebook.common.internal.DoNotStrip;

public interface MillisClock {

    @DoNotStrip
    long now();

}

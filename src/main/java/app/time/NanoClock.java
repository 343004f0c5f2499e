package app.time;

import io.CursorSource;

/**
 * Supplies a time value in nanoseconds as a long.
 */
public interface NanoClock {

    @CursorSource
    long nowNanos();

}

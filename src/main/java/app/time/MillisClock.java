package app.time;

import io.CursorSource;

/**
 * Supplies the current time in milliseconds as a long.
 */
public interface MillisClock {

    @CursorSource
    long now();

}

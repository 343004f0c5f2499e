/*
 * Immutable record of one move to the background, holding the wrapper and the moment as both
 * elapsed and wall time, all fixed at construction.
 */
package measurement;

import app.signin.Wrapper;

/**
 * The app went to the background: when (elapsed time and wall time), and the holder of the
 * measurement service (wrapper.first) that handles it.
 */
public final class BackgroundEvent {
    public final Wrapper wrapper;
    public final long elapsedMillis;
    public final long timestampMillis;

    public BackgroundEvent(Wrapper wrapper, long elapsedMillis, long timestampMillis) {
        this.wrapper = wrapper;
        this.elapsedMillis = elapsedMillis;
        this.timestampMillis = timestampMillis;
    }
}

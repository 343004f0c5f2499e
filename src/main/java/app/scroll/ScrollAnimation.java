/*
 * interpolate works in three phases: 0 before startTime, a ramp capped at 0.5 until endTime, then
 * a blend set by factor.
 */
package app.scroll;

/**
 * Timing of an edge auto-scroll: a ramp up from startTime and, after a stop is asked for
 * (endTime), a ramp down over duration. scale is pixels per millisecond at full speed.
 */
public final class ScrollAnimation {
    public long startTime;
    /**
     * -1 means no stop has been asked for, which keeps interpolate in the ramp-up branch.
     */
    public long endTime = -1L;
    public long lastTime;
    public float factor;
    public int rampUpDuration = 500;
    public int duration = 500;
    public float scale = 1.0f;

    /** The speed fraction (0 to 1) at the given time. */
    public float interpolate(long now) {
        if (now < startTime) {
            return 0.0f;
        }
        if (endTime < 0 || now < endTime) {
            // With startTime 0, rampUpDuration 500 and now 250, up is 0.5 and the result 0.25;
            // from 500 on it stays 0.5.
            float up = Math.min(1.0f, Math.max(0.0f, (now - startTime) / (float) rampUpDuration));
            return up * 0.5f;
        }
        // With factor 0.4 halfway through duration, down is 0.5, giving 0.6 + 0.2 = 0.8.
        float down = Math.min(1.0f, Math.max(0.0f, (now - endTime) / (float) duration));
        return (1.0f - factor) + factor * down;
    }
}

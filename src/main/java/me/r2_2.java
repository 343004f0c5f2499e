package me;

/**
 * The shrinker's name for the player's timeline: the windows and periods of the media being
 * played.
 */
public abstract class r2_2 {
    /** Whether the timeline has no windows (isEmpty). */
    public abstract boolean q();

    /** The uid of the period at periodIndex (getUidOfPeriod). */
    public abstract Object m(int periodIndex);

    /** Fills period with the period at periodIndex and returns it (getPeriod). */
    public abstract p2_2 f(int periodIndex, p2_2 period);

    /** The index of the period with this uid, or -1 when the timeline has none (getIndexOfPeriod). */
    public abstract int b(Object uid);
}

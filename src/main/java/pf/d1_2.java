package pf;

/**
 * The shrinker's name for the player's sequenceable loader: a part of a media period that loads in
 * steps and reports where its buffer and next load stand. Positions are in microseconds;
 * Long.MIN_VALUE means the loader has reached the end.
 */
public interface d1_2 {
    /** Re-evaluates the buffer for the playback position. */
    void C(long positionUs);

    /** The position up to which data will be loaded next, or Long.MIN_VALUE at the end. */
    long h();

    /** Asks the loader to continue loading; true when it made progress. */
    boolean m(long positionUs);

    /** Whether the loader is loading now. */
    boolean n();

    /** The position up to which data is buffered, or Long.MIN_VALUE at the end. */
    long y();
}

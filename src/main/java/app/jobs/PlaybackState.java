/*
 * Holds the running state of a playback analytics listener as public, mutable fields that other
 * code reads and updates directly. keyProvider turns a timeline and a period id into the session
 * key. The durations and bytes maps are filed under that key, so two periods that map to the same
 * key share one entry.
 */
package app.jobs;

import java.util.HashMap;

/**
 * The analytics listener that adds up playback statistics: load time and bytes per playback
 * session, video frame processing offsets, the current media format and the player state.
 */
public class PlaybackState implements CursorSource {

    /** Names the playback session that a media period of a timeline belongs to. */
    public interface KeyProvider {
        String keyFor(me.r2_2 timeline, pf.z_2 periodId);
    }

    public final KeyProvider keyProvider;
    // Load duration and loaded bytes, per session key
    public final HashMap durations = new HashMap();
    public final HashMap bytes = new HashMap();
    // Sum of video frame processing offsets (microseconds) and how many were added
    public long totalOffset;
    public int totalDelay;
    public me.v1_2 mediaPeriod;
    // The video format change not yet reported, completed with the size once it is known
    public d9.e_2 selectedFormat;
    public boolean resetPending;
    public int playbackState;

    public PlaybackState(KeyProvider keyProvider) {
        this.keyProvider = keyProvider;
    }
}

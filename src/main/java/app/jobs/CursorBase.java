/*
 * Pairs a timeline with a period id in two final fields; nothing is checked, so either may be null
 * as passed.
 */
package app.jobs;

/**
 * When an analytics event happened: the timeline the player was on and the media period the event
 * belongs to (null for events that belong to no period).
 */
public final class CursorBase {
    public final me.r2_2 stage;
    public final pf.z_2 periodId;

    public CursorBase(me.r2_2 stage, pf.z_2 periodId) {
        this.stage = stage;
        this.periodId = periodId;
    }
}

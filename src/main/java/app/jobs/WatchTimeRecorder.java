/*
 * Listener action that, for kind 0, adds one sample of bytes and duration to running totals on the
 * PlaybackState, keyed by the owner's stage and period; other kinds only cast the listener. The
 * two totals live in separate maps under the same key, so each sample updates both.
 */
package app.jobs;

import java.util.HashMap;

import me.r2_2;

public final class WatchTimeRecorder implements ng.i_2 {

    public final int kind;
    public final CursorBase owner;
    public final int bytes;
    public final long duration;

    public WatchTimeRecorder(CursorBase cursorBase, int addedBytes, long addedDuration, long ignored, int kind) {
        this.kind = kind;
        this.owner = cursorBase;
        this.duration = addedDuration;
        this.bytes = addedBytes;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            default:
                ((CursorSource) obj).getClass();
                break;
            case 0:
                PlaybackState _this = (PlaybackState) ((CursorSource) obj);
                _this.getClass();
                CursorBase cursorBase = this.owner;
                pf.z_2 periodId = cursorBase.periodId;
                // Without a period id no key can be built, so the sample is not recorded.
                if (periodId != null) {
                    r2_2 stage = cursorBase.stage;
                    // Adds this sample to the totals kept under the period's key.
                    String key = _this.keyProvider.keyFor(stage, periodId);
                    HashMap durations = _this.durations;
                    Long previousDuration = (Long) durations.get(key);
                    HashMap byteCounts = _this.bytes;
                    Long previousBytes = (Long) byteCounts.get(key);
                    // A missing key counts from zero; for example, a previous total of 5000 plus a
                    // duration of 250 stores 5250.
                    durations.put(key, Long.valueOf((previousDuration == null ? 0L : previousDuration.longValue()) + this.duration));
                    // bytes is an int that is widened to long before the addition, so the total is
                    // summed as a long.
                    byteCounts.put(key, Long.valueOf((previousBytes == null ? 0L : previousBytes.longValue()) + this.bytes));
                    break;
                }
                break;
        }
    }
}

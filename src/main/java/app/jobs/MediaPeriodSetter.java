/*
 * Listener action that, for any kind other than 0, writes its stored period into the PlaybackState
 * listener's mediaPeriod field; kind 0 only casts the listener.
 */
package app.jobs;

import me.v1_2;

public final class MediaPeriodSetter implements ng.i_2 {

    public final int kind;
    public final v1_2 period;

    public MediaPeriodSetter(CursorBase owner, me.p_2 period, int kind) {
        this.kind = kind;
        // The p_2 argument is assigned to a v1_2 field, so p_2 must be assignable to v1_2.
        this.period = period;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            default:
                // This cast requires the listener to be a PlaybackState; any other CursorSource
                // throws ClassCastException.
                PlaybackState _this = (PlaybackState) ((CursorSource) obj);
                _this.mediaPeriod = this.period;
                break;
            case 0:
                ((CursorSource) obj).getClass();
                break;
        }
    }
}

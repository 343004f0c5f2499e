/*
 * Listener action that writes its kind into the PlaybackState's playbackState field; kind 1 also
 * sets resetPending.
 */
package app.jobs;

import me.c2_2;

public final class StateSetter implements ng.i_2 {

    public final int kind;

    public StateSetter(int kind, c2_2 unused1, c2_2 unused2, CursorBase unused4) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        ((CursorSource) obj).getClass();
        PlaybackState _this = (PlaybackState) ((CursorSource) obj);
        int i = this.kind;
        // resetPending is only ever set here and never cleared, so a true left by an earlier kind
        // 1 survives later kinds.
        if (i == 1) {
            _this.resetPending = true;
        }
        _this.playbackState = i;
    }
}

/*
 * Listener action that, for kind 1, adds the stored offset's g to the PlaybackState's totalOffset
 * and its e to totalDelay; the other kinds only cast the listener.
 */
package app.jobs;

public final class OffsetAction implements ng.i_2 {

    public final int kind;
    public final pe.f_2 offset;

    public OffsetAction(int kind, CursorBase owner, pe.f_2 offset) {
        this.kind = kind;
        this.offset = offset;
    }

    @Override
    public final void invoke(Object source) {
        CursorSource state = (CursorSource) source;
        switch (this.kind) {
            case 1 -> {
                PlaybackState s = (PlaybackState) state;
                pe.f_2 off = this.offset;
                // Totals accumulate over calls: totalOffset 100 with g 40 becomes 140, and
                // invoking the same action again adds 40 more.
                s.totalOffset = s.totalOffset + off.g;
                s.totalDelay += off.e;
            }
            case 0 -> state.getClass();
            case 2 -> state.getClass();
            default -> state.getClass();
        }
    }
}

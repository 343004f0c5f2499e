/*
 * Listener action whose invoke casts the listener to CursorSource and returns in both branches, so
 * kind 0 and any other kind give the same outcome.
 */
package app.jobs;

public final class NotifyAction implements ng.i_2 {

    public final int kind;

    public NotifyAction(CursorBase cursorBase, String message, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            default:
                ((CursorSource) obj).getClass();
                return;
            case 0:
                ((CursorSource) obj).getClass();
                return;
        }
    }
}

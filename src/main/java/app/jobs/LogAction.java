/*
 * Listener action built from a mode; invoke casts the listener to CursorSource for mode 0 and for
 * any other mode alike, throwing on null or a foreign type.
 */
package app.jobs;

public final class LogAction implements ng.i_2 {

    public final int kind;

    public LogAction(CursorBase owner, String message, long first, long second, int mode) {
        this.kind = mode;
    }

    @Override
    public final void invoke(Object arg) {
        // Only checks that the listener is present.
        switch (this.kind) {
            case 0 -> ((CursorSource) arg).getClass();
            default -> ((CursorSource) arg).getClass();
        }
    }
}

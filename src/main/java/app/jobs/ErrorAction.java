/*
 * Listener action keyed by kind; in every branch invoke casts the argument to CursorSource and
 * calls getClass, so a null listener throws NullPointerException and a listener of another type
 * throws ClassCastException.
 */
package app.jobs;

public final class ErrorAction implements ng.i_2 {

    public final int kind;

    public ErrorAction(CursorBase owner, Exception exception, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object arg) {
        // Only checks that the listener is present.
        switch (this.kind) {
            case 0 -> ((CursorSource) arg).getClass();
            case 1 -> ((CursorSource) arg).getClass();
            case 2 -> ((CursorSource) arg).getClass();
            default -> ((CursorSource) arg).getClass();
        }
    }
}

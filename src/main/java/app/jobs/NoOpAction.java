/*
 * Listener action with five branches that all do the same thing: cast the argument to CursorSource
 * and call getClass, so a null or non-CursorSource listener throws.
 */
package app.jobs;

public final class NoOpAction implements ng.i_2 {

    public final int kind;

    public NoOpAction(CursorBase owner, int value, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object arg) {
        // Only checks that the listener is present.
        switch (this.kind) {
            case 0 -> ((CursorSource) arg).getClass();
            case 1 -> ((CursorSource) arg).getClass();
            case 2 -> ((CursorSource) arg).getClass();
            case 3 -> ((CursorSource) arg).getClass();
            default -> ((CursorSource) arg).getClass();
        }
    }
}

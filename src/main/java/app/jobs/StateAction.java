/*
 * Listener action with kinds 0 to 5 and a default, where every branch casts the argument to
 * CursorSource and calls getClass, so invoke's only effect is an exception on a null or foreign
 * listener.
 */
package app.jobs;

public final class StateAction implements ng.i_2 {

    public final int kind;

    public StateAction(CursorBase owner, int kind) {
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
            case 4 -> ((CursorSource) arg).getClass();
            case 5 -> ((CursorSource) arg).getClass();
            default -> ((CursorSource) arg).getClass();
        }
    }
}

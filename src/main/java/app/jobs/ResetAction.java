/*
 * Listener action whose kind depends on the constructor overload: (int, long) gives 1 and (long,
 * int) gives 0. Either way, invoke casts the listener to CursorSource.
 */
package app.jobs;

public final class ResetAction implements ng.i_2 {

    public final int kind;

    public ResetAction(CursorBase owner, int intValue, long longValue) {
        this.kind = 1;
    }

    @Override
    public final void invoke(Object arg) {
        // Only checks that the listener is present.
        switch (this.kind) {
            case 0 -> ((CursorSource) arg).getClass();
            default -> ((CursorSource) arg).getClass();
        }
    }

    public ResetAction(CursorBase owner, long longValue, int intValue) {
        this.kind = 0;
    }
}

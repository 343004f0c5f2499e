/*
 * Listener action whose invoke casts the argument to CursorSource in each of its branches, so a
 * null or differently typed listener makes it throw.
 */
package app.jobs;

public final class FlagAction implements ng.i_2 {

    public final int kind;

    /**
     * This overload always sets kind to 0, so invoke takes the first case.
     */
    public FlagAction(int value, CursorBase owner, boolean flag) {
        this.kind = 0;
    }

    public FlagAction(CursorBase owner, boolean flag, int value, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object arg) {
        // Only checks that the listener is present.
        switch (this.kind) {
            case 0 -> ((CursorSource) arg).getClass();
            case 1 -> ((CursorSource) arg).getClass();
            default -> ((CursorSource) arg).getClass();
        }
    }
}

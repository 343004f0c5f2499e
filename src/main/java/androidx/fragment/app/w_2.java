/*
 * Unchecked exception that carries a numeric kind beside its message, for callers to branch on.
 */
package androidx.fragment.app;

/**
 * Thrown when a component asks its container for a dependency it did not declare.
 */
public class w_2 extends RuntimeException {
    public final int kind;

    public w_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}

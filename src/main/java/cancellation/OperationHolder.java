/*
 * Wraps one cancellable operation in a final field so that whoever holds the wrapper can cancel it
 * later.
 */
package cancellation;

/**
 * Holds a running operation so that it can be cancelled later.
 */
public final class OperationHolder {
    public final Operation operation;

    public OperationHolder(Operation operation) {
        this.operation = operation;
    }

    /** Work that can be stopped before it finishes. */
    public interface Operation {
        void cancel();
    }
}

/*
 * The kind is fixed per object; instance is a mutable static field that nothing in this class
 * assigns.
 */
package app.shared;

/**
 * The process-wide default helper that buffer readers share: created once, by the first reader,
 * with the kind that reader asks for, and kept in {@link #instance}.
 */
public final class SharedDefault {
    public static SharedDefault instance;

    public final int kind;

    public SharedDefault(int kind) {
        this.kind = kind;
    }
}

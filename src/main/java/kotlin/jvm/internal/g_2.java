/*
 * Passes a function reference's arity straight to FunctionReference and adds no state or behavior
 * of its own.
 */
package kotlin.jvm.internal;

/**
 * The shrinker's name for the base of compiled function references: a thin subclass of
 * {@link FunctionReference} without a bound receiver.
 */
public abstract class g_2 extends FunctionReference {
    public g_2(int arity) {
        super(arity);
    }
}

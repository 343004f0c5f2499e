/*
 * Gives lambdas a common Lambda base with an Object result and forwards only the arity to it.
 */
package kotlin.jvm.internal;

/**
 * The shrinker's name for the Kotlin lambda base class: a thin subclass of {@link Lambda} with the
 * result type left open, for the lambdas compiled against this name.
 */
public abstract class j_2 extends Lambda<Object> {
    public j_2(int arity) {
        super(arity);
    }
}

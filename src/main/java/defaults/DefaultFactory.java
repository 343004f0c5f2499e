/*
 * Holds one int kind, set once at construction and never changed afterwards.
 */
package defaults;

/** A factory chosen by kind; c_2.b() hands out kind 4. */
public final class DefaultFactory {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }
}

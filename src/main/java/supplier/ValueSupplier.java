/*
 * An untyped supplier: get returns Object, so callers cast the value to the type they expect.
 */
package supplier;

/** Supplies a value, built when asked. */
public interface ValueSupplier {
    Object get();
}

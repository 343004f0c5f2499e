/*
 * get returns Object rather than boolean, so callers cast and unbox the result themselves.
 */
package support;

/** Supplies a flag, read when needed. */
public interface BooleanSource {
    Object get();
}

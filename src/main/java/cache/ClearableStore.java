/*
 * Implementations drop everything they hold when clear is called.
 */
package cache;

/**
 * A store whose contents can be dropped, e.g. when an animation has been idle too long.
 */
public interface ClearableStore {
    void clear();
}

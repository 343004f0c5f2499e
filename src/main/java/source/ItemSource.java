/*
 * Returns a raw CloseableReference, so callers cast the held value themselves.
 */
package source;

import com.facebook.common.references.CloseableReference;

/**
 * Hands out the item at a position as a new handle that the caller must close.
 */
public interface ItemSource {
    CloseableReference getItem(int index);
}

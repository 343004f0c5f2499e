/*
 * Holds one cached value: its key, a cloned reference to the value, a count of references handed
 * to clients, an evicted flag, an optional listener and the value's size.
 */
package app.imagecache;

import com.facebook.cache.common.CacheKey;
import listeners.ValueListener;
import com.facebook.common.references.CloseableReference;

public final class CacheEntry {

  public final Object key;
  public final CloseableReference reference;
  public int refCount;
  public boolean evicted;
  public final ValueListener listener;
  public final int size;

  public CacheEntry(int size, ValueListener listener, CloseableReference<?> handle, CacheKey key) {
    // getClass() works as a null check, so a null key, or a handle that cloneOrNull turns into
    // null, throws NullPointerException.
    key.getClass();
    this.key = key;
    CloseableReference reference = CloseableReference.cloneOrNull(handle);
    reference.getClass();
    this.reference = reference;
    refCount = 0;
    evicted = false;
    this.listener = listener;
    this.size = size;
  }
}

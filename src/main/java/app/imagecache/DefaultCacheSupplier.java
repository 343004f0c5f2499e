/*
 * Sizes a memory cache from the JVM's maximum heap and builds it with a five-minute timeout.
 */
package app.imagecache;

import com.facebook.common.internal.Supplier;

import java.util.concurrent.TimeUnit;

public final class DefaultCacheSupplier implements Supplier<ListDataSource> {

  public static final long defaultTimeoutMillis = TimeUnit.MINUTES.toMillis(5L);

  @Override
  public ListDataSource get() {
    // maxMemory returns a long, so it is capped at Integer.MAX_VALUE before the cast.
    int appBytes = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
    int maxBytes = 4 * 1024 * 1024;
    // Example: a 24 MB heap falls in the middle tier, giving 2 MB, and maxBytes / 8 gives 256 KB.
    if (appBytes < 16 * 1024 * 1024) maxBytes = 1024 * 1024;
    else if (appBytes < 32 * 1024 * 1024) maxBytes = 2 * 1024 * 1024;
    return new ListDataSource(
        maxBytes, Integer.MAX_VALUE, maxBytes, maxBytes / 8, defaultTimeoutMillis);
  }
}

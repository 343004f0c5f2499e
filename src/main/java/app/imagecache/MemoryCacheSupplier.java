/*
 * Sizes a memory cache from the per-app memory class that ActivityManager reports, with a cap of
 * 256 and a five-minute timeout.
 */
package app.imagecache;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;

import java.util.concurrent.TimeUnit;

public final class MemoryCacheSupplier implements Supplier<ListDataSource> {

  public static final long timeoutMillis = TimeUnit.MINUTES.toMillis(5L);

  public final ActivityManager activityManager;

  public MemoryCacheSupplier(ActivityManager activityManager) {
    this.activityManager = activityManager;
  }

  @Override
  public ListDataSource get() {
    int memoryBytes = Math.min(activityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE);
    int maxBytes;
    // getMemoryClass reports megabytes. Below 32 MB the size is 4 MB, below 64 MB it is 6 MB, and
    // otherwise it is a quarter; for example, a class of 256 gives 64 MB.
    if (memoryBytes < 32 * 1024 * 1024) maxBytes = 4 * 1024 * 1024;
    else if (memoryBytes < 64 * 1024 * 1024) maxBytes = 6 * 1024 * 1024;
    else maxBytes = memoryBytes / 4;
    return new ListDataSource(maxBytes, 256, Integer.MAX_VALUE, Integer.MAX_VALUE, timeoutMillis);
  }
}

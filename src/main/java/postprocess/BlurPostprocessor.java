/*
 * An image-pipeline postprocessor that blurs a bitmap in place with the native iterative box blur.
 * It always runs two iterations at the given radius. Its cache key encodes both numbers, so
 * different radii are cached separately.
 */
package postprocess;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.nativecode.NativeBlurFilter;

import java.util.Locale;

import com.facebook.common.internal.Preconditions;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

public final         class           BlurPostprocessor extends BasePostprocessor {
  public final int iterations;
  public final int radius;

  public SimpleCacheKey cacheKey;

  public BlurPostprocessor(int radius) {
    super();
    Preconditions.checkArgument(true);
    // The radius must be positive; for example, 0 throws IllegalArgumentException.
    Preconditions.checkArgument(radius > 0);

    this.iterations = 2;
    this.radius = radius;
  }

  @Override
  public final CacheKey getPostprocessorCacheKey() {
    if (this.cacheKey == null) {
      // Built on first use and then reused; radius 5 gives the key "i2r5". A null locale means no
      // locale-specific formatting.
      this.cacheKey =  new SimpleCacheKey(String.format((Locale) null, "i%dr%d", iterations, radius));
    }
    return this.cacheKey;
  }

  @Override
  public final void process(Bitmap bitmap) {
    // Modifies the passed bitmap directly rather than returning a copy.
    NativeBlurFilter.iterativeBoxBlur(bitmap, iterations, radius);
  }
}

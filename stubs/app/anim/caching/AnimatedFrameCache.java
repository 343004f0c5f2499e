// Stand-in for Fresco's AnimatedFrameCache (module animated-base, not on the class path): keeps the
// frames of one animated image in the shared memory cache, under keys made from the image's key.
package app.anim.caching;

import android.graphics.Bitmap;
import android.net.Uri;

import app.imagecache.CacheAccess;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;

public class AnimatedFrameCache {
    public final CacheKey imageCacheKey;
    public final CacheAccess backingCache;

    public AnimatedFrameCache(CacheKey imageCacheKey, CacheAccess backingCache) {
        this.imageCacheKey = imageCacheKey;
        this.backingCache = backingCache;
    }

    /** A new reference to the cached frame, or null. */
    @SuppressWarnings("unchecked")
    public CloseableReference<Bitmap> get(int frameIndex) {
        return (CloseableReference<Bitmap>) backingCache.getEntry(new FrameIndexKey(imageCacheKey, frameIndex));
    }

    public boolean contains(int frameIndex) {
        CloseableReference<?> ref = backingCache.getEntry(new FrameIndexKey(imageCacheKey, frameIndex));
        boolean found = CloseableReference.isValid(ref);
        CloseableReference.closeSafely(ref);
        return found;
    }

    /** Caches the frame; the returned reference (or null) belongs to the caller. */
    @SuppressWarnings("unchecked")
    public CloseableReference<Bitmap> cache(int frameIndex, CloseableReference<Bitmap> frame) {
        // Fresco's AnimatedFrameCache also passes an entry-state observer here, so frames no
        // longer in use can be handed out for reuse; this stub registers none and has no reuse
        // lookup.
        return (CloseableReference<Bitmap>) backingCache.putEntry(new FrameIndexKey(imageCacheKey, frameIndex), frame);
    }

    /** The key of one frame: the image's key and the frame's index. */
    static final class FrameIndexKey implements CacheKey {
        private final CacheKey imageCacheKey;
        private final int frameIndex;

        FrameIndexKey(CacheKey imageCacheKey, int frameIndex) {
            this.imageCacheKey = imageCacheKey;
            this.frameIndex = frameIndex;
        }

        @Override
        public boolean containsUri(Uri uri) {
            return imageCacheKey.containsUri(uri);
        }

        @Override
        public String getUriString() {
            return null;
        }

        @Override
        public boolean isResourceIdForDebugging() {
            return false;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof FrameIndexKey && frameIndex == ((FrameIndexKey) o).frameIndex
                    && imageCacheKey.equals(((FrameIndexKey) o).imageCacheKey);
        }

        @Override
        public int hashCode() {
            return imageCacheKey.hashCode() * 1013 + frameIndex;
        }

        @Override
        public String toString() {
            return imageCacheKey + "#" + frameIndex;
        }
    }
}

// Stand-in for Fresco's AnimationFrameCacheKey (module animated-drawable, not on the class path):
// the cache key of one animated image's frames, made from the image's id.
package app.anim.strategy;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;

public class FrameKey implements CacheKey {
    private static final String URI_PREFIX = "anim://";

    private final String animationUriString;
    /** Whether equals compares the whole key rather than only the instance. */
    private final boolean deepEquals;

    public FrameKey(int imageId, boolean deepEquals) {
        this.animationUriString = URI_PREFIX + imageId;
        this.deepEquals = deepEquals;
    }

    @Override
    public boolean containsUri(Uri uri) {
        return uri.toString().startsWith(animationUriString);
    }

    @Override
    public String getUriString() {
        return animationUriString;
    }

    @Override
    public boolean isResourceIdForDebugging() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (!deepEquals) {
            return super.equals(o);
        }
        return o instanceof FrameKey && animationUriString.equals(((FrameKey) o).animationUriString);
    }

    @Override
    public int hashCode() {
        return deepEquals ? animationUriString.hashCode() : super.hashCode();
    }

    @Override
    public String toString() {
        return animationUriString;
    }
}

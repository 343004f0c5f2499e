/*
 * Three key makers. Two take the request and its caller context; the third takes only a Uri, so
 * the key it builds depends on nothing but that Uri.
 */
package app.imagecache;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Makes the memory and disk cache keys of image requests: the decoded image's key, the key of the
 * still-encoded bytes of a Uri, and the key of a postprocessed result.
 */
public interface CacheKeyFactory {
    CacheKey toSessionInfo(ImageRequest request, Object callerContext);

    CacheKey createDataSpec(Uri uri);

    CacheKey toSessionInfoWithDrm(ImageRequest request, Object callerContext);
}

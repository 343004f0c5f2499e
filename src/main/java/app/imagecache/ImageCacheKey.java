/*
 * Builds an immutable cache key from an image URI string plus resize, rotation, decode and
 * postprocessor options, and computes one combined hash in the constructor. equals, hashCode and
 * toString all use that stored hash and the same six fields, so two keys built from equal inputs
 * compare equal and land in the same bucket. callerContext is stored but takes no part in
 * equality, hashing or the string form.
 */
package app.imagecache;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.common.internal.Objects;

import com.facebook.common.time.RealtimeSinceBootClock;

/**
 * Cache key built from an image URI and its request options.
 */
public final class ImageCacheKey implements CacheKey
{
    public final String uriString;
    public final String postprocessorName;
    public final CacheKey postprocessorCacheKey;
    public final ResizeOptions resizeOptions;
    public final ImageDecodeOptions decodeOptions;
    public final RotationOptions rotationOptions;
    public final int hash;
    public final Object callerContext;

    public ImageCacheKey(
        String uri,
        ResizeOptions resizeOptions,
        RotationOptions rotationOptions,
        ImageDecodeOptions imageDecodeOptions,
        CacheKey postprocessorCacheKey,
        String postprocessorKey,
        Object callerContext
    ) {
        this.uriString = uri;
        // Dereferencing uri makes a null value fail here with a NullPointerException.
        uri.getClass();

        this.resizeOptions = resizeOptions;
        this.rotationOptions = rotationOptions;
        this.decodeOptions = imageDecodeOptions;
        this.postprocessorCacheKey = postprocessorCacheKey;
        this.postprocessorName = postprocessorKey;

        // Integer.hashCode of a boxed int returns the int itself, so the re-hashing steps below
        // leave each part's value unchanged.
        Integer uriHash = uri.hashCode();
        Integer boxedResizeHash;
        if (resizeOptions != null)
            boxedResizeHash = resizeOptions.hashCode();
        else
            boxedResizeHash = 0;

        // rotationOptions has no null check, so it must be non-null or construction throws.
        Integer boxedRotationHash = rotationOptions.hashCode();
        if (uriHash == null) {
            uriHash = 0;
        }
        else {
            uriHash = uriHash.hashCode();
        }

        int resizeHash;
        if (boxedResizeHash == null) {
            resizeHash = 0;
        }
        else {
            resizeHash = boxedResizeHash.hashCode();
        }

        int rotationHash;
        if (boxedRotationHash == null) {
            rotationHash = 0;
        }
        else {
            rotationHash = boxedRotationHash.hashCode();
        }

        int decodeHash;
        if (imageDecodeOptions == null) {
            decodeHash = 0;
        }
        else {
            decodeHash = imageDecodeOptions.hashCode();
        }

        int postprocessorHash;
        if (postprocessorCacheKey == null) {
            postprocessorHash = 0;
        }
        else {
            postprocessorHash = postprocessorCacheKey.hashCode();
        }

        int postprocessorNameHash;
        if (postprocessorKey != null)
            postprocessorNameHash = postprocessorKey.hashCode();
        else
            postprocessorNameHash = 0;

        // Folds the six parts with factor 31 in int arithmetic, where overflow wraps silently; for
        // example, uriHash 1 with every other part 0 gives (1 + 31) * 31^5 = 32 * 28629151 =
        // 916132832.
        this.hash = (((((((((uriHash + 31) * 31) + resizeHash) * 31) + rotationHash) * 31) + decodeHash) * 31) + postprocessorHash) * 31 + postprocessorNameHash;
        this.callerContext = callerContext;
        RealtimeSinceBootClock.get().now();
    }

    @Override
    public final boolean containsUri(Uri uri)
    {
        // Substring match: the key matches any URI whose string form appears inside uriString, not
        // only an identical one.
        return this.uriString.contains(uri.toString());
    }

    @Override
    public final boolean isResourceIdForDebugging()
    {
        return false;
    }

    @Override
    public final String getUriString()
    {
        return this.uriString;
    }

    @Override
    public final boolean equals(Object object)
    {
        if (!(object instanceof ImageCacheKey)) {
            return false;
        }

        var cacheKey = (ImageCacheKey)object;

        // The stored hash is compared first as a cheap reject; Objects.equal treats two nulls as
        // equal for the optional fields.
        return hash == cacheKey.hash &&
            uriString.equals(cacheKey.uriString) &&
            Objects.equal(resizeOptions, cacheKey.resizeOptions) &&
            Objects.equal(rotationOptions, cacheKey.rotationOptions) &&
            Objects.equal(decodeOptions, cacheKey.decodeOptions) &&
            Objects.equal(postprocessorCacheKey, cacheKey.postprocessorCacheKey) &&
            Objects.equal(postprocessorName, cacheKey.postprocessorName);
    }

    @Override
    public final int hashCode()
    {
        return this.hash;
    }

    @Override
    public final String toString()
    {
        Object[] objArr = {this.uriString, this.resizeOptions, this.rotationOptions, this.decodeOptions, this.postprocessorCacheKey, this.postprocessorName, this.hash};
        // A null Locale turns off localized formatting; null fields print as "null" and the hash
        // ends the string as a decimal.
        return String.format(null, "%s_%s_%s_%s_%s_%s_%d", objArr);
    }
}

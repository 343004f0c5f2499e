/*
 * A shared loader instance and a process-wide cache of resource typefaces.
 */
package g0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import androidx.core.graphics.TypefaceCompat;

/**
 * Typefaces loaded from font resources: the loader (a) and the cache of loaded typefaces keyed by
 * resource (b).
 */
public final class k_2 {
    public static final k_2 a = new k_2();
    /**
     * LruCache counts entries by default, so at most 16 typefaces stay cached before the least
     * recently used one is evicted.
     */
    public static final LruCache<String, Typeface> b = new LruCache<>(16);

    /** Loads the font file of resource id with the given style; null when it cannot be loaded. */
    public Typeface k(Context context, Resources resources, int id, String path, int style) {
        return TypefaceCompat.createFromResourcesFontFile(context, resources, id, path, style);
    }

    /** The cache key of a resource font: package, file, cookie, id and style. */
    public static String b(Resources resources, int id, String path, int cookie, int style) {
        // Style is part of the key, so one file cached at two styles gives two entries, e.g.
        // "pkg-res/font/x.ttf-0-42-1"; an unknown id throws Resources.NotFoundException.
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}

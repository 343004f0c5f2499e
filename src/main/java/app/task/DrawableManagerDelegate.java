/*
 * Drawable loads go straight to AppCompatResources, while the filter cache is static and shared by
 * every instance.
 */
package app.task;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads drawables for DrawableManager and keeps the colour filters made for tints, so one colour
 * and mode share one filter.
 */
public final class DrawableManagerDelegate {
    /**
     * SRC_IN keeps the drawable's shape and paints it in the tint colour.
     */
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;
    // Keyed by colour and mode; at most 6 filters are kept.
    private static final LruCache<Integer, PorterDuffColorFilter> FILTERS = new LruCache<>(6);

    // The tints that apply to the app's drawables; set once by DrawableManager.initialize.
    public TintInfoProvider tintInfoProvider;

    public static DrawableManagerDelegate newInstance() {
        return new DrawableManagerDelegate();
    }

    public synchronized Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * Static and synchronized, so the get-then-put on the cache is atomic across threads. A miss
     * builds the filter and stores it, and past six entries the least recently used one is
     * evicted.
     */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        // Colour and mode are mixed into one int; for example, colour 0 gives 961 plus the mode's
        // hash.
        int key = (color + 31) * 31 + mode.hashCode();
        PorterDuffColorFilter filter = FILTERS.get(key);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            FILTERS.put(key, filter);
        }
        return filter;
    }
}

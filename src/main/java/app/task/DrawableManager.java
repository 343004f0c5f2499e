/*
 * Holds one lazily created manager that hands drawable lookups to a delegate, plus static helpers
 * that turn tint information into a PorterDuff color filter on a drawable. getInstance builds the
 * instance on first use through initialize, which also gives the delegate a TintInfoProvider. Both
 * run under the class lock, so concurrent first calls still end up with a single instance.
 * getDrawable reads the delegate field directly, so it relies on that field having been set by
 * initialize.
 */
package app.task;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class DrawableManager {
    public static DrawableManager instance;
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public DrawableManagerDelegate delegate;

    /**
     * Locks this manager and forwards the lookup to the delegate.
     */
    public final synchronized Drawable getDrawable(Context context, int resId) {
        return delegate.getDrawable(context, resId);
    }

    public static synchronized DrawableManager getInstance() {
        DrawableManager drawableManager;
        synchronized (DrawableManager.class) {
            // The null check runs under the class lock, so only the first caller creates the
            // instance and later callers get the same one.
            if (instance == null) {
                initialize();
            }
            drawableManager = instance;
        }
        return drawableManager;
    }

    public static synchronized void initialize() {
        synchronized (DrawableManager.class) {
            if (instance == null) {
                instance = new DrawableManager();
                instance.delegate = DrawableManagerDelegate.newInstance();
                DrawableManagerDelegate delegate = instance.delegate;
                TintInfoProvider provider = new TintInfoProvider(0);
                // The provider is attached while holding the delegate's own monitor, so the write
                // is guarded by the same lock as the delegate's other uses of it.
                synchronized (delegate) {
                    delegate.tintInfoProvider = provider;
                }
            }
        }
    }

    public static void tintDrawable(Drawable drawable, TintInfo tintInfo, int[] stateSet) {
        PorterDuff.Mode defaultMode = DrawableManagerDelegate.DEFAULT_MODE;
        int[] state = drawable.getState();
        // Tinting happens only when mutate returns the same object; otherwise the drawable is left
        // untouched.
        if (drawable.mutate() == drawable) {
            // Reset the state so the layers of a LayerDrawable pick it up again
            if (drawable instanceof LayerDrawable && drawable.isStateful()) {
                // Setting an empty state and then restoring the saved one forces a stateful
                // LayerDrawable to pass its state on to its layers again.
                drawable.setState(new int[0]);
                drawable.setState(state);
            }
            boolean hasTintList = tintInfo.hasTintList;
            // With neither a tint list nor a tint mode, any existing color filter is removed.
            if (!hasTintList && !tintInfo.hasTintMode) {
                drawable.clearColorFilter();
            } else {
                PorterDuffColorFilter filter = null;
                ColorStateList tintList;
                if (hasTintList) {
                    tintList = (ColorStateList) tintInfo.tintList;
                } else {
                    tintList = null;
                }
                PorterDuff.Mode tintMode;
                if (tintInfo.hasTintMode) {
                    tintMode = (PorterDuff.Mode) tintInfo.tintMode;
                } else {
                    tintMode = DrawableManagerDelegate.DEFAULT_MODE;
                }
                // The color comes from the tint list for stateSet, with 0 when no state matches. A
                // tint mode without a tint list leaves tintList null, so the filter set is null.
                drawable.setColorFilter(tintList != null && tintMode != null
                        ? DrawableManagerDelegate.getPorterDuffColorFilter(tintList.getColorForState(stateSet, 0), tintMode)
                        : filter);
            }
        }
    }

    /**
     * Fetches the filter through the delegate while holding the class lock.
     */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        PorterDuffColorFilter porterDuffColorFilter;
        synchronized (DrawableManager.class) {
            porterDuffColorFilter = DrawableManagerDelegate.getPorterDuffColorFilter(color, mode);
        }
        return porterDuffColorFilter;
    }
}

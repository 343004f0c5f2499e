package imageloader;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import q8.g_2;

/**
 * Builds drawables for p9.c_2 requests and passes all other requests to the optional fallback.
 */
public final class ResourceDrawableFactory implements o9.a_2 {
    public final Resources resources;
    public final o9.a_2 fallbackFactory;

    public ResourceDrawableFactory(Resources resources, o9.a_2 fallbackFactory) {
        this.resources = resources;
        this.fallbackFactory = fallbackFactory;
    }

    @Override
    public final Drawable a(p9.b_2 request) {
        try {
            u9.a_2.b();
            if (request instanceof p9.c_2) {
                p9.c_2 image = (p9.c_2) request;
                BitmapDrawable drawable = new BitmapDrawable(resources, image.d);
                int rotation = image.f;
                // && binds tighter than ||, so wrapping happens when f is outside {0, -1} or g is
                // outside {0, 1}.
                if (rotation != 0 && rotation != -1 || (image.g != 1) && image.g != 0) {
                    return new g_2(drawable, image.f, image.g);
                }
                return drawable;
            } else {
                o9.a_2 fallback = this.fallbackFactory;
                // A missing fallback, or one that refuses the request, yields null.
                if (fallback == null || !fallback.b(request)) {
                    return  null;
                } else {
                    return this.fallbackFactory.a(request);
                }
            }
        } finally {
            // Runs on every exit from the try, including exceptions.
            u9.a_2.b();
        }
    }

    @Override
    public final boolean b(p9.b_2 request) {
        return true;
    }
}

/*
 * Turns decoded images into drawables for display. Static bitmaps are wrapped directly, with
 * orientation applied when needed, and any other image is handed to the fallback factory if one
 * exists and accepts it.
 */
package imageloader;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.OrientedDrawable;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

/**
 * Builds drawables for CloseableStaticBitmap images and passes all other requests to the optional fallback.
 */
public final class ResourceDrawableFactory implements DrawableFactory {
    public final Resources resources;
    public final DrawableFactory fallbackFactory;

    public ResourceDrawableFactory(Resources resources, DrawableFactory fallbackFactory) {
        this.resources = resources;
        this.fallbackFactory = fallbackFactory;
    }

    @Override
    public final Drawable createDrawable(CloseableImage request) {
        try {
            FrescoSystrace.isTracing();
            if (request instanceof CloseableStaticBitmap) {
                CloseableStaticBitmap image = (CloseableStaticBitmap) request;
                BitmapDrawable drawable = new BitmapDrawable(resources, image.getUnderlyingBitmap());
                int rotation = image.getRotationAngle();
                // Orientation is applied when the rotation is neither 0 nor -1, or the EXIF value
                // is neither 1 nor 0. Example: rotation 90 gives an OrientedDrawable, while
                // rotation 0 with EXIF 1 returns the plain BitmapDrawable.
                if (rotation != 0 && rotation != -1 || (image.getExifOrientation() != 1) && image.getExifOrientation() != 0) {
                    return new OrientedDrawable(drawable, image.getRotationAngle(), image.getExifOrientation());
                }
                return drawable;
            } else {
                DrawableFactory fallback = this.fallbackFactory;
                // Returns null when no fallback was given or the fallback declines the image type.
                if (fallback == null || !fallback.supportsImageType(request)) {
                    return  null;
                } else {
                    return this.fallbackFactory.createDrawable(request);
                }
            }
        } finally {
            FrescoSystrace.isTracing();
        }
    }

    @Override
    public final boolean supportsImageType(CloseableImage request) {
        // Reports true for any image; whether a drawable results is decided inside createDrawable.
        return true;
    }
}

// Stand-in for Fresco's AnimatedDrawableBackendImpl (module animated-base, not on the class path;
// the shrinker moved it to this package): draws the frames of one animated image into the given
// bounds, scaled down to them when downscaleFrames is set.
package animatedbackend;

import android.graphics.Rect;

import animatedimage.AnimatedImageData;
import supplier.SharedSupplier;

public class AnimatedBackend {
    public final SharedSupplier drawableUtil;
    public final AnimatedImageData imageResult;
    public final Rect bounds;
    public final boolean downscaleFrames;

    /**
     * Only stores its arguments here, whereas Fresco's backend also derives frame timings and
     * renders frames.
     */
    public AnimatedBackend(SharedSupplier drawableUtil, AnimatedImageData imageResult, Rect bounds, boolean downscaleFrames) {
        this.drawableUtil = drawableUtil;
        this.imageResult = imageResult;
        this.bounds = bounds;
        this.downscaleFrames = downscaleFrames;
    }
}

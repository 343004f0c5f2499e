// Stand-in for Fresco's AnimatedDrawableBackendProvider (module animated-base, not on the class
// path; the shrinker moved it to this package): makes the backend that draws an animated image.
package animatedbackend;

import android.graphics.Rect;

import animatedimage.AnimatedImageData;

public interface AnimatedBackendProvider {
    AnimatedBackend createAnimatedDrawable(AnimatedImageData animationData, Rect bounds);
}

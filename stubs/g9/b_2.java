// Stand-in for Fresco animated-base's AnimatedDrawableBackendProvider (not served; the shrinker
// named it g9.b_2): makes the drawing backend for an animated image within the given bounds.
package g9;

import android.graphics.Rect;

public interface b_2 {
    a_2 f(e9.d_2 animatedImageResult, Rect bounds);
}

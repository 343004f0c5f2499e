// Stands in for a pan-and-zoom library's animation settings (renamed by the shrinker; the library
// is not served): c whether moves are animated, a the interpolator, b the duration in ms.
package rs;

import android.view.animation.Interpolator;

public final class c_2 {
    public boolean c;
    public Interpolator a;
    public long b;
}

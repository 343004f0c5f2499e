// Stand-in for Fresco's AnimatedDrawableBackendImpl (module animated-base, not on the class path;
// shrunk g9.a_2): c the animated image, e its frame durations in ms.
package g9;

import android.graphics.Rect;

import supplier.SharedSupplier;

public class a_2 {
    public final SharedSupplier util;
    public final e9.d_2 result;
    public final e9.c_2 c;
    public final int[] e;
    public final Rect bounds;
    public final boolean downscaleFrameToDrawableDimensions;

    public a_2(SharedSupplier util, e9.d_2 result, Rect bounds, boolean downscaleFrameToDrawableDimensions) {
        this.util = util;
        this.result = result;
        this.c = result.a;
        // Unlike Fresco's backend, which passes the durations through fixFrameDurations, these are
        // kept as c() returns them.
        this.e = result.a.c();
        this.bounds = bounds;
        this.downscaleFrameToDrawableDimensions = downscaleFrameToDrawableDimensions;
    }
}

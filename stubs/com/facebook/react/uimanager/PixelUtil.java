// Stand-in for React Native's PixelUtil (React Native is not served): converts density-independent
// pixels to pixels with the system display metrics.
package com.facebook.react.uimanager;

import android.content.res.Resources;
import android.util.TypedValue;

public final class PixelUtil {
    private PixelUtil() {
    }

    public static float toPixelFromDIP(float value) {
        // Reads the system display metrics, unlike React Native, which uses the window metrics
        // held in DisplayMetricsHolder.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                Resources.getSystem().getDisplayMetrics());
    }
}

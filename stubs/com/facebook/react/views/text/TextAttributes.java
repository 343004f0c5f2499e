// Stand-in for React Native's TextAttributes (React Native is not served): a() is the shrinker's
// name for getEffectiveFontSize, the font size in pixels.
package com.facebook.react.views.text;

import com.facebook.react.uimanager.PixelUtil;

public class TextAttributes {
    public float fontSize = Float.NaN;

    public int a() {
        // Always converts as dp and ignores the user's font scale, unlike React Native, which
        // converts as sp when font scaling is allowed.
        return (int) Math.ceil(PixelUtil.toPixelFromDIP(Float.isNaN(fontSize) ? 14.0F : fontSize));
    }
}

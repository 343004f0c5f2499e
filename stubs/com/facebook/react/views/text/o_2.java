// Stand-in for React Native's ReactTextShadowNode (React Native is not served; the shrinker named
// it o_2): a = react tag, d = themed context, T = text attributes, Z = number of lines (-1 for no
// limit), k0 = adjustsFontSizeToFit, l0 = minimum font scale, s0 = the prepared text, t0 = notify
// on text layout, u0 = the shared text paint.
package com.facebook.react.views.text;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.measure.MeasureMode;

import com.facebook.react.bridge.ReactContext;

public class o_2 {
    public static final TextPaint u0 = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    public int a;
    public ReactContext d;
    public final TextAttributes T = new TextAttributes();
    public int Z = -1;
    public boolean k0;
    public float l0;
    public SpannableStringBuilder s0;
    public boolean t0;

    /**
     * measureSpannedText: lays the text out at the given width (unbounded width uses the text's
     * own desired width).
     */
    public static Layout O(o_2 node, Spanned text, float width, MeasureMode widthMode) {
        TextPaint paint = u0;
        BoringLayout.Metrics boring = BoringLayout.isBoring(text, paint);
        float desiredWidth = boring == null ? Layout.getDesiredWidth(text, paint) : Float.NaN;
        boolean unconstrained = widthMode == MeasureMode.UNDEFINED || width < 0;
        int layoutWidth;
        if (boring == null && (unconstrained || !Float.isNaN(desiredWidth) && desiredWidth <= width)) {
            layoutWidth = (int) Math.ceil(desiredWidth);
        } else if (boring != null && (unconstrained || boring.width <= width)) {
            layoutWidth = boring.width;
        } else {
            layoutWidth = (int) width;
        }
        // Always builds a StaticLayout with font padding and sets no alignment, break strategy or
        // hyphenation, unlike React Native, which uses BoringLayout for boring text and takes
        // these settings from the node.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(layoutWidth, 0))
                .setIncludePad(true);
        if (node.Z != -1) {
            builder.setMaxLines(node.Z);
        }
        return builder.build();
    }
}

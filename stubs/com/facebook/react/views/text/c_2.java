// Stand-in for React Native's CustomStyleSpan (React Native is not served; the shrinker named it
// c_2): b is the font style, c the font weight (-1 when unset), d the font feature settings and
// e the font family.
package com.facebook.react.views.text;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class c_2 extends MetricAffectingSpan {
    public final int b;
    public final int c;
    public final String d;
    public final String e;

    public c_2(int fontStyle, int fontWeight, String fontFeatureSettings, String fontFamily) {
        b = fontStyle;
        c = fontWeight;
        d = fontFeatureSettings;
        e = fontFamily;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        paint.setFontFeatureSettings(d);
        int style = b == Typeface.ITALIC ? Typeface.ITALIC : Typeface.NORMAL;
        if (c >= 700) {
            style |= Typeface.BOLD;
        }
        // Builds a system typeface from the family name and a plain bold or italic style only, so
        // bundled font assets and weights below 700 are ignored, unlike React Native.
        paint.setTypeface(Typeface.create(e, style));
    }
}

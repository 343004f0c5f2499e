// Stand-in for React Native's ReactBackgroundColorSpan (React Native is not served; the shrinker
// named it a_2): a background colour span whose colour is field a.
package com.facebook.react.views.text;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class a_2 extends CharacterStyle {
    public final int a;

    public a_2(int color) {
        a = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.bgColor = a;
    }
}

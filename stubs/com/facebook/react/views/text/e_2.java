// Stand-in for React Native's ReactBackgroundColorSpan (React Native is not served; shrunk e_2).
package com.facebook.react.views.text;

import android.text.style.BackgroundColorSpan;

public class e_2 extends BackgroundColorSpan {
    public e_2(int color) {
        super(color);
    }
}

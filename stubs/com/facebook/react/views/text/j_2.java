// Stand-in for React Native's ReactForegroundColorSpan (React Native is not served; the shrinker
// named it j_2): the text colour span that React text sets.
package com.facebook.react.views.text;

import android.text.style.ForegroundColorSpan;

public class j_2 extends ForegroundColorSpan {
    public j_2(int color) {
        super(color);
    }
}

// Stand-in for React Native's ReactAbsoluteSizeSpan (React Native is not served; the shrinker named
// it d_2): an absolute text size span in pixels.
package com.facebook.react.views.text;

import android.text.style.AbsoluteSizeSpan;

public class d_2 extends AbsoluteSizeSpan {
    public d_2(int size) {
        super(size);
    }
}

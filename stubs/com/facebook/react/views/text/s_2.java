// Stand-in for React Native's ReactUnderlineSpan (React Native is not served; the shrinker named it
// s_2): the span of underlined text.
package com.facebook.react.views.text;

import android.text.style.UnderlineSpan;

public final class s_2 extends UnderlineSpan {
}

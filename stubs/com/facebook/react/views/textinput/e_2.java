// Stand-in for React Native's ReactEditText.SpanPredicate (React Native is not served; the
// shrinker named it e_2): tells whether a span matches the edit text's own style.
package com.facebook.react.views.textinput;

public interface e_2 {
    boolean test(Object span);
}

// Stand-in for React Native's PointerEvent (React Native is not served; the shrinker named it i_2):
// j is its name and m the pointer state it was made from.
package com.facebook.react.uimanager.events;

import com.facebook.react.uimanager.j_2;

public final class i_2 extends d_2 {
    public final String j;
    public final j_2 m;

    public i_2(int viewTag, String j, j_2 m) {
        this.d = viewTag;
        this.j = j;
        this.m = m;
    }

    @Override
    public String h() {
        return j;
    }
}

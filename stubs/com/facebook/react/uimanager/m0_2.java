// Stand-in for React Native's TouchTargetHelper.ViewTarget (React Native is not served; the shrinker
// named it m0_2): a is the tag of a view on a pointer's hit path.
package com.facebook.react.uimanager;

public final class m0_2 {
    public final int a;

    public m0_2(int a) {
        this.a = a;
    }
}

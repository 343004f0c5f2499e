// Stand-in for React Native's Event (React Native is not served; the shrinker named it d_2): d is
// the tag of the view it is sent for, h() its name.
package com.facebook.react.uimanager.events;

public abstract class d_2 {
    public int d;

    public abstract String h();
}

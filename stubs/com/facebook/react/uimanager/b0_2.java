// Stand-in for React Native's RootView (React Native is not served; the shrinker named it b0_2): a view that roots a React surface.
package com.facebook.react.uimanager;

public interface b0_2 {
}

// Stand-in for React Native's ReactShadowNode (React Native is not served; the shrinker named it d0_2): one node of the layout tree.
package com.facebook.react.uimanager;

public interface d0_2 {
}

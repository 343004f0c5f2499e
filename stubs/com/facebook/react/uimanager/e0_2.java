// Stand-in for React Native's ReactShadowNodeImpl (React Native is not served; the shrinker named it e0_2): a is the node's react tag.
package com.facebook.react.uimanager;

public class e0_2 implements d0_2 {
    public int a;
}

// Stand-in for React Native's ShadowNodeRegistry (React Native is not served; the shrinker named it q0_2):
// d holds the nodes by tag (first, a SparseArray), the root tags (second, a SparseBooleanArray) and
// the thread check (third).
package com.facebook.react.uimanager;

public class q0_2 {
    public app.response2.ResponseHandler d;
}

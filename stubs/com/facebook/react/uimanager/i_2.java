// Stand-in for React Native's IllegalViewOperationException (React Native is not served; the shrinker named it i_2).
package com.facebook.react.uimanager;

public class i_2 extends RuntimeException {
    public i_2(String message) {
        super(message);
    }
}

// Stand-in for React Native's Callback (React Native is not served): a JS function that a native
// method calls back once with its results.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}

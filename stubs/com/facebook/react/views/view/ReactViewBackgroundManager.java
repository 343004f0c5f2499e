// Stand-in for React Native's ReactViewBackgroundManager (React Native is not served): b() is the
// shrinker's name for getBackgroundColor.
package com.facebook.react.views.view;

public class ReactViewBackgroundManager {
    public int backgroundColor;

    public int b() {
        return backgroundColor;
    }
}

// Stand-in for React Native's EventDispatcher event matcher (React Native is not served; the
// shrinker named it c_2): tells whether an event is the one sent for a view tag under a name.
package com.facebook.react.uimanager.events;

public interface c_2 {
    boolean g(int viewTag, String eventName);
}

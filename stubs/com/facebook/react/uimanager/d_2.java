// Stand-in for React Native's FabricViewStateManager.StateUpdateCallback (React Native is not
// served; the shrinker named it d_2): gives the state map to send to the native view's state.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.WritableMap;

public interface d_2 {
    WritableMap f();
}

// Stand-in for React Native's ViewManager (React Native is not served): makes and updates one kind of native view.
package com.facebook.react.uimanager;

public abstract class ViewManager {
    public abstract String getName();

    /** Lets go of cached views and objects when memory runs low. */
    public void trimMemory() {
    }
}

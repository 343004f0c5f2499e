// Stand-in for React Native's JSBundleLoader (React Native is not served): where the JS bundle is loaded from.
package com.facebook.react.bridge;

public abstract class JSBundleLoader {
    /** Loads the bundle into the instance and gives its source URL. */
    public abstract String loadScript(Object instance);
}

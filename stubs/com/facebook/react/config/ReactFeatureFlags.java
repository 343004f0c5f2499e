// Stand-in for React Native's ReactFeatureFlags (React Native is not served): the switches of
// optional behaviour, off by default as in the library.
package com.facebook.react.config;

public final class ReactFeatureFlags {
    /** Whether views of a stopped surface are kept for reuse. */
    public static boolean enableViewRecycling = false;

    private ReactFeatureFlags() {
    }
}

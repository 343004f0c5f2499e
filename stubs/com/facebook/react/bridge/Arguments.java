// Stand-in for React Native's Arguments (React Native is not served). Without the native bridge,
// the new maps and arrays are the Java-only kinds.
package com.facebook.react.bridge;

public final class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}

// Stand-in for React Native's WritableNativeMap (React Native is not served): a writable map, kept
// here in plain Java as JavaOnlyMap keeps it.
package com.facebook.react.bridge;

public class WritableNativeMap extends JavaOnlyMap {
}

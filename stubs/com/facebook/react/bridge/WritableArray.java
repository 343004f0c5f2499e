// Stand-in for React Native's WritableArray (React Native is not served).
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushNull();

    void pushBoolean(boolean value);

    void pushInt(int value);

    void pushString(String value);

    void pushMap(ReadableMap map);
}

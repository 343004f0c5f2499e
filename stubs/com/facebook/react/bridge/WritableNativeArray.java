// Stand-in for React Native's WritableNativeArray (React Native is not served): an array handed to
// JS, kept here in a Java list.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableNativeArray {
    public final ArrayList<Object> values = new ArrayList<>();

    public void pushMap(Object map) {
        values.add(map);
    }

    public int size() {
        return values.size();
    }
}

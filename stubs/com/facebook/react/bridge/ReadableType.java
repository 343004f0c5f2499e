// Stand-in for React Native's ReadableType (React Native is not served): the kinds of value a
// ReadableMap or ReadableArray slot can hold.
package com.facebook.react.bridge;

public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array
}

// Stand-in for React Native's JSExceptionHandler (React Native is not served).
package com.facebook.react.bridge;

public interface JSExceptionHandler {
    void handleException(Exception e);
}

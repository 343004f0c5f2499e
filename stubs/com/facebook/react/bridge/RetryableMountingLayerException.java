// Stand-in for React Native's RetryableMountingLayerException (React Native is not served): a mount
// step failed in a way that may succeed when tried again.
package com.facebook.react.bridge;

public class RetryableMountingLayerException extends RuntimeException {
    public RetryableMountingLayerException(String message) {
        super(message);
    }
}

// Stand-in for React Native's Promise (React Native is not served): the JS side that a native call
// settles. This build has no JS runtime; whoever creates a Promise decides what settling does.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, Throwable throwable);

    void reject(String code, String message, Throwable throwable);

    @Deprecated
    void reject(String message);
}

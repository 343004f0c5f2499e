// Stand-in for React Native's JavaScriptModule (React Native is not served): the Java face of a
// module that lives in the JS runtime.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}

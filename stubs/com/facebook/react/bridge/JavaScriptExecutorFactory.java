// Stand-in for React Native's JavaScriptExecutorFactory (React Native is not served). This build
// ships no JS engine, so create() fails.
package com.facebook.react.bridge;

public interface JavaScriptExecutorFactory {
    JavaScriptExecutor create() throws Exception;
}

// Stand-in for React Native's JavaScriptExecutor (React Native is not served): the JS engine a React instance runs on.
package com.facebook.react.bridge;

public interface JavaScriptExecutor {
    String getName();
}

// Stand-in for React Native's com.facebook.react.devsupport.interfaces.DevSplitBundleCallback
// (React Native is not served); only the members the app implements.
package com.facebook.react.devsupport.interfaces;

/**
 * Told when a split bundle fetched from the development server has loaded, or why it failed.
 */
public interface DevSplitBundleCallback {
    void onSuccess();

    void onError(String url, Throwable cause);
}

// Stand-in for React Native's com.facebook.react.devsupport.interfaces.PackagerStatusCallback
// (React Native is not served); only the member the app implements.
package com.facebook.react.devsupport.interfaces;

/**
 * Told whether the development packager answered its status request.
 */
public interface PackagerStatusCallback {
    void onPackagerStatusFetched(boolean packagerIsRunning);
}

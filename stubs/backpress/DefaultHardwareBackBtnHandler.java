// Stand-in for React Native's DefaultHardwareBackBtnHandler (React Native is not served; the
// shrinker moved it to this package): runs the activity's own back action when JavaScript does not
// handle the back key.
package backpress;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}

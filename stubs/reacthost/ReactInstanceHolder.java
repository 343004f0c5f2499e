// Stand-in for React Native's ReactInstanceManager (React Native is not served; the shrinker moved
// it to this package): keeps the activity's default back handler while the React view is shown.
package reacthost;

import backpress.DefaultHardwareBackBtnHandler;

public class ReactInstanceHolder {
    /** The activity's back action; null while no activity is resumed. */
    public DefaultHardwareBackBtnHandler backPressHandler;
}

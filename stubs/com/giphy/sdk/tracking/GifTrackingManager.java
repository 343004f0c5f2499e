// Stand-in for the Giphy SDK's GifTrackingManager (the Giphy SDK is not served): the SDK sends
// "seen" analytics for the items on screen. Analytics are a plain stand-in here: nothing is sent.
package com.giphy.sdk.tracking;

public class GifTrackingManager {
    /** Re-checks which items are on screen after the grid was covered or uncovered. */
    public void updateTracking() {
        // analytics stand-in: no pingback is sent
    }
}

// Stand-in for React Native's ImageLoaderModule (React Native is not served): only the register of
// pending prefetch requests that the prefetch subscriber clears when a request settles.
package com.facebook.react.modules.image;

import java.util.HashMap;
import java.util.Map;

public class ImageLoaderModule {
    private final Object enqueuedRequestMonitor = new Object();
    private final Map<Integer, Object> enqueuedRequests = new HashMap<>();

    /** Drops the finished request with the given id from the pending ones; returns what was held. */
    public static Object b(ImageLoaderModule module, int requestId) {
        synchronized (module.enqueuedRequestMonitor) {
            return module.enqueuedRequests.remove(requestId);
        }
    }
}

// Stand-in for React Native's NativeAnimatedNodesManager (React Native is not served; the shrinker
// named it w_2): k(event) drives the animations tied to a view event.
package com.facebook.react.animated;

import com.facebook.react.uimanager.events.d_2;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    // events received, for the event-driven animations of this build (none run without React)
    public final List<d_2> events = new ArrayList<>();

    public void k(d_2 event) {
        // Only recorded; React Native runs the matching event-driven animations here.
        events.add(event);
    }
}

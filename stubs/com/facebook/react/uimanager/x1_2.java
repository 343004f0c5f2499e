// Stand-in for React Native's pool of recycled views (React Native is not served): views kept for
// reuse, by their tag.
package com.facebook.react.uimanager;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class x1_2 {
    /** The pooled views by tag; guarded by this pool's monitor. */
    public final Map<Integer, View> a = new HashMap<>();
}

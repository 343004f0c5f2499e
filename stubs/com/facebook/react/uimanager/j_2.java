// Stand-in for React Native's PointerEventState (React Native is not served; the shrinker named it
// j_2): b is the id of the primary pointer and f each pointer's hit path of view targets (m0_2).
package com.facebook.react.uimanager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class j_2 {
    public int b;
    public final Map<Integer, List<m0_2>> f = new HashMap<>();
}

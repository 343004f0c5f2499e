// Stand-in for React Native's view-manager resolver (React Native is not served; the shrinker
// named it y1_2): lists the names of the view managers the packages provide.
package com.facebook.react.uimanager;

import java.util.Collection;

public interface y1_2 {
    Collection getViewManagerNames2();
}

// Stand-in for React Native's component-name source of the UI manager (React Native is not
// served; the shrinker named it t0_2): the names of the view managers it may create.
package com.facebook.react.uimanager;

import java.util.Collection;

public interface t0_2 {
    Collection getViewManagerNames2();
}

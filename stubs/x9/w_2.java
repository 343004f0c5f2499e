// Stand-in for React Native's ViewManagerOnDemandReactPackage (shrunk x9.w_2).
package x9;

import java.util.Collection;

import com.facebook.react.bridge.ReactApplicationContext;

public interface w_2 extends l_2 {
    Collection getViewManagerNames(ReactApplicationContext context);
}

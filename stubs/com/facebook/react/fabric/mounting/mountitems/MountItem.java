// Stand-in for React Native Fabric's MountItem (React Native is not served): one change to apply to
// the native view tree; a() is the surface id (-1 for none), b(manager) applies the change.
package com.facebook.react.fabric.mounting.mountitems;

public interface MountItem {
    int a();

    void b(da.d_2 manager);
}

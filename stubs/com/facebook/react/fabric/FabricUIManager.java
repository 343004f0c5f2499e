// Stand-in for React Native's Fabric UI manager (React Native is not served): the app holds no
// JavaScript runtime, so nothing here renders; only the members the code names. The static
// accessors are the ones the shrinker gave the frame callback (ba.i_2): a = binding, b = destroyed,
// c = the frame callback, d = drive C++ animations, f = mount item dispatcher.
package com.facebook.react.fabric;

public class FabricUIManager {
    public static final String TAG = "FabricUIManager";

    /** The native binding; it drives animations run in C++. */
    public static class Binding {
        /**
         * Empty here; React Native's binding has the C++ side step its animations.
         */
        public void driveCxxAnimations() {
        }
    }

    /** Dispatches queued mount items: c(frameTime) the pre-mount items, g() the mount items. */
    public static class MountItemDispatcher {
        // the manager mount items are applied with, and the items to try once more next frame
        public da.d_2 mountingManager;
        public final java.util.List retryItems = new java.util.ArrayList();

        public static void logFailure(com.facebook.react.fabric.mounting.mountitems.MountItem item, String message) {
            android.util.Log.e(TAG, message + ": " + item);
        }

        /**
         * Empty, as is g(): no items are ever dispatched, unlike React Native's dispatcher.
         */
        public void c(long frameTimeNanos) {
        }

        public void g() {
        }
    }

    private Binding binding;
    private boolean destroyed;
    private boolean driveCxxAnimations;
    private na.b_2 dispatchUIFrameCallback;
    private final MountItemDispatcher mountItemDispatcher = new MountItemDispatcher();

    public void setBinding(Binding binding) {
        this.binding = binding;
    }

    public void setDispatchUIFrameCallback(na.b_2 callback) {
        this.dispatchUIFrameCallback = callback;
    }

    public void setDriveCxxAnimations(boolean drive) {
        this.driveCxxAnimations = drive;
    }

    public void onCatalystInstanceDestroy() {
        destroyed = true;
    }

    public static Binding a(FabricUIManager manager) {
        return manager.binding;
    }

    public static boolean b(FabricUIManager manager) {
        return manager.destroyed;
    }

    public static na.b_2 c(FabricUIManager manager) {
        return manager.dispatchUIFrameCallback;
    }

    public static boolean d(FabricUIManager manager) {
        return manager.driveCxxAnimations;
    }

    public static MountItemDispatcher f(FabricUIManager manager) {
        return manager.mountItemDispatcher;
    }
}

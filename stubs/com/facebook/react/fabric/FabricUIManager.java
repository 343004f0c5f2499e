// Stand-in for React Native's Fabric UI manager (React Native is not served): the app holds no
// JavaScript runtime, so nothing here renders; only the members the code names.
package com.facebook.react.fabric;

public class FabricUIManager {
    public static final String TAG = "FabricUIManager";
}

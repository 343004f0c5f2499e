// Stand-in for a callback of the React Native WebRTC module (react-native-webrtc is not served):
// an SDP observer that holds the module it reports through.
package com.oney.WebRTCModule;

public class u0_2 {
    public final WebRTCModule c;

    public u0_2(WebRTCModule module) {
        this.c = module;
    }
}

// Stand-in for the React Native WebRTC module (react-native-webrtc is not served). Video calls are
// not available in this build: calls that would open a media stream report an error to JS.
package com.oney.WebRTCModule;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;

import org.webrtc.PeerConnection;

public class WebRTCModule {

    /** Media request from JS: without WebRTC the error callback gets the reason. */
    public static void y(WebRTCModule module, ReadableMap constraints, Callback successCallback, Callback errorCallback) {
        errorCallback.invoke("NotSupportedError", "WebRTC is not available in this build");
    }

    /** The transceivers of a connection; none exist without WebRTC. */
    public WritableArray getTransceiversInfo(PeerConnection peerConnection) {
        return Arguments.createArray();
    }
}

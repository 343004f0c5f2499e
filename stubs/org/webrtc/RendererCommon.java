// Stand-in for WebRTC's RendererCommon (the WebRTC library is not served): how a video frame is
// scaled into its view.
package org.webrtc;

public final class RendererCommon {
    private RendererCommon() {
    }

    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }
}

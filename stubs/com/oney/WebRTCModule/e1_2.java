// Stand-in for the React Native WebRTC module's video view (react-native-webrtc is not served; the
// shrinker named it e1_2): G is the default scaling, b() asks for a new layout of the renderer's
// surface after the frame size changed.
package com.oney.WebRTCModule;

import android.view.View;

import org.webrtc.RendererCommon;

public final class e1_2 {
    public static final RendererCommon.ScalingType G = RendererCommon.ScalingType.SCALE_ASPECT_FIT;

    public final View surfaceView;

    public e1_2(View surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void b() {
        surfaceView.requestLayout();
    }
}

// Stand-in for ExoPlayer's RtspMediaSource (ExoPlayer is not served): only its factory, which the
// player builds by reflection without a data source provider.
package com.google.android.exoplayer2.source.rtsp;

public final class RtspMediaSource {
    private RtspMediaSource() {
    }

    public static final class Factory {
        /**
         * Builds no media source.
         */
        public Factory() {
        }
    }
}

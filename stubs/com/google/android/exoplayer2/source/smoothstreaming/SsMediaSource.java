// Stand-in for ExoPlayer's SsMediaSource (ExoPlayer is not served): only its factory, which the player
// builds by reflection with the data source provider for SmoothStreaming streams.
package com.google.android.exoplayer2.source.smoothstreaming;

import datasource.DataSourceProvider;

public final class SsMediaSource {
    private SsMediaSource() {
    }

    public static final class Factory {
        public final DataSourceProvider dataSourceProvider;

        public Factory(DataSourceProvider dataSourceProvider) {
            // Only keeps the provider; builds no media source.
            this.dataSourceProvider = dataSourceProvider;
        }
    }
}

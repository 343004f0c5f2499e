// Stand-in for ExoPlayer's HlsMediaSource (ExoPlayer is not served): only its factory, which the player
// builds by reflection with the data source provider for HLS streams.
package com.google.android.exoplayer2.source.hls;

import datasource.DataSourceProvider;

public final class HlsMediaSource {
    private HlsMediaSource() {
    }

    public static final class Factory {
        public final DataSourceProvider dataSourceProvider;

        public Factory(DataSourceProvider dataSourceProvider) {
            // Only keeps the provider; builds no media source.
            this.dataSourceProvider = dataSourceProvider;
        }
    }
}

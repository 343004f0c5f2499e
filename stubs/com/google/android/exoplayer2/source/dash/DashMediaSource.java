// Stand-in for ExoPlayer's DashMediaSource (ExoPlayer is not served): only its factory, which the player
// builds by reflection with the data source provider for DASH streams.
package com.google.android.exoplayer2.source.dash;

import datasource.DataSourceProvider;

public final class DashMediaSource {
    private DashMediaSource() {
    }

    public static final class Factory {
        public final DataSourceProvider dataSourceProvider;

        public Factory(DataSourceProvider dataSourceProvider) {
            // Only keeps the provider; builds no media source.
            this.dataSourceProvider = dataSourceProvider;
        }
    }
}

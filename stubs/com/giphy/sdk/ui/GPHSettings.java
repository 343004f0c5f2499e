// Stand-in for the Giphy SDK's GPHSettings (the Giphy SDK is not served): the picker's options that
// the app's code reads.
package com.giphy.sdk.ui;

import com.giphy.sdk.core.models.enums.RenditionType;

public class GPHSettings {
    /** Rendition shown on the confirmation (attribution) screen; null means the original. */
    public RenditionType confirmationRenditionType;
    /** Columns of the grid for the content types laid out with a fixed span count. */
    public int spanCount = 2;
}

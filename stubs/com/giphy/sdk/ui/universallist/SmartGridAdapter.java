// Stand-in for the Giphy SDK's SmartGridAdapter (the Giphy SDK is not served): the results grid's
// adapter; the app reads only its layout options.
package com.giphy.sdk.ui.universallist;

import grid.GridOptions;

public class SmartGridAdapter {
    public final GridOptions gridOptions = new GridOptions();
}

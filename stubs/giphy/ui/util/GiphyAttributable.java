// Stand-in for a part of the Giphy SDK (not served): the picker dialog's state that the grid layout
// depends on (internal accessors of the giphy-ui 2.3.4 module).
package giphy.ui.util;

import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.GPHSettings;
import com.giphy.sdk.ui.universallist.SmartGridRecyclerView;

public interface GiphyAttributable {
    GPHContentType getContentType$giphy_ui_2_3_4_release();

    SmartGridRecyclerView getGifsRecyclerView$giphy_ui_2_3_4_release();

    /** The span count of the text content type. */
    int getTextSpanCount$giphy_ui_2_3_4_release();

    GPHSettings getGiphySettings$giphy_ui_2_3_4_release();
}

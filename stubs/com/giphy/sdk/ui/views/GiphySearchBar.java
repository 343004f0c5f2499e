// Stand-in for the Giphy SDK's GiphySearchBar (the Giphy SDK is not served): the search field of the
// picker. p() closes the soft keyboard, as the picker does before it shows another panel.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

public class GiphySearchBar extends FrameLayout {
    public GiphySearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void p() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}

// Stand-in for the LoadingCircleFady view of the "dotsloading" library (com.razzaghimahdi78),
// which the registry does not serve: a plain view the forms show while a search runs.
package com.razzaghimahdi78.dotsloading.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LoadingCircleFady extends ProgressBar {

    public LoadingCircleFady(Context context) {
        super(context);
    }

    public LoadingCircleFady(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

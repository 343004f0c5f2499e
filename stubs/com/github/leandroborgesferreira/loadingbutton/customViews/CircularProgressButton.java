// Stand-in for CircularProgressButton of the loading-button-android library (not served): a plain
// button that is disabled while its loading animation would run.
package com.github.leandroborgesferreira.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button as busy until revertAnimation is called. */
    public void startAnimation() {
        // Only disables; the library also morphs the button into a spinner.
        setEnabled(false);
    }

    public void revertAnimation() {
        setEnabled(true);
    }
}

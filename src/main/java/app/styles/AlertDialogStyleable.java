/*
 * A constant attribute array for reading an alert dialog style; the class only holds it and cannot
 * be instantiated.
 */
package app.styles;

import com.razorpay.R;

/**
 * The attribute set an alert dialog style is read with, in the index order AlertController reads
 * it: android:layout, buttonIconDimen, buttonPanelSideLayout, listItemLayout, listLayout,
 * multiChoiceItemLayout, showTitle, singleChoiceItemLayout (AppCompat's AlertDialog attributes in
 * name order; this build's R.styleable.AlertDialog holds them in another order).
 */
public final class AlertDialogStyleable {
    /**
     * Indexes into the resulting TypedArray follow this order: 0 is android:layout and 6 is
     * showTitle. Using another array's indexes would read the wrong attributes.
     */
    public static final int[] alertDialogAttrs = {
        android.R.attr.layout,
        R.attr.buttonIconDimen,
        R.attr.buttonPanelSideLayout,
        R.attr.listItemLayout,
        R.attr.listLayout,
        R.attr.multiChoiceItemLayout,
        R.attr.showTitle,
        R.attr.singleChoiceItemLayout,
    };

    private AlertDialogStyleable() {
    }
}

/*
 * A ListView subclass that adds nothing beyond its constructors; the one-argument form passes null
 * attributes on.
 */
package app.response2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list view of an alert dialog's items (AppCompat's AlertController.RecycleListView).
 */
public class RecycleListView extends ListView {

    public RecycleListView(Context context) {
        this(context, null);
    }

    public RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

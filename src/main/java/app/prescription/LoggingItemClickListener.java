/*
 * Item click listener whose three modes do the same thing: each reads the clicked item's text
 * through toString and returns without storing or showing it.
 */
package app.prescription;

import android.view.View;
import android.widget.AdapterView;

public final class LoggingItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;

    public LoggingItemClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (mode) {
            case 0:
                adapterView.getItemAtPosition(i).toString();
                return;
            case 1:
                adapterView.getItemAtPosition(i).toString();
                return;
            default:
                adapterView.getItemAtPosition(i).toString();
                return;
        }
    }
}

/*
 * View holder for a test row that stores the name, icon, detail and toggle views, plus the
 * FlexboxLayout that MultiActionClickListener fills with test-name chips.
 */
package app.clinic.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import recycler.RecyclerViewHolderBase;

public final class TestItemViewHolder extends RecyclerViewHolderBase {
    public TextView nameText;
    public ImageView iconImage;
    public TextView detailText;
    public TextView toggleText;
    public FlexboxLayout chipsLayout;

    public TestItemViewHolder(View view) {
        super(view);
    }
}

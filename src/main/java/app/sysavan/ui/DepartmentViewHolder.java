/*
 * Row view holder whose four view fields start as null and are filled by DepartmentListAdapter.j
 * right after construction.
 */
package app.sysavan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v1.x1_2;

public final class DepartmentViewHolder extends x1_2 {

    public ImageView letterImage;
    public TextView nameText;
    public TextView tariffText;
    public TextView lastVisitText;

    public DepartmentViewHolder(View itemView) {
        super(itemView);
    }
}

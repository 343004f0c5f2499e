/*
 * Caches the views of one e-visit request row. RequestAdapter's create method fills every field
 * right after construction, so binding relies on all of them being set.
 */
package app.sysavan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import v1.x1_2;

public final class RequestViewHolder extends x1_2 {
    public TextView deptName;
    public TextView deptUnitName;
    public TextView visitNo;
    public TextView roomNo;
    public TextView queueNo;
    public TextView roomNoHead;
    public TextView queueNoHead;
    public TextView visitNoHead;
    public TextView reqStatus;
    public TextView visitDate;
    public Button confirmButton;
    public ImageButton pdfButton;

    public RequestViewHolder(View view) {
        super(view);
    }
}

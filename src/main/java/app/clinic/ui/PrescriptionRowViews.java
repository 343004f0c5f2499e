/*
 * Plain holder for the five views of a row, with no behaviour of its own; whoever creates it
 * assigns the fields.
 */
package app.clinic.ui;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class PrescriptionRowViews {
    public ImageButton actionButton;
    public ImageView thumbnailImage;
    public TextView titleText;
    public TextView subtitleText;
    public TextView countText;
}

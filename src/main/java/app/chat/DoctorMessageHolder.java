/*
 * Caches a row's views in public fields so a reused row need not look them up again. All fields
 * start null until the row's views are assigned.
 */
package app.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one message row (doctor_message_list_item), kept as the row's tag: content is the
 * bubble's column, aligned left or right; contentWithBackground the bubble.
 */
public final class DoctorMessageHolder {
    public TextView messageText;
    public View content;
    public LinearLayout contentWithBackground;
    public TextView infoText;
    public TextView byText;
}

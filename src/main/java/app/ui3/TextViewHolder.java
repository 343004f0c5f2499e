/*
 * Four mutable TextView slots, all null until a caller assigns them.
 */
package app.ui3;

import android.widget.TextView;

public final class TextViewHolder {

    public TextView primaryText;
    public TextView secondaryText;
    public TextView tertiaryText;
    public TextView quaternaryText;
}

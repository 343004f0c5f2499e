package kj;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.clicks.ClickDispatcher;

/**
 * The shrinker's name for a dropdown field's arrow end icon. Tapping it (ClickDispatcher kind 21)
 * opens the field's suggestion list, or closes it when it is showing.
 */
public final class k_2 {
    public final AutoCompleteTextView field;
    public final View arrowIcon;

    public k_2(AutoCompleteTextView field, View arrowIcon) {
        this.field = field;
        this.arrowIcon = arrowIcon;
        arrowIcon.setOnClickListener(new ClickDispatcher(this, 21));
    }

    /** Shows or hides the dropdown and turns the arrow to match. */
    public void u() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.requestFocus();
            field.showDropDown();
        }
        arrowIcon.setActivated(field.isPopupShowing());
    }
}

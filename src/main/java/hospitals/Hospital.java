/*
 * Thin subclass that adds no state; code and name go straight to SpinnerOptionItem.
 */
package hospitals;

import app.model.SpinnerOptionItem;

/**
 * A hospital in the screening screen's hospital spinner: its code, read back as the selected
 * item's code, and its name, which the spinner shows.
 */
public class Hospital extends SpinnerOptionItem {
    public Hospital(String code, String name) {
        super(code, name);
    }
}

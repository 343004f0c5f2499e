/*
 * A plain holder of references: activity points at a Host whose fields the click code reads and
 * writes. All fields are public, stay unset until assigned and may be null.
 */
package reactive;

import android.view.View;

import app.prescription.OptionListAdapter;

/**
 * Joins an option list to the screen that shows the same options: a click in the list marks the
 * screen's selection and scrolls its option list (labreport ClickDispatcher kind 11).
 */
public final class RxAdapterHolder {
    public Host activity;

    public static class Host {
        public boolean optionSelected;
        public Binding binding;
        public OptionListAdapter optionAdapter;
    }

    public static class Binding {
        public View optionsRecycler;
    }
}

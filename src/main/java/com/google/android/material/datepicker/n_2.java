/*
 * Dialog fragment whose public n0 closes it through DialogFragment.dismiss.
 */
package com.google.android.material.datepicker;

import androidx.fragment.app.DialogFragment;

/** A date picker dialog that ClickDispatcher kind 19 closes through n0(). */
public class n_2 extends DialogFragment {
    public void n0() {
        dismiss();
    }
}

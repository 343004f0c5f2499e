/*
 * Shows a dialog with yes and no buttons and passes the yes choice on to the PaymentCallback given
 * at construction. onCreateView inflates the layout and keeps both buttons in fields. The yes
 * button gets a CancelButtonListener of kind 0 and the no button one of kind 1. onStart then
 * stretches the dialog window to full width once it exists.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import app.http.KotlinChecks;

import app.checkout2.CancelledPaymentAction;

import callbacks.PaymentCallback;

import com.lanrano.aiimsgorakhpur.R;

public final class CancelDialogFragment extends DialogFragment {
    public final PaymentCallback callback;
    public Button noButton;
    public Button yesButton;

    public CancelDialogFragment(CancelledPaymentAction paymentCallback) {
        this.callback = paymentCallback;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinChecks.checkNotNullParameter(layoutInflater, "inflater");
        View view =layoutInflater.inflate(R.layout.sabpaisa_cancel_layout, viewGroup, false);
        KotlinChecks.checkNotNullExpressionValue(view, "view");
        // yesButton is kept in a field because CancelButtonListener reads it on click to change
        // its background; it stays null if the layout has no yes_button view.
        yesButton = (Button) view.findViewById(R.id.yes_button);
        noButton = (Button) view.findViewById(R.id.no_button);
        View view2 = yesButton;
        if (view2 != null) {
            view2.setOnClickListener(new CancelButtonListener(this, 0));
        }
        view2 = noButton;
        if (view2 != null) {
            view2.setOnClickListener(new CancelButtonListener(this, 1));
        }
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                 // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen width
                 // and is only as tall as its content; this runs in onStart, after the dialog and
                 // its window have been created.
                 window.setLayout(-1, -2);
            }
        }
    }
}

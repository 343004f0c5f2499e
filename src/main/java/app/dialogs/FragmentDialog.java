/*
 * Dialog that sends the system back press to the listener of the fragment it wraps, instead of the
 * default cancel. Each constructor records in type which fragment class it was given.
 * onBackPressed uses that tag to cast fragment back and call its listener's onSecondaryAction.
 */
package app.dialogs;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public final class FragmentDialog extends Dialog {
    public final DialogFragment fragment;
    // 0 for the QR scan dialog, 1 for the web view dialog
    public final int type;

    public FragmentDialog(WebViewFragment fragment, FragmentActivity activity, int theme) {
        super(activity, theme);
        this.type = 1;
        this.fragment = fragment;
    }

    public FragmentDialog(QrScanFragment fragment, FragmentActivity activity, int theme) {
        super(activity, theme);
        this.type = 0;
        this.fragment = fragment;
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        // super.onBackPressed() is never called, so the back key does not cancel the dialog by
        // itself. Any type other than 0 is handled as the web view case.
        switch (this.type)
        {
            case 0:
                ((QrScanFragment) this.fragment).listener.onSecondaryAction();
                break;
            default:
                ((WebViewFragment) this.fragment).listener.onSecondaryAction();
                break;
        }
    }
}

/*
 * Two public hooks for the host to fill in.
 */
package app.healthid;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A health ID dialog: its button passes the click to listener, then dismissCallback closes it.
 */
public class HealthIdFragment extends DialogFragment {

    /** Tells the host that the dialog is done and may be closed. */
    public interface DismissCallback {
        void onAction();
    }

    public View.OnClickListener listener;
    /**
     * Defaults to dismissing this dialog, so without a replacement the action just closes it.
     */
    public DismissCallback dismissCallback = this::dismiss;
}

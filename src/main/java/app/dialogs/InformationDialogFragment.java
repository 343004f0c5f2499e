package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.clicks.ClickDispatcher;
import app.http.KotlinChecks;

import app.checkout2.ExitAction;
import app.checkout2.PaymentActivity;

import callbacks.PaymentCallback;

import com.lanrano.aiimsgorakhpur.R;

/**
 * Shows a message under a fixed "Error" title with a single ok button.
 */
public final class InformationDialogFragment extends DialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public String message;
    public final String title;
    public PaymentCallback callback;
    public TextView descriptionView;
    public TextView titleLabel;

    /**
     * The system recreates a shown dialog (after a rotation or a process restore) through this
     * constructor; onCreate then restores it.
     */
    public InformationDialogFragment() {
        super();
        this.title = "Error";
    }

    public InformationDialogFragment(
        ExitAction callback,
        String message
    ) {
        super();
        // Only message must be non-null; the callback is stored as given. The message is kept in
        // the arguments as well, for a recreated dialog (whose callback onCreate builds again).
        KotlinChecks.checkNotNullParameter(message, "message");
        this.callback = callback;
        this.title = "Error";
        this.message = message;
        Bundle args = new Bundle();
        args.putString("message", message);
        setArguments(args);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is an ExitAction of the payment screen that shows the dialog, so a
        // recreated dialog builds it from its host activity.
        callback = new ExitAction((PaymentActivity) requireActivity());
        message = requireArguments().getString("message");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.sabpaisa_generic_information_layout, container, false);
        KotlinChecks.checkNotNullExpressionValue(view, "view");
        this.titleLabel = (TextView) view.findViewById(R.id.title_text);
        this.descriptionView = (TextView) view.findViewById(R.id.description);
        // The ok button is optional; its clicks go to ClickDispatcher with kind 26.
        View button = (Button) view.findViewById(R.id.ok_button);
        if (button != null) {
            button.setOnClickListener(new ClickDispatcher(this, 26));
        }
        // The texts are set only after both views are looked up; a missing view just leaves its
        // text unset.
        TextView label = this.titleLabel;
        if (label != null) {
            label.setText(title);
        }
        label = this.descriptionView;
        if (label != null) {
            label.setText(message);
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
                 // Full width, with the height wrapping the content.
                 window.setLayout(-1, -2);
            }
        }
    }
}

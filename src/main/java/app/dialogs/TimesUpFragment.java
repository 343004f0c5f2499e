/*
 * Dialog fragment shown when the payment time runs out. It offers a single try-again button that
 * forwards to a RouteClickListener in mode 1. Unlike the other dialogs here, it sets no custom
 * style and keeps the default dialog, so the back key dismisses it normally. onStart makes it full
 * width but only as tall as its content.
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

import callbacks.PaymentCallback;
import app.checkout2.TimeoutAction;
import app.http.KotlinChecks;

import com.lanrano.aiimsgorakhpur.R;

public final class TimesUpFragment extends DialogFragment {
        public static final int DEFAULT_FLAG = 0;
        /**
         * Holds the TimeoutAction given at construction for use by the click listener.
         */
        public final PaymentCallback listener;

        public TimesUpFragment(TimeoutAction timeoutAction) {
            this.listener = timeoutAction;
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            KotlinChecks.checkNotNullParameter(inflater, "inflater");
            View view = inflater.inflate(R.layout.sabpaisa_times_up_layout, container, false);
            // Throws at once if inflation returned null, before any view lookup.
            KotlinChecks.checkNotNullExpressionValue(view, "view");
            Button button = view.findViewById(R.id.try_again);
            // The try-again button is optional in the layout; without it, the dialog has no action
            // besides back.
            if (button != null) {
                button.setOnClickListener(new RouteClickListener(this, 1));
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
                    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the dialog spans
                    // the screen width but only the height of its content.
                    window.setLayout(-1, -2);
                }
            }
        }
    }

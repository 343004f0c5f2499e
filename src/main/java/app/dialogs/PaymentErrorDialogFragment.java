/*
 * Shows a full-screen payment-error dialog that plays a failure animation once. onCreate applies
 * the CustomDialog style before the dialog is built. onCreateView wires the try_again button to a
 * ClickDispatcher created with 27 and starts the animation. It also attaches a
 * LottieAnimatorListener of kind 0, which moves the view to 70% progress when the single play
 * ends. The PaymentCallback passed in is stored in a public final field; nothing in this class
 * calls it.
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

import app.clicks.ClickDispatcher;
import app.http.KotlinChecks;

import app.checkout2.PaymentResultAction;

import callbacks.PaymentCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrano.aiimsgorakhpur.R;

public final class PaymentErrorDialogFragment extends DialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public final PaymentCallback callback;

    public PaymentErrorDialogFragment(PaymentResultAction paymentCallback) {
        super();
        this.callback = paymentCallback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // setStyle has to run before super.onCreate for the style to reach the dialog; 0 is
        // STYLE_NORMAL.
        setStyle(0,  R.style.CustomDialog);
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinChecks.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.sabpaisa_dialog_payment_error, viewGroup, false);
        Button button = (Button) view.findViewById(R.id.try_again);
        if (button != null) {
            button.setOnClickListener(new ClickDispatcher(this, 27));
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.lottie_main);
        lottieAnimationView.setAnimation("faliure_lottie.json");
        // A repeat count of 0 means exactly one play, after which onAnimationEnd fires.
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.setSpeed(1.0f);
        lottieAnimationView.playAnimation();
        LottieAnimatorListener listener = new LottieAnimatorListener(lottieAnimationView, 0);
        // Adding the listener just after playAnimation still catches the end, which arrives on a
        // later animation frame.
        lottieAnimationView.addAnimatorListener(listener);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                 // -1 by -1 is MATCH_PARENT both ways, so the error dialog covers the whole
                 // screen.
                 window.setLayout(-1, -1);
            }
        }
    }
}

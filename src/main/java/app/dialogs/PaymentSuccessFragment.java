/*
 * Full-screen dialog fragment that confirms a finished payment. The view is built in onCreateView.
 * It shows the client code, amount and date from the transaction model, plays a one-shot success
 * animation once, and wires the receipt button to a ClickDispatcher. onStart then stretches the
 * window over the whole screen and plays a sound. The listener and transaction are fixed at
 * construction and read by the click handling and the view setup.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import callbacks.PaymentCallback;
import app.checkout2.ActivityResultAction;
import app.clicks.ClickDispatcher;
import app.http.KotlinChecks;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrano.aiimsgorakhpur.R;
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel;

public final class PaymentSuccessFragment extends DialogFragment {

    public static final int REQUEST_NONE = 0;
    /**
     * Receives the ActivityResultAction passed in, so the click dispatcher can reach it through
     * this fragment.
     */
    public final PaymentCallback listener;
    public final TransactionResponsesModel transaction;

    public PaymentSuccessFragment(ActivityResultAction activityResultAction, TransactionResponsesModel transaction) {
        this.listener = activityResultAction;
        this.transaction = transaction;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setStyle must run before the dialog is created, which is why it comes ahead of
        // super.onCreate; the CustomDialog style then applies to the dialog built later.
        setStyle(0, R.style.CustomDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.sabpaisa_dialog_payment_success, container, false);
        Button button = view.findViewById(R.id.get_reciept);
        // The receipt button is optional in the layout; when present, its clicks go to a
        // ClickDispatcher bound to this fragment with selector 28.
        if (button != null) {
            button.setOnClickListener(new ClickDispatcher(this, 28));
        }

        TextView amountpaidTo = view.findViewById(R.id.amount_paid_to);
        Object[] formatArgs = new Object[1];
        TransactionResponsesModel clientTransaction = this.transaction;
        // With a null transaction the single format argument passed to the amount_paid string is
        // null rather than a client code.
        if (clientTransaction != null) {
            formatArgs[0] = clientTransaction.getClientCode();
        } else {
            formatArgs[0] = null;
        }
        amountpaidTo.setText(requireContext().getString(R.string.amount_paid, formatArgs));

        TextView amount = view.findViewById(R.id.amount);
        TransactionResponsesModel amountTransaction = this.transaction;
        // setText(null) leaves the TextView empty, so a missing transaction shows a blank amount
        // and date instead of failing.
        if (amountTransaction != null) {
            amount.setText(amountTransaction.getAmount());
        } else {
            amount.setText((CharSequence) null);
        }

        TextView datetime = view.findViewById(R.id.datetime);
        TransactionResponsesModel dateTransaction = this.transaction;
        if (dateTransaction != null) {
            datetime.setText(dateTransaction.getTransDate());
        } else {
            datetime.setText((CharSequence) null);
        }

        // The animation asset plays once at normal speed, because repeat count 0 means no repeats.
        // A LottieAnimatorListener in mode 1 is attached after playback starts.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.lottie_main);
        lottieAnimationView.setAnimation("success_lottie.json");
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.setSpeed(1.0f);
        lottieAnimationView.playAnimation();
        LottieAnimatorListener lottieAnimatorListener = new LottieAnimatorListener(lottieAnimationView, 1);
        lottieAnimationView.addAnimatorListener(lottieAnimatorListener);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, making the dialog fill the screen.
                window.setLayout(-1, -1);
            }
        }
        // requireContext throws IllegalStateException if the fragment is not attached.
        Context context = requireContext();
        // MediaPlayer.create returns null when the sound cannot be prepared. The null check then
        // throws, and the empty catch swallows that and any other exception, so a failed sound
        // never stops the dialog from showing.
        try {
            if (context.getApplicationContext() != null) {
                MediaPlayer player = MediaPlayer.create(context.getApplicationContext(), R.raw.success);
                KotlinChecks.checkNotNullExpressionValue(player, "create(applicationContext, R.raw.success)");
                player.start();
            }
        } catch (Exception e) {
        }
    }
}

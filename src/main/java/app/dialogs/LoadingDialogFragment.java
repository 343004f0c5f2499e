/*
 * Shows a full-screen loading dialog with a text message and a repeating Lottie animation. The
 * message travels through the fragment arguments. The one-argument constructor writes it, onCreate
 * reads it back, and onCreateView puts it into the redirecting_text view. Arguments must therefore
 * be set before onCreate, or requireArguments fails there.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.http.KotlinChecks;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrano.aiimsgorakhpur.R;

public final class LoadingDialogFragment extends DialogFragment {
    public String message;

    /**
     * The system recreates a shown dialog (after a rotation or a process restore) through this
     * constructor; onCreate then restores it.
     */
    public LoadingDialogFragment() {
    }

    /** The message is kept in the arguments as well, for a recreated dialog. */
    public LoadingDialogFragment(String message) {
        this.message = message;
        Bundle args = new Bundle();
        args.putString("message", message);
        setArguments(args);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // setStyle must come before super.onCreate so the CustomDialog theme is in place when the
        // dialog is built; 0 is STYLE_NORMAL.
        setStyle(0, R.style.CustomDialog);
        // A missing "message" key gives null, which setText then shows as empty text.
        message = requireArguments().getString("message");
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinChecks.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.sabpaisa_activity_loading_processing, viewGroup, false);
        ((TextView) view.findViewById(R.id.redirecting_text)).setText(message);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.lottie_main);
        lottieAnimationView.setAnimation("load_lottie.json");
        // A repeat count of 100 means 101 plays in total, not an endless loop.
        lottieAnimationView.setRepeatCount(100);
        lottieAnimationView.setSpeed(1.0f);
        lottieAnimationView.playAnimation();
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 by -1 is MATCH_PARENT both ways, so the dialog fills the whole screen.
                window.setLayout(-1, -1);
            }
        }
    }
}

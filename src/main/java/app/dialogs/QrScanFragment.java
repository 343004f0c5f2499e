/*
 * Full-screen dialog fragment that shows a QR code decoded from a Base64 string. onCreateView
 * inflates the layout, keeps references to the timer text and image views, and hooks the close
 * cross to a ClickDispatcher. It then decodes the image into the view. onCreateDialog wraps the
 * dialog in FragmentDialog so the back key reaches the same PaymentRetryAction listener.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import callbacks.PaymentCallback;
import app.clicks.ClickDispatcher;
import app.http.KotlinChecks;
import app.checkout2.PaymentRetryAction;

import com.lanrano.aiimsgorakhpur.R;

public final class QrScanFragment extends DialogFragment {

    public static final int DEFAULT = 0;
    public final String base64Image;
    public final PaymentCallback listener;
    /**
     * Despite its name, this view receives the decoded QR bitmap.
     */
    public ImageView loadingView;
    /**
     * Kept as a field so code outside this method can update the countdown text after the view is
     * built.
     */
    public TextView timeRemaining;

    public QrScanFragment(String base64Image, PaymentRetryAction paymentRetryAction) {
        this.base64Image = base64Image;
        this.listener = paymentRetryAction;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setStyle(DEFAULT, R.style.CustomDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.sabpaisa_dialog_qrscan_fragment, container, false);
        this.timeRemaining = (TextView) view.findViewById(R.id.time_remaining);
        this.loadingView = (ImageView) view.findViewById(R.id.loading_ui);

        ImageView imageView = view.findViewById(R.id.close_cross_button);
        if (imageView != null) {
            // Clicks on the close cross go to a ClickDispatcher bound to this fragment with
            // selector 29.
            imageView.setOnClickListener(new ClickDispatcher(this, 29));
        }
        ImageView qrImage = this.loadingView;
        // Throws if the layout has no loading_ui view, because the bitmap has nowhere to go.
        KotlinChecks.checkNotNull(qrImage);
        // An empty string skips decoding and leaves the image the layout defines. A null string
        // would throw here.
        if (this.base64Image.length() > 0) {
            // Flag 0 is Base64.DEFAULT. Malformed input makes decode throw
            // IllegalArgumentException. Bytes that are not an image make decodeByteArray return
            // null, which clears the ImageView.
            byte[] imageBytes = Base64.decode(this.base64Image, 0);
            KotlinChecks.checkNotNullExpressionValue(imageBytes, "decode(base64String, Base64.DEFAULT)");
            qrImage.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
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
                // MATCH_PARENT in both directions, so the QR dialog covers the screen.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Using FragmentDialog routes the back press to listener.onSecondaryAction().
        return new FragmentDialog(this, requireActivity(), getTheme());
    }
}

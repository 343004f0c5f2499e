/*
 * Full-screen dialog fragment hosting a WebView that loads the URL given at construction.
 * onCreateView configures the WebView settings and starts loading, then wires the cross icon to a
 * RouteClickListener in mode 0. onStart gives the window a transparent background and full-screen
 * size. onCreateDialog uses FragmentDialog so the back key reaches the listener instead of
 * cancelling.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import callbacks.PaymentCallback;
import app.http.KotlinChecks;
import app.media.DecoderFactory;

import com.lanrano.aiimsgorakhpur.R;

public final class WebViewFragment extends DialogFragment {
    public final PaymentCallback listener;
    public final String url;
    /**
     * Set in onCreateView; it stays null if the layout lacks external_webview, and every use below
     * checks for that.
     */
    public WebView webView;


    /**
     * url must be non-null or checkNotNullParameter throws. The DecoderFactory is stored as the
     * PaymentCallback that later receives the back press.
     */
    public WebViewFragment(String url, DecoderFactory listener) {
        super();
        KotlinChecks.checkNotNullParameter(url, "url");
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setStyle(0, R.style.CustomDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.sabpaisa_dialog_external_webview_fragment, container, false);
        this.webView = view.findViewById(R.id.external_webview);

        WebView webView = this.webView;
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                // JavaScript and DOM storage let the page run scripts and keep local state. Wide
                // viewport with overview mode fits the page to the screen width. Zoom is enabled
                // with built-in controls.
                settings.setJavaScriptEnabled(true);
                settings.setBuiltInZoomControls(true);
                settings.setLoadsImagesAutomatically(true);
                settings.setSupportZoom(true);
                settings.setDomStorageEnabled(true);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);
                // LOAD_NO_CACHE makes every load go to the network rather than reuse cached
                // content.
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // Allows scripts to request new windows without a user gesture.
                settings.setSupportMultipleWindows(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
            }
        }
        WebView webView2 = this.webView;
        if (webView2 != null) {
            // Loading starts as soon as the view is built, before the dialog is shown.
            webView2.loadUrl(this.url);
        }
        ((ImageView) view.findViewById(R.id.cross_click)).setOnClickListener(new RouteClickListener(this, 0));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is a fully transparent color, which removes the default dialog
                // background behind the page.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // MATCH_PARENT in both directions, so the web page fills the screen.
                window2.setLayout(-1, -1);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // FragmentDialog routes the back press to listener.onSecondaryAction().
        return new FragmentDialog(this, requireActivity(), getTheme());
    }
}

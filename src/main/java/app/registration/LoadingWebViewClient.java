/*
 * Keeps link navigation inside the prescription screen's WebView and ties the activity's progress
 * bar to page loading: shown when a page starts, hidden when it finishes. The kind value is only
 * stored; none of these callbacks reads it.
 */
package app.registration;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrano.aiimsgeneric.webprescription.ViewPrescriptionActivity;

/**
 * Keeps a page inside the WebView and shows the screen's progress bar while it loads. Kind 1 is the
 * web prescription screen.
 */
public final class LoadingWebViewClient extends WebViewClient {
    public final ViewPrescriptionActivity activity;
    public final int kind;

    public LoadingWebViewClient(ViewPrescriptionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps every link in this view rather than
        // passing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // progressBar is read from the activity on each callback and null-checked, so pages still
        // load on a screen that has no bar set.
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}

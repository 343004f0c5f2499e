/*
 * WebViewClient for the payment web view whose behaviour is picked by an integer type. Type 0 logs
 * every resource and navigation, loads each requested URL into the same view, and when a page
 * finishes sets the activity's pageLoaded flag and calls its onPageLoaded hook. Type 1 forwards
 * navigations to the activity's main web view and reports them through onRedirectHandled. Any
 * higher type opens the URL in a separate dialog. Types other than 0 keep the platform's default
 * handling for loaded resources and finished pages.
 */
package app.checkout2;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import com.sabpaisa.gateway.android.sdk.activity.WebViewActivity;

import app.http.KotlinChecks;
import app.dialogs.WebViewFragment;
import app.log.NetworkLogger;
import app.media.DecoderFactory;

public final class CheckoutWebViewClient extends WebViewClient {

    public final int type;
    public final WebViewActivity activity;

    public CheckoutWebViewClient(WebViewActivity webViewActivity, int i) {
        this.type = i;
        this.activity = webViewActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView webView, String str) {
        switch (this.type) {
            case 0:
                NetworkLogger.log("Load Resource: " + str);
                return;
            default:
                super.onLoadResource(webView, str);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        switch (this.type) {
            case 0:
                KotlinChecks.checkNotNullParameter(str, "url");
                WebViewActivity webViewActivity = this.activity;
                // The flag is set before onPageLoaded runs, so the hook already sees the page as
                // loaded.
                webViewActivity.pageLoaded = true;
                NetworkLogger.log("ON Page Finished: ".concat(str));
                webViewActivity.onPageLoaded(webView, str);
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.type) {
            case 0:
                StringBuilder sb2 = new StringBuilder("URl: ");
                Uri url = null;
                // With a null request the log line reads "URl: null".
                sb2.append(webResourceRequest != null ? webResourceRequest.getUrl() : null);
                NetworkLogger.log(sb2.toString());
                if (webView != null) {
                    if (webResourceRequest != null) {
                        url = webResourceRequest.getUrl();
                    }
                    webView.loadUrl(String.valueOf(url));
                }
                // Returning false leaves the navigation to the WebView itself.
                return false;
            default:
                // The platform's default implementation forwards to the String overload below, so
                // types 1 and up still get their redirect or dialog handling when this overload is
                // the one called.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        WebViewActivity webViewActivity = this.activity;
        switch (this.type) {
            case 0:
                KotlinChecks.checkNotNullParameter(webView, "view");
                KotlinChecks.checkNotNullParameter(str, "url");
                NetworkLogger.log("URl: ".concat(str));
                webView.loadUrl(str);
                return false;
            case 1:
                // Loads the URL in the activity's main web view instead.
                KotlinChecks.checkNotNullParameter(webView, "view");
                KotlinChecks.checkNotNullParameter(str, "url");
                WebView mainWebView = webViewActivity.webView;
                if (mainWebView != null) {
                    mainWebView.loadUrl(str);
                }
                webViewActivity.onRedirectHandled();
                // Returning true stops the originating view from loading the URL, since the main
                // web view has taken it over.
                return true;
            default:
                // Opens the URL in a separate web view dialog.
                KotlinChecks.checkNotNullParameter(webView, "view");
                KotlinChecks.checkNotNullParameter(str, "url");
                DecoderFactory listener = new DecoderFactory();
                DialogFragment webViewFragment = new WebViewFragment(str, listener);
                // Not cancelable, so back presses and outside taps do not dismiss the dialog.
                webViewFragment.setCancelable(false);
                webViewFragment.show(webViewActivity.getSupportFragmentManager(), "");
                // Returning true keeps the originating view on its current page while the URL is
                // shown in the dialog.
                return true;
        }
    }
}

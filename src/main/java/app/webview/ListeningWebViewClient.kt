/*
 * WebViewClient that calls back the object it was built with after each page finishes loading.
 * Only kind 2 acts: it casts the target to QrPaymentFragment and passes it the view and URL.
 */
package app.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import app.checkout.QrPaymentFragment

/**
 * A WebViewClient that hands each page the bank's site has finished loading back to the screen that opened it.
 * Kind 2: the QR screen, whose checkPaymentResponse reads the page and watches for the callback
 * URL.
 */
class ListeningWebViewClient(private val target: Any, private val kind: Int) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null URL is skipped; a target of any other type would throw ClassCastException.
        if (kind == 2 && url != null) (target as QrPaymentFragment).checkPaymentResponse(view, url)
    }
}

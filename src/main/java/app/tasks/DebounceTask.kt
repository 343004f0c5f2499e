/*
 * Runnable that casts target according to kind when it runs; any kind other than 13 to 15 does
 * nothing. The caller posts it, and it holds no state of its own.
 */
package app.tasks

import android.webkit.WebView
import app.checkout.CreditCardFragment
import app.checkout.QrPaymentFragment
import app.checkout.VpaFragment
import app.checkout2.JavascriptResultCallback

/**
 * A task posted on the main looper after a delay; kind picks the screen it works on.
 * 13: the card form, which sets the pay button from the current fields.
 * 14: the QR screen, 10 s after the bank page started loading: the page's HTML is read again so
 *     the QR code is picked up even if no page event came.
 * 15: the UPI ID screen: validates the typed VPA once no edit came for DEBOUNCE_MILLIS.
 */
class DebounceTask(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            13 -> {
                val fragment = target as CreditCardFragment
                // Every field is re-checked on each run, so the button always mirrors the current
                // form.
                if (fragment.validateFields()) fragment.enablePayButton() else fragment.disablePayButton()
            }
            14 -> {
                val fragment = target as QrPaymentFragment
                // If the fragment has no web view, for example after teardown, the run ends
                // quietly.
                val webView: WebView = fragment.webView ?: return
                // evaluateJavascript hands back the whole document's HTML as a JSON-encoded
                // string, passed to JavascriptResultCallback with the page URL, or with an empty
                // one.
                webView.evaluateJavascript(
                    "document.documentElement.outerHTML",
                    JavascriptResultCallback(webView.url ?: "", 1, fragment)
                )
            }
            15 -> {
                val fragment = target as VpaFragment
                // A newer edit re-posts this task; only the last one, a full delay after the
                // last edit, sends the check.
                if (System.currentTimeMillis() - fragment.lastInputTime < fragment.DEBOUNCE_MILLIS) return
                // With no request there is nothing to validate.
                val request = fragment.creditRequest ?: return
                fragment.validateVpa(request, true)
            }
        }
    }
}

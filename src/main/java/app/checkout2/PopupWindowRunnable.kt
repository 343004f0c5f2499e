/*
 * Creates a child WebView for a new-window request and hands it back through the
 * WebView.WebViewTransport carried in the given Message. It then gives the new view a
 * CheckoutWebViewClient whose mode is 1 for kind 0 and 2 for any other kind.
 */
package app.checkout2

import android.os.Message
import android.webkit.WebView
import com.sabpaisa.gateway.android.sdk.activity.WebViewActivity

class PopupWindowRunnable(
    private val activity: WebViewActivity,
    private val container: WebView?,
    private val message: Message?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val popupView = WebView(activity)

                // A null container skips attaching the view, but it is still handed over.
                container?.addView(popupView)

                // message must be non-null and carry a WebViewTransport, or this throws; the
                // transport is filled before sendToTarget so the receiver gets the new view.
                val transport = message!!.obj as WebView.WebViewTransport

                transport.webView = popupView

                message.sendToTarget()

                popupView.setWebViewClient(
                    CheckoutWebViewClient(
                        activity,
                        1
                    )
                )

                return
            }
            else -> {
                val popupView = WebView(activity)

                container?.addView(popupView)

                val transport = message!!.obj as WebView.WebViewTransport

                transport.setWebView(popupView)

                message.sendToTarget()

                popupView.setWebViewClient(
                    CheckoutWebViewClient(
                        activity,
                        2
                    )
                )

                return
            }
        }
    }

}

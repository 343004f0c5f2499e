/*
 * Handles the results of payment API calls made for a QrPaymentFragment. The untyped onSuccess
 * casts the response and passes it to one of two typed overloads. One overload parses a
 * transaction response and ends FinalCheckOutPageActivity with a result code. The other loads the
 * card bank URL into the fragment's WebView and schedules a delayed task. For non-zero kinds,
 * onError stops the fragment's loading animation and then shows either the error message or the
 * payment result.
 */
package app.checkout

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.EncryptModelResponse
import app.api.ApiCallback
import app.checkout2.PaymentActivity as SabPaisaActivity
import app.payment.PaymentUtils
import app.tasks.DebounceTask
import app.webview.ListeningWebViewClient

// Kind 0 handles the encrypted transaction response, any other kind the card payment redirect.
class PaymentResponseCallback(
    private val fragment: QrPaymentFragment,
    private val kind: Int,
) : ApiCallback {
    override fun onError(errorMsg: String?, t: Throwable?) {
        when (this.kind) {
            0 -> {
                TODO("Not yet implemented")
            }
            else -> {
                val fragment = this.fragment
                // cancelAnimation() is called on the loading animation first, whichever branch follows.
                fragment.loadingAnimation?.cancelAnimation()
                // An empty message is treated like null, so control falls through to
                // showPaymentResult instead of the dialog.
                if (errorMsg != null && errorMsg.length > 0) {
                    (fragment.activity as SabPaisaActivity).showMessageDialog(errorMsg)
                    return
                }
                // Uses as?, so no result is shown when activity is not a SabPaisaActivity, unlike the
                // hard cast above, which throws.
                val paymentActivity = fragment.activity as? SabPaisaActivity
                paymentActivity?.showPaymentResult(fragment.activity!!, fragment.paymentDetails, null)
            }
        }
    }

    override fun onSuccess(response: Any) {
        when (this.kind) {
            // A response of the wrong type for the kind makes the cast throw ClassCastException.
            0 -> onSuccess(response as EncryptModelResponse)
            else -> onSuccess(response as CreditCardResponse)
        }
    }

    fun onSuccess(response: EncryptModelResponse) {
        response.value
        var transactionResponsesModel =
            PaymentUtils.parseTransactionResponse(response.value)
        val intent = Intent()
        intent.putExtra("TransactionResponsesModel", transactionResponsesModel)
        val fragment = this.fragment
        // The comparison is case-sensitive, so "success" in lower case falls to the else branch. A
        // null model gives a null status, which matches neither string and also lands in the else
        // branch.
        if (transactionResponsesModel?.status.equals("FAILED", false)) {
            val finalcheckoutpage = fragment.activity as FinalCheckOutPageActivity
            finalcheckoutpage.setResult(903, intent)
            finalcheckoutpage.finish()
        } else if (transactionResponsesModel?.status.equals("SUCCESS", false)) {
            val finalcheckoutpage2 = fragment.activity as FinalCheckOutPageActivity
            // A SUCCESS status already implies a non-null model, so this check only enables the
            // smart cast. returnResult receives result code 902.
            if (transactionResponsesModel != null) {
                finalcheckoutpage2.returnResult(
                    finalcheckoutpage2,
                    902,
                    intent,
                    transactionResponsesModel
                )
            }
        } else {
            // Any other status, including null or a case mismatch, ends the activity with the same
            // 903 code as FAILED.
            val finalcheckoutpage3 = fragment.activity as FinalCheckOutPageActivity
            finalcheckoutpage3.setResult(903, intent)
            finalcheckoutpage3.finish()
        }
    }

    fun onSuccess(response: CreditCardResponse) {
        var bankUrl: String? = response.bankUrl
        // For a null or empty bankUrl nothing happens at all: no page load and no delayed task.
        if (bankUrl != null && bankUrl.length > 0) {
            bankUrl = response.bankUrl!!
            var webView: WebView? = this.fragment.webView
            if (webView != null) {
                // Enables JavaScript, DOM storage, zoom and pop-up windows, and turns caching off,
                // before the bank page is loaded.
                var webSettings: WebSettings? = webView.getSettings()
                if (webSettings != null) {
                    webSettings.setJavaScriptEnabled(true)
                    webSettings.setBuiltInZoomControls(true)
                    webSettings.setLoadsImagesAutomatically(true)
                    webSettings.setSupportZoom(true)
                    webSettings.setDomStorageEnabled(true)
                    webSettings.setLoadWithOverviewMode(true)
                    webSettings.setUseWideViewPort(true)
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
                    webSettings.setSupportMultipleWindows(true)
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
                }
            }
            // webView is read from the fragment again before each use rather than reusing the
            // checked local.
            webView = this.fragment.webView
            if (webView != null) {
                // The client is installed before loadUrl, so it sees the bank page navigation from
                // its start.
                webView.setWebViewClient(ListeningWebViewClient(fragment, 2))
            }
            webView = this.fragment.webView
            if (webView != null) {
                webView.loadUrl(bankUrl)
            }
            // Posts DebounceTask kind 14 to the main looper 10000 ms later. It is posted even when
            // webView is null and nothing was loaded.
            Handler(Looper.getMainLooper()).postDelayed(DebounceTask(
                this.fragment,
                14
            ), 10000)
        }
    }
}

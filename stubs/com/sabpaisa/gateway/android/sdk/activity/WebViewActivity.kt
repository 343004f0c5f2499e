package com.sabpaisa.gateway.android.sdk.activity

// Stand-in for the payment SDK's WebViewActivity (the SDK is not served): shows the bank's page.
// When the page ends it asks the gateway for the transaction's status (startPayment); it never
// reports a payment as made by itself.

import android.os.Bundle
import android.webkit.WebView
import app.checkout2.CheckoutWebViewClient
import app.checkout2.PaymentActivity
import app.dialogs.QrScanFragment
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

open class WebViewActivity : PaymentActivity() {

    @JvmField
    var webView: WebView? = null

    @JvmField
    var pageLoaded: Boolean = false

    /** The paymode id of the payment on this page (8 = QR, 4 = cash, ...). */
    @JvmField
    var J: Int? = null

    /** The client details of the payment. */
    @JvmField
    var a: PaymentDetailsModel? = null

    /** The QR dialog shown for a QR payment. */
    @JvmField
    var y: QrScanFragment? = null

    val transactionStatusCode: Int?
        get() = J

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        a = intent.getParcelableExtra("client_details")
        paymentDetails = a
        J = intent.getIntExtra("payment_mode_selected", -1)
        val view = WebView(this)
        view.settings.javaScriptEnabled = true
        view.webViewClient = CheckoutWebViewClient(this, 0)
        webView = view
        setContentView(view)
        intent.getStringExtra("web_view_url")?.let { view.loadUrl(it) }
    }

    fun onPageLoaded(view: WebView?, url: String?) {
        dismissProcessing()
    }

    fun onRedirectHandled() {
        pageLoaded = false
    }

    /** The page has ended: the outcome is asked of the gateway. */
    fun x() {
        completeTransaction()
    }

    fun completeTransaction() {
        startPayment(this, a)
    }
}

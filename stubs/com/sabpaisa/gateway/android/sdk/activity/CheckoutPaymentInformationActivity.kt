package com.sabpaisa.gateway.android.sdk.activity

// Stand-in for the payment SDK's CheckoutPaymentInformationActivity (the SDK is not served): the
// screen listing the payment modes. It holds the client details its fragment reads and passes the
// outcome of the chosen mode back; it never reports a payment as made.

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.checkout2.PaymentActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

open class CheckoutPaymentInformationActivity : PaymentActivity() {

    /** The client details this screen was started with ("client_details"). */
    @JvmField
    var a: PaymentDetailsModel? = null

    /** The UPI mapping whose apps are offered, if any. */
    @JvmField
    var upiMapping: ActiveMapping? = null

    /** The screen's root view, once the fragment has built it. */
    @JvmField
    var root: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        a = intent.getParcelableExtra("client_details")
        paymentDetails = a
    }

    fun J(mapping: ActiveMapping?) {
        upiMapping = mapping
    }

    fun initUIV2(view: View?) {
        root = view
    }

    fun K(details: PaymentDetailsModel?, mapping: ActiveMapping?, view: View?) {
        if (details != null) {
            a = details
            paymentDetails = details
        }
        upiMapping = mapping
        root = view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 901) {
            setResult(resultCode, data)
            finish()
        }
    }
}

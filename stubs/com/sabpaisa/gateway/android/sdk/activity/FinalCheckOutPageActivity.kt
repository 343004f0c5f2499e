package com.sabpaisa.gateway.android.sdk.activity

// Stand-in for the payment SDK's FinalCheckOutPageActivity (the SDK is not served): the screen of
// one payment mode. It holds the client details and the payable amount its fragments read, and
// opens the bank page; it never reports a payment as made.

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import app.checkout2.PaymentActivity
import app.payment.PaymentUtils
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CardTypeModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

open class FinalCheckOutPageActivity : PaymentActivity() {

    /** The client details this screen was started with ("client_details"); null until onCreate. */
    @JvmField
    var I: PaymentDetailsModel? = null

    /** The payment mode picked on the previous screen ("payment_mode_selected"). */
    @JvmField
    var paymentModeSelected: Int = -1

    /** The paymode id of the card kind chosen (credit, debit, RuPay ...). */
    @JvmField
    var selectedPaymodeId: Int = -1

    /** Shows the payable amount. */
    @JvmField
    var h0: TextView? = null

    /** Scrolls the form. */
    @JvmField
    var f0: ScrollView? = null

    /** The field the form scrolls back to. */
    @JvmField
    var g0: View? = null

    val clientConfig: PaymentDetailsModel?
        get() = I

    val requestFactory: PaymentDetailsModel?
        get() = I

    val amountView: TextView?
        get() = h0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        I = intent.getParcelableExtra("client_details")
        paymentModeSelected = intent.getIntExtra("payment_mode_selected", -1)
        paymentDetails = I
        payableAmount = I?.requestAmount ?: 0.0
    }

    fun selectPaymentStep(paymodeId: Int) {
        selectedPaymodeId = paymodeId
    }

    /**
     * Picks the fee slab of [mapping] that covers the request amount and takes the total as the
     * payable amount. Returns false when no slab covers it.
     */
    fun O(mapping: ActiveMapping): Boolean {
        val details = I ?: return false
        val amount = details.requestAmount ?: return false
        val fee = mapping.feeList?.lastOrNull { amount >= it.slabFloor && amount <= it.slabCeiling }
            ?: return false
        payableAmount = PaymentUtils.computeTotalAmount(fee, details, mapping).toDouble()
        h0?.text = payableAmount.toString()
        return true
    }

    /** Clears the picked mode so the full list can be shown again. */
    fun N() {
        selectedPaymodeId = -1
        payableAmount = I?.requestAmount ?: 0.0
        h0?.text = payableAmount.toString()
    }

    fun K(bankUrl: String?, paymodeId: Int, mapping: ActiveMapping?) {
        openBankPage(bankUrl, paymodeId, mapping)
    }

    /** Opens the bank's page; its result comes back to onActivityResult with request code 901. */
    fun openBankPage(bankUrl: String?, paymodeId: Int, mapping: ActiveMapping?) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("web_view_url", bankUrl)
        intent.putExtra("payment_mode_selected", paymodeId)
        intent.putExtra("client_details", I)
        intent.putExtra("active_mapping", mapping)
        startActivityForResult(intent, 901)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 901) {
            // The bank page's outcome goes back unchanged to the screen that opened this one.
            setResult(resultCode, data)
            finish()
        }
    }

    companion object {
        /** Card brands the BIN service lists. */
        @JvmField
        var l0: ArrayList<CardTypeModel> = ArrayList()

        @JvmField
        var payableAmount: Double = 0.0

        val cardTypes: ArrayList<CardTypeModel>
            get() = l0
    }
}

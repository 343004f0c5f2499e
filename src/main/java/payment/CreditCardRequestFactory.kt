/*
 * Computes the amount to charge from the payment details and the fee slabs of the chosen mapping.
 * create packs that amount with payer and device data into a CreditCardRequest, and process sends
 * it through a Retrofit PaymentApi call. createRequest does exactly what create does.
 */
package payment

import android.content.res.Resources
import app.api.ApiCallback
import app.api.PaymentApi
import app.json.JsonSerializer
import app.log.NetworkLogger
import app.payment.PaymentUtils
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import imageloader.ImageClientHolder

/**
 * Builds the payment request of a mode that needs no card (net banking, UPI, wallets, cash) and
 * submits it.
 */
object CreditCardRequestFactory {

    /**
     * The request for [details] paid through [mapping]. The amount is the request amount plus
     * the donation, with the fee of the slab that covers it when the mapping has one.
     */
    @JvmStatic
    fun create(details: PaymentDetailsModel, mapping: ActiveMapping?): CreditCardRequest {
        // A null request amount counts as 0.0 for the slab lookup and the total. The request still
        // carries the original, possibly null, requestAmount.
        val requestAmount = details.requestAmount ?: 0.0
        // Slab bounds are inclusive at both ends, and the last matching slab wins. Example: with
        // slabs 0–500 and 500–1000, an amount of 500 picks the second slab.
        val fee = mapping?.feeList?.lastOrNull { requestAmount >= it.slabFloor && requestAmount <= it.slabCeiling }
        var total = if (fee != null && mapping != null) {
            PaymentUtils.computeTotalAmount(fee, details, mapping).toDouble()
        } else {
            requestAmount
        }
        // The donation is added after any fee. Example: an amount of 500.0 with no matching slab
        // and a donation of 10 gives a total of 510.0.
        total += (details.donationAmount ?: 0f).toDouble()
        // System resources give the metrics of the whole display, not those of the app window.
        val metrics = Resources.getSystem().displayMetrics
        return CreditCardRequest(
            details.clientId?.toLong(),
            total,
            null,
            details.clientTxnid,
            details.clientName,
            details.clientCode,
            details.requestAmount,
            details.payerEmail,
            details.payerMobNumber,
            details.amountType,
            mapping?.paymode,
            mapping?.endpoint,
            "",
            "Android",
            null,
            false,
            details.donationAmount,
            "Android " + android.os.Build.VERSION.RELEASE + " " + metrics.widthPixels + "x" + metrics.heightPixels
        )
    }

    @JvmStatic
    fun createRequest(details: PaymentDetailsModel, mapping: ActiveMapping?): CreditCardRequest = create(details, mapping)

    /** Submits [request]; the gateway's answer (the bank page to open) goes to [callback]. */
    @JvmStatic
    fun process(request: CreditCardRequest, callback: ApiCallback) {
        // If the Retrofit instance is null, call is null, so nothing is enqueued and the callback
        // is never invoked.
        val call = ImageClientHolder.getDefaultRetrofit()?.create(PaymentApi::class.java)?.submitPayment(request)
        NetworkLogger.logRequest(call, JsonSerializer().toJson(request))
        call?.enqueue(CreditCardCallback(request, callback, 0))
    }
}

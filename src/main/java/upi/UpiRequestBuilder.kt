package upi

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Collects the payee fields of a UPI payment and builds a launcher that opens a UPI app with
 * them. paymentApp picks the app: 3 BHIM, 4 Google Pay, 5 Paytm, 6 PhonePe; any other value
 * lets the system choose.
 */
class UpiRequestBuilder(private val context: Context) {
    /**
     * The default of 1 maps to no package, so unless it is changed the system resolves the intent
     * itself.
     */
    var paymentApp: Int = 1
    var payeeVpa: String = ""
    var payeeName: String = ""
    var merchantCode: String = ""
    var transactionRef: String = ""
    var mode: String = ""
    var note: String = ""
    var amount: String = ""
    var currency: String = ""

    /**
     * The launcher keeps a reference to this builder, so fields changed after build() still appear
     * in the link at launch time.
     */
    fun build(): Launcher = Launcher(this)

    class Launcher(private val request: UpiRequestBuilder) {

        /**
         * Opens the UPI app. With fullParse the link is rebuilt from the collected fields,
         * otherwise the given link is used as it is. A missing app throws
         * ActivityNotFoundException to the caller. Nothing here reports a payment: the listener
         * stored in UpiResponseHandler is for the app's answer, and only the server's status check
         * says whether anything was paid.
         */
        fun launch(link: String, fullParse: Boolean) {
            // pa, pn and am are always added, even when empty; mc, tr, tn and cu are added only
            // when non-empty. For example, setting only payeeVpa and amount gives pa, an empty pn,
            // and am.
            val uri = if (fullParse) {
                Uri.Builder().scheme("upi").authority("pay").apply {
                    appendQueryParameter("pa", request.payeeVpa)
                    appendQueryParameter("pn", request.payeeName)
                    if (request.merchantCode.isNotEmpty()) appendQueryParameter("mc", request.merchantCode)
                    if (request.transactionRef.isNotEmpty()) appendQueryParameter("tr", request.transactionRef)
                    if (request.note.isNotEmpty()) appendQueryParameter("tn", request.note)
                    appendQueryParameter("am", request.amount)
                    if (request.currency.isNotEmpty()) appendQueryParameter("cu", request.currency)
                }.build()
            } else {
                // The collected fields are ignored on this path, but paymentApp still picks the
                // package below.
                Uri.parse(link)
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            packageOf(request.paymentApp)?.let { intent.setPackage(it) }
            // The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // context that is not an activity.
            if (request.context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            request.context.startActivity(intent)
        }

        // Values not listed here, including the default 1, return null and leave the intent
        // unpinned.
        private fun packageOf(app: Int): String? = when (app) {
            3 -> "in.org.npci.upiapp"
            4 -> "com.google.android.apps.nbu.paisa.user"
            5 -> "net.one97.paytm"
            6 -> "com.phonepe.app"
            else -> null
        }
    }
}

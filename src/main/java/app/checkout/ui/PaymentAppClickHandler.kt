/*
 * Turns a click on a payment-app button into a launchUpiApp call on the fragment, naming the app
 * by its fixed index.
 */
package app.checkout.ui

import app.checkout.ui.PaymentModesFragment as PaymentFragment

import android.view.View
import kotlin.jvm.internal.Lambda

class PaymentAppClickHandler(private val fragment: PaymentFragment, private val index: Int) :
    Lambda<Unit>((1)),
    (View) -> Unit {

    /**
     * Indexes 0 to 3 map to four named apps; any other index, negative values included, passes
     * "Default".
     */
    fun onPaymentAppClicked(view: View) {
        when (index) {
            0 -> PaymentFragment.launchUpiApp(fragment, "Google Pay")
            1 -> PaymentFragment.launchUpiApp(fragment, "PhonePe")
            2 -> PaymentFragment.launchUpiApp(fragment, "Paytm")
            3 -> PaymentFragment.launchUpiApp(fragment, "BHIM")
            else -> PaymentFragment.launchUpiApp(fragment, "Default")
        }

    }

    override fun invoke(view: View) {
        this.onPaymentAppClicked(view)
    }
}

/*
 * Routes QrPaymentFragment clicks by action code. 0 goes back, and 1 requests payment with the
 * mapping at the clicked row's tagged position. Any other code requests payment with the first
 * mapping and starts the QR-generating title and animation.
 */
package app.checkout

import android.view.View
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping

class QrPaymentClickListener(private val owner: QrPaymentFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action){
            0 -> {
                val activity = owner.activity as FinalCheckOutPageActivity?
                activity!!.onBackPressed()
            }
            1 -> {
                val position = view.tag.toString().toInt()
                owner.requestCreditCardPayment(owner.activeMappings!![position] as ActiveMapping)
            }
            else -> {
                // activeMappings must be non-null and non-empty, or this index throws.
                owner.requestCreditCardPayment(owner.activeMappings!![0] as ActiveMapping)
                owner.qrGeneratingTitle?.text = owner.context?.getString(R.string.generating_qr_code)
                owner.loadingAnimation?.playAnimation()
                }

        }
    }
}

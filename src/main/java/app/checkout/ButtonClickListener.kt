/*
 * Handles clicks from the card fragment by action type. Type 0 sends a back press to the hosting
 * activity. Any other type opens a CVV popup dialog that cannot be cancelled, stores it in the
 * activity's secondaryDialog and shows it.
 */
package app.checkout

import android.view.View
import app.checkout2.PaymentActivity
import app.dialogs.CvvPopupDialogFragment
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity

class ButtonClickListener(private val host: CreditCardFragment, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> host.run {
                (activity as FinalCheckOutPageActivity).onBackPressed()
            }
            else -> host.run {
                (activity as PaymentActivity).run {
                    secondaryDialog = CvvPopupDialogFragment().apply { setCancelable(false) }
                    secondaryDialog!!.show(supportFragmentManager, "")
                }
            }
        }
    }
}

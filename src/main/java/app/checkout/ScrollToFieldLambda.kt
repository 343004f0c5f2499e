/*
 * Picks the scroll target and extra offset from the action code: 0 targets enter_card_details plus
 * 100, 1 targets exp_date plus 200, and 2 or any other code targets pay_now plus 50. The clicked
 * view is ignored.
 */
package app.checkout

import app.checkout.CreditCardFragment as PaymentFragment

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity

// Scrolls the checkout page's scroll view so that the field picked by action is visible.
class ScrollToFieldLambda(private val owner : PaymentFragment, private val action: Int) : (View) -> Unit {
    /**
     * Each branch throws if the host is not a FinalCheckOutPageActivity or the target view is not
     * found under f0. When f0 is null, the branch does nothing.
     */
    override fun invoke(it: View) {
        when (action) {
            0 -> {
                val activity = owner.activity as FinalCheckOutPageActivity
                // y is the view's offset within its own parent, and toInt truncates the sum. For
                // example, a y of 412.6 plus 100 scrolls to 512.
                activity.f0?.let { scrollView ->
                    scrollView.smoothScrollTo(
                        0,
                        (scrollView.findViewById<TextView>(R.id.enter_card_details)?.y!! + 100).toInt()
                    )
                }
            }
            1 -> {
                val activity = owner.activity as FinalCheckOutPageActivity
                activity.f0?.let { scrollView ->
                    scrollView.smoothScrollTo(
                        0,
                        (scrollView.findViewById<TextView>(R.id.exp_date)?.y!! + 200).toInt()
                    )
                }
            }
            2 -> {
                val activity = owner.activity as FinalCheckOutPageActivity
                activity.f0?.let { scrollView ->
                    scrollView.smoothScrollTo(
                        0,
                        (scrollView.findViewById<Button>(R.id.pay_now)?.y!! + 50).toInt()
                    )
                }
            }
            else -> {
                val activity = owner.activity as FinalCheckOutPageActivity
                activity.f0?.let { scrollView ->
                    scrollView.smoothScrollTo(
                        0,
                        (scrollView.findViewById<Button>(R.id.pay_now)?.y!! + 50).toInt()
                    )
                }
            }
        }
    }
}

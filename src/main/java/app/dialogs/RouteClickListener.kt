/*
 * Dispatches clicks for several unrelated screens through one listener, where role chooses both
 * the cast of target and the action. Role 0 closes a web view and role 1 fires a timer screen's
 * primary action. Role 2 moves the single selection in a merchant's payment-mode list, and role 3
 * launches the UPI app at the tapped position. Roles 4 and 5 forward to health-ID handlers, and
 * any other role dispatches an IdSelectedEvent. A target whose type does not match the role throws
 * ClassCastException.
 */
package app.dialogs

import android.view.View
import app.checkout.MerchantInitFragment
import app.checkout.UpiIntentFragment
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import app.events.IdSelectedEvent
import app.healthid.HealthIdActions
import app.healthid.HealthIdFragment
import app.healthid.HealthIdPresenter
import app.checkout2.PaymentActivity as SabPaisaActivity

class RouteClickListener(private val target: Any, private val role: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (role) {
            0 -> (target as WebViewFragment).dismiss()
            1 -> { (target as TimesUpFragment).listener.onPrimaryAction(); }
            2 -> (target as MerchantInitFragment).apply {
                // The tag is read through its string form, so both Int and numeric String tags
                // work.
                val idx = v.tag.toString().toInt()
                val list = this.adapter?.items as ArrayList<ActiveMapping>?
                val prev = this.selectedPosition
                // The previous row is cleared and redrawn before the new one is marked, which
                // keeps at most one item selected; -1 means nothing was chosen yet.
                if (prev != -1) {
                    list?.get(prev)?.setSelectedAndroid(false)
                    this.adapter?.notifyItemChanged(prev)
                }
                this.activeMapping = list?.get(idx)
                // Choosing any row enables the pay button and makes it fully opaque.
                this.paybtn?.isEnabled = true
                this.paybtn?.alpha = 1f
                list?.get(idx)?.setSelectedAndroid(true)
                this.selectedPosition = idx
                this.adapter?.notifyItemChanged(idx)

            }
            3 -> (target as UpiIntentFragment).apply {
                val idx = v.tag.toString().toInt()

                // Any exception, whether from an out-of-range index or from launchUpiApp, becomes
                // a message asking the user to try another method; this requires the activity to
                // be a PaymentActivity.
                try {
                    val selectedApp = paymodeMappings[idx]
                    launchUpiApp(selectedApp)
                } catch (e: Exception) {
                    val host = activity as SabPaisaActivity
                    host.showMessageDialog("Seems like you don't have the required UPI App installed or configured properly. Try Different method.")
                    e.printStackTrace()
                }
            }
            4 -> (target as HealthIdFragment).apply {
                listener?.onClick(v)
                dismissCallback.onAction()
            }
            5 -> HealthIdActions.submit(target as HealthIdActions)
            else -> (target as HealthIdPresenter).apply {
                dispatch(IdSelectedEvent(id))
            }
        }
    }
}

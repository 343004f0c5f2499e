/*
 * One click listener class serves three controls, picked by kind. Kinds 1 and 2 read the
 * fragment's activeMappings and end by passing a mapping to requestCreditCardPayment; if that list
 * is null, the click does nothing.
 */
package app.checkout

import android.view.View
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping

/**
 * The QR screen's clicks. Kind 0 is the cancel button (back, as the other payment screens do);
 * kind 1 a row of the QR options grid, whose view tag holds its position; kind 2 the "generate QR"
 * layout, which asks for a QR code with the chosen option, or the first one when none is chosen.
 */
class ApiDownloadTask(private val fragment: QrPaymentFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // The host must be the checkout activity; any other host makes the cast throw.
            0 -> (fragment.activity as FinalCheckOutPageActivity).onBackPressed()
            1 -> {
                // The tag must hold an integer, or the parse throws. For example, tag 2 selects
                // the third mapping.
                val position = view!!.tag.toString().toInt()
                val mappings = fragment.activeMappings ?: return
                // Only one row shows as selected.
                mappings.forEach { it.setSelectedAndroid(false) }
                val mapping: ActiveMapping = mappings[position]
                mapping.setSelectedAndroid(true)
                fragment.adapter?.notifyDataSetChanged()
                fragment.requestCreditCardPayment(mapping)
            }
            else -> {
                val mappings = fragment.activeMappings ?: return
                // The first selected mapping wins. With none selected the first mapping is used,
                // and an empty list passes null on to requestCreditCardPayment.
                val mapping = mappings.firstOrNull { it.isSelectedAndroid == true } ?: mappings.firstOrNull()
                fragment.requestCreditCardPayment(mapping)
            }
        }
    }
}

/*
 * Routes clicks in the card-type selection dialog by role. Role 0 is a row click: it moves the
 * adapter's single selection to the index in the view tag and stores that row's card type as
 * pending. Roles 1 and 2 choose payment type 1 or 2 on the dialog.
 */
package app.dialogs

import android.view.View
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity

class CardTypeClickListener(
        private val owner: CardTypeSelectionFragment,
        private val role: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (role) {
                0 -> {
                    val idx = v.tag as Int
                    val adapter = owner.cardAdapter
                    // A selectedIndex of -1 means nothing was chosen yet, so there is no old row
                    // to redraw and e() is called instead.
                    if (adapter != null && adapter.selectedIndex == -1) {
                        adapter.selectedIndex = idx
                        adapter.e()
                    } else {
                        // Otherwise both the old row and the new row are redrawn.
                        val prev = adapter?.selectedIndex
                        adapter?.selectedIndex = idx
                        adapter?.notifyItemChanged(prev!!)
                        adapter?.notifyItemChanged(idx)
                    }
                    // The same tag index selects from FinalCheckOutPageActivity.l0, so the list
                    // rows and that list must be in the same order.
                    val detail = FinalCheckOutPageActivity.l0[idx]
                    owner.pendingPaymentType = detail.cardType
                }
                1 -> {
                    owner.selectPaymentType(1)
                }
                else -> {
                    owner.selectPaymentType(2)
                }
            }
        }

}

/*
 * Handles NetBankingListFragment clicks by the action code given at construction: 0 goes back, 1
 * clears the bank search, and any other code treats the clicked view as a list row. A row click
 * stores the chosen mapping on the fragment, collapses the list into the search bar and lets the
 * activity's O decide whether proceeding is allowed.
 */
package app.checkout

import android.view.View
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import app.checkout2.PaymentActivity as SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping

class NetBankingClickListener(private val owner: NetBankingListFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = owner.activity as FinalCheckOutPageActivity?
                activity!!.onBackPressed()
            }
            1 -> {
                val activity = owner.activity as FinalCheckOutPageActivity?
                activity!!.N()
                // Points the adapter back at the full net banking list built in onCreateView and
                // shows it again.
                owner.adapter?.items = owner.mappings
                owner.adapter?.notifyDataSetChanged()
                owner.recyclerView?.visibility = View.VISIBLE
                owner.searchBar?.setText("")
                owner.disableProceedButton()
            }
            else ->  {
                // The row's tag must hold its position as text; that position indexes the
                // adapter's current items.
                val position = view.tag.toString().toInt()
                val mapping = owner.adapter?.items?.get(position) as ActiveMapping?
                owner.selectedMapping = mapping

                owner.enableProceedButton()
                mapping?.selectedAndroid = true
                owner.adapter?.notifyItemChanged(position)
                if (owner.searchBar != null) {
                    owner.searchBar?.setText(owner.selectedMapping?.endpoint?.bankName)
                }
                owner.searchBar?.isCursorVisible = false
                (owner.activity as SabPaisaActivity).closeSoftInputKeyboard(owner.searchBar)
                owner.recyclerView?.visibility = View.GONE
                val fco = owner.activity as FinalCheckOutPageActivity
                fco.f0?.smoothScrollTo(0,0)
                val activity = owner.activity as FinalCheckOutPageActivity?
                if (activity!!.O(owner.selectedMapping!!)) {
                    owner.enableProceedButton()
                } else {
                    owner.disableProceedButton()
                }
            }
        }
    }


}

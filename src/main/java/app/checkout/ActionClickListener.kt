/*
 * Handles a click for a VpaFragment: mode 0 empties its VPA input field, and any other mode sends
 * a back press to the hosting checkout activity.
 */
package app.checkout

import android.view.View
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity

class ActionClickListener(val owner: VpaFragment, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                owner.vpaInput?.setText("")
            }
            else -> {
                (owner.activity as FinalCheckOutPageActivity).onBackPressed()
            }
        }
    }
}

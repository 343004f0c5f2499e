/*
 * Handles clicks on the checkout payment-mode screen, running one branch per listener chosen by
 * the mode number given at construction. Modes 0 and 3 drive the bank picker: 0 opens or closes
 * the bank list, and 3 records the chosen bank mapping and sets the pay button and performance
 * notice to match. Mode 1 goes back, mode 2 switches paymode, and any other mode builds and
 * enqueues a payment request. All shared state lives on the owning fragment, which the branches
 * read and write.
 */
package app.checkout

import android.view.View
import app.api.PaymentApi
import app.checkout2.BankRedirectCallback
import app.checkout2.PaymentActivity
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import imageloader.ImageClientHolder
import app.log.NetworkLogger
import payment.CreditCardCallback
import payment.CreditCardRequestFactory
import app.json.JsonSerializer

class ClickHandler : View.OnClickListener {
    /**
     * Its activity is cast to FinalCheckOutPageActivity or PaymentActivity in every branch except
     * mode 2, so it must be of the right type there or the cast throws.
     */
    @JvmField
    val owner: PaymentModesFragment
    /**
     * Fixed for the listener's life, so one ClickHandler is made per view role. Every value other
     * than 0 to 3 falls into the submit branch.
     */
    @JvmField
    val mode: Int

    constructor(owner: PaymentModesFragment, mode: Int) {
        this.owner = owner
        this.mode = mode
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // A tap while the list is visible only hides it and returns without scrolling.
                if (owner.bankRecycler?.visibility == View.VISIBLE) {
                    owner.bankRecycler?.visibility = View.GONE
                    return
                }
                owner.bankRecycler?.visibility = View.VISIBLE
                // -1 means there is no scroll target yet. The target is read once from g0's y,
                // which must be non-null then, and reused on every later open.
                if (owner.lastPosition == -1) {
                    owner.lastPosition = (owner.activity as FinalCheckOutPageActivity).g0!!.y.toInt()
                }
                (owner.activity as FinalCheckOutPageActivity).f0?.smoothScrollTo(0, owner.lastPosition)
                return
            }

            1 -> {
                (owner.activity as FinalCheckOutPageActivity).onBackPressed()
                return
            }

            2 -> {
                // The view's tag must hold an integer as text, such as "2", or parsing throws.
                val selectedIndex = view!!.tag.toString().toInt()
                // With the bank index cleared, the next mode 3 tap has no previous row to unmark.
                owner.initialIndex = -1
                owner.selectPaymode(selectedIndex)
                return
            }

            3 -> {
                val selectedIndex = view!!.tag.toString().toInt()
                val mappings = owner.bankAdapter?.items
                // Unmarks the previously chosen mapping and redraws its row, so only one row shows
                // as selected.
                if (owner.initialIndex != -1) {
                    (mappings?.get(owner.initialIndex) as ActiveMapping?)?.setSelectedAndroid(false)
                    owner.bankAdapter?.notifyItemChanged(owner.initialIndex)
                }
                owner.selectedMapping = mappings?.get(selectedIndex) as ActiveMapping?
                owner.payNowButton?.isEnabled = true
                owner.payNowButton?.alpha = 1f
                // If the paymode has performanceFlag set, the notice shows and the button is
                // disabled at half alpha. Otherwise the notice hides and the button is fully
                // enabled.
                if (owner.selectedMapping?.getPaymode()?.performanceFlag == true) {
                    owner.performanceView?.visibility = View.VISIBLE
                    owner.payNowButton?.isEnabled = false
                    owner.payNowButton?.alpha = 0.5f
                } else {
                    owner.performanceView?.visibility = View.GONE
                    owner.payNowButton?.isEnabled = true
                    owner.payNowButton?.alpha = 1f
                }
                (mappings?.get(selectedIndex) as ActiveMapping?)?.setSelectedAndroid(true)
                // Remembered so the next pick can unmark this row.
                owner.initialIndex = selectedIndex
                owner.bankAdapter?.notifyItemChanged(selectedIndex)
                owner.bankRecycler?.visibility = View.GONE
                owner.searchBar?.setText((mappings?.get(selectedIndex) as ActiveMapping?)?.getEndpoint()?.getBankName())
                // initialIndex now equals selectedIndex, so this reads back the mapping just
                // chosen.
                if (owner.initialIndex != -1 && mappings != null) {
                    val selected = mappings[owner.initialIndex] as ActiveMapping?
                    if (selected != null) {
                        // When the activity's O accepts the mapping, R.string.proceed is filled
                        // with the amount type and h0's text. For example, INR and 500 give "(INR
                        // 500)".
                        if ((owner.activity as FinalCheckOutPageActivity).O(selected)) {
                            owner.payNowButton?.text = String.format(owner.getString(R.string.proceed), "(${owner.paymentDetails?.getAmountType()} ${(owner.activity as FinalCheckOutPageActivity).h0?.text})")
                            return
                        }
                        owner.payNowButton?.isEnabled = true
                        owner.payNowButton?.alpha = 0.5f
                        owner.performanceView?.visibility = View.GONE
                        return
                    }
                }
                return
            }

            else -> {
                // When paymentDetails is null nothing happens; otherwise the processing dialog
                // shows first.
                owner.paymentDetails?.let {
                    (owner.activity as PaymentActivity).showProcessing(owner.activity as PaymentActivity)
                    val request = if ((owner.activity as FinalCheckOutPageActivity).I != null) {
                        CreditCardRequestFactory.create(it, owner.selectedMapping)
                    } else {
                        null
                    }
                    if (request != null && (owner.activity as FinalCheckOutPageActivity).I != null) {
                        // The request's JSON is logged before the call is enqueued. The response
                        // goes to CreditCardCallback, which holds the request and the
                        // BankRedirectCallback.
                        val callback = BankRedirectCallback(1, owner, request)
                        val createDefaultRetrofit = ImageClientHolder.getDefaultRetrofit()
                        val paymentApi = createDefaultRetrofit?.create(PaymentApi::class.java)
                        val createCall = paymentApi?.submitPayment(request)
                        val json = JsonSerializer().toJson(request)
                        NetworkLogger.logRequest(createCall, json)
                        createCall?.enqueue(
                            CreditCardCallback(
                                request,
                                callback,
                                1
                            )
                        )
                        return
                    }
                    // No request was sent, so no callback will dismiss the processing dialog.
                    (owner.activity as PaymentActivity).dismissProcessing()
                }
                return
            }
        }
    }
}

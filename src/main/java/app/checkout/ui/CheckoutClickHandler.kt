/*
 * Handles clicks on a checkout screen in one of two roles fixed at construction: toggling the UPI
 * section or toggling a donation item. In the UPI role, opening the section either reuses a UPI
 * intent response cached under the request-plus-donation total, or computes a fee-inclusive amount
 * and asks the activity's view model for a new intent. In the donation role, the clicked item is
 * added to or removed from the running donation total and the selected-ID set, and the activity
 * receives the updated payment details. Both roles read and write shared fragment state, chiefly
 * upiSectionVisible and paymentDetails.
 */
package app.checkout.ui

import app.checkout.ui.PaymentModesFragment as PaymentFragment

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.log.NetworkLogger
import app.checkout.UpiIntentFragment
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.activity.CheckoutPaymentInformationActivity
import com.sabpaisa.gateway.android.sdk.models.DonationData
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import app.payment.PaymentUtils
import app.checkout2.PaymentActivity
import app.checkout2.PaymentResponseCallback

/**
 * The primary constructor leaves mode at 0, the UPI role. Here view is the root that is searched
 * for all_upi_view and passed on, not the clicked view.
 */
class CheckoutClickHandler(private val view: View, private val fragment: PaymentFragment) :
    View.OnClickListener {
    private var mode = 0

    /**
     * The same arguments in swapped order select the donation role by setting mode to 1. The
     * parameter order is the only thing that tells the two constructors apart.
     */
    constructor(fragment: PaymentFragment, view: View) : this(view, fragment) {
        mode = 1
    }

    override fun onClick(it: View) {
        val c = view
        val b = fragment
        when (mode) {
            0 -> {
                // all upi view controller
                if (c.findViewById<LinearLayoutCompat>(R.id.all_upi_view).visibility == View.GONE) {
                    b.upiSectionVisible = true
                    // no cached UPI intent response for this total yet: request one
                    if (UpiIntentFragment.cache?.containsKey(
                            b.paymentDetails?.requestAmount!! + b.paymentDetails?.donationAmount!!
                        ) == false
                    ) {
                        // The UPI mapping is the first active mapping with paymode id 15. Its fee
                        // slab is chosen on the request amount alone, without the donation.
                        val details = b.paymentDetails
                        val upiModel = details?.activeMapping!!.firstOrNull {
                            it?.paymode?.paymodeId == 15
                        }
                        // Both slab bounds are inclusive, and lastOrNull lets the later slab win
                        // on overlap: with slabs 0–1000 and 1000–5000, an amount of 1000 takes the
                        // second. If no slab matches, totalAmount is null and no request is sent.
                        val feeList =
                            upiModel?.feeList!!.lastOrNull { details!!.requestAmount!! >= it.slabFloor && details.requestAmount!! <= it.slabCeiling }
                        val totalAmount =
                            feeList?.let { PaymentUtils.computeTotalAmount(it, details, upiModel) }

                        NetworkLogger.log("Amount = $totalAmount")
                        // Clearing the flag undoes the set made above, since no section is shown
                        // when no amount can be computed.
                        if (totalAmount == null) {
                            b.upiSectionVisible = false
                            return
                        }
                        (b.activity as PaymentActivity).showProcessing(b.activity as PaymentActivity)

                        (b.activity as PaymentActivity).viewModel?.requestUpiIntent(
                            IntentUpiRequestModel(
                                details?.clientTxnid,
                                totalAmount.toString(),
                                details?.payerName,
                                details?.payerEmail,
                                details?.payerMobNumber, null, null, null,
                                null, null, null,
                                donationAmount = details?.donationAmount
                            ),
                            PaymentResponseCallback(
                                b,
                                details, c, 1
                            ), details, upiModel
                        )
                    } else {
                        // This branch is also reached when the cache itself is null, because the
                        // null-safe comparison then yields false. The response is stored in the
                        // shared upiResponse field before showUpiSection is called, and no request
                        // is made.
                        UpiIntentFragment.upiResponse =
                            UpiIntentFragment.cache?.get(b.paymentDetails?.requestAmount!! + b.paymentDetails?.donationAmount!!)
                        b.showUpiSection(c)
                    }
                } else {
                    // Any visibility other than GONE counts as open, so the click closes the
                    // section.
                    b.hideUpiSection(c)
                }
            }

            else -> {
                // donation  view controller
                b.hideUpiSection(c)
                // The clicked view's tag must hold an integer index that is valid for both the
                // adapter items and donationList.
                val index = it.tag.toString().toInt();
                // An item already added is removed. With donationAmount 150 and an item of 50, the
                // total drops to 100 and the item's donationId leaves donationSelectedIndex;
                // clicking it again adds 50 back.
                if ((b.donationAdapter?.items?.get(index) as DonationData?)?.amountAdded == true
                ) {
                    b.paymentDetails?.donationList?.get(index)
                        ?.let { it1 ->
                            b.paymentDetails?.donationSelectedIndex?.remove(

                                it1.donationId
                            )
                        }
                    b.paymentDetails?.donationAmount =
                        b.paymentDetails?.donationAmount!! -
                            b.paymentDetails?.donationList?.get(
                                index
                            )?.donationAmount!!
                    (b.donationAdapter?.items?.get(index) as DonationData?)?.amountAdded = false
                    b.donationAdapter?.notifyItemChanged(index)
                } else {
                    b.paymentDetails?.donationAmount =
                        b.paymentDetails?.donationAmount!! +
                            b.paymentDetails?.donationList?.get(
                                index
                            )?.donationAmount!!
                    (b.donationAdapter?.items?.get(index) as DonationData?)?.amountAdded = true
                    b.paymentDetails?.donationList?.get(index)
                        ?.let { it1 ->
                            b.paymentDetails?.donationSelectedIndex?.add(

                                it1.donationId
                            )
                        }
                    b.donationAdapter?.notifyItemChanged(index)
                }

                // The credit UPI mapping is passed only while the UPI section is flagged visible,
                // and null is passed otherwise.
                if (b.upiSectionVisible) {
                    (b.activity as CheckoutPaymentInformationActivity).K(
                        b.paymentDetails,
                        b.creditUpiMapping,
                        c
                    )
                } else {
                    (b.activity as CheckoutPaymentInformationActivity).K(
                        b.paymentDetails,
                        null,
                        c
                    )
                }
            }

        }
    }

}

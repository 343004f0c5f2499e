/*
 * Routes a click on a payment-mode entry to the fragment's openPaymentMode. It passes the position
 * of the first given mapping within paymentDetails.activeMapping and a code chosen by mode. Modes
 * 1 and 2 first require a fee slab of that mapping to cover the request amount, and otherwise show
 * the activity's welcome dialog. Every mode shows a try_another_payment toast when the mapping
 * list is empty. The class is usable as a (View) -> Unit, with invoke forwarding to
 * onMappingClicked.
 */
package app.checkout.ui

import app.checkout.ui.PaymentModesFragment as PaymentFragment

import android.view.View
import android.widget.Toast
import com.lanrano.aiimsgorakhpur.R
import com.sabpaisa.gateway.android.sdk.activity.CheckoutPaymentInformationActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import kotlin.jvm.internal.Lambda

/**
 * mode fixes which branch runs: modes 0, 1, 2, 3 and 4 pass codes 2, 6, 8, 3 and 7, and any other
 * value passes 4.
 */
class MappingClickHandler(
    private val mappings: ArrayList<ActiveMapping>, private val fragment: PaymentFragment,
    private val mode: Int
) :
    Lambda<Unit>((1)),
    (View) -> Unit {

    /**
     * Only the first element of mappings is used. If it is not in activeMapping, indexOf yields -1
     * and openPaymentMode receives that. The view argument is not read.
     */
    fun onMappingClicked(view: View) {
        val c = fragment
        val b = mappings
        when (mode) {
            0 -> if (b.size > 0) {
                c.paymentDetails?.activeMapping?.let {
                    PaymentFragment.openPaymentMode(c,
                        it.indexOf(b[0]),
                        2
                    )
                }
            } else {
                Toast.makeText(
                    c.activity,
                    c.activity?.getString(R.string.try_another_payment),
                    Toast.LENGTH_SHORT
                )
                    .show()

            }

            // no fee slab covers the requested amount
            1 -> if (b.size > 0 && b[0].feeList!!.firstOrNull { c.paymentDetails?.requestAmount!! >= it.slabFloor && c.paymentDetails?.requestAmount!! <= it.slabCeiling } == null) {
                // Slab bounds are inclusive. With slabs 0–1000 and 2000–5000, a request of 1500
                // matches none and reaches this dialog, while 1000 or 2000 goes on to
                // openPaymentMode.
                val activity = c.activity as CheckoutPaymentInformationActivity
                activity.showWelcomeDialog(activity)
            } else {
                // This size check matters only when the list is empty, since a non-empty list with
                // no covering slab never reaches this point.
                if (b.size > 0) {
                    c.paymentDetails?.activeMapping?.let {
                        PaymentFragment.openPaymentMode(c,
                            it.indexOf(
                                b[0]
                            ),
                            6
                        )
                    }
                } else {
                    Toast.makeText(
                        c.activity,
                        c.activity?.getString(R.string.try_another_payment),
                        Toast.LENGTH_SHORT
                    ).show()

                }

            }


            // This is the same slab check as mode 1, made on the request amount without any
            // donation. Only whether a slab exists matters, so taking the first match is enough.
            2 -> if (b.size > 0 && b[0].feeList!!.firstOrNull { c.paymentDetails?.requestAmount!! >= it.slabFloor && c.paymentDetails?.requestAmount!! <= it.slabCeiling } == null) {
                val activity = c.activity as CheckoutPaymentInformationActivity
                activity.showWelcomeDialog(activity)
            } else {
                if (b.size > 0) {
                    c.paymentDetails?.activeMapping?.let {
                        PaymentFragment.openPaymentMode(c,
                            it.indexOf(
                                b[0]
                            ),
                            8
                        )
                    }
                } else {
                    Toast.makeText(
                        c.activity,
                        (c.activity?.getString(R.string.try_another_payment)),
                        Toast.LENGTH_SHORT
                    ).show()

                }

            }

            3 -> if (b.size > 0) {
                c.paymentDetails?.activeMapping?.let {
                    PaymentFragment.openPaymentMode(c,
                        it.indexOf(
                            b[0]
                        ),
                        3
                    )
                }
            } else {
                Toast.makeText(
                    c.activity,
                    c.activity?.getString(R.string.try_another_payment),
                    Toast.LENGTH_SHORT
                )
                    .show()

            }

            4 -> if (b.size > 0) {
                c.paymentDetails?.activeMapping?.let {
                    PaymentFragment.openPaymentMode(c,
                        it.indexOf(
                            b[0]
                        ),
                        7
                    )
                }
            } else {
                Toast.makeText(
                    c.activity,
                    c.activity?.getString(R.string.try_another_payment),
                    Toast.LENGTH_SHORT
                )
                    .show()

            }

            else -> if (b.size > 0) {
                c.paymentDetails?.activeMapping?.let {
                    PaymentFragment.openPaymentMode(c,
                        it.indexOf(
                            b[0]
                        ), 4
                    )
                }
            } else {
                Toast.makeText(
                    c.activity,
                    c.activity?.getString(R.string.try_another_payment),
                    Toast.LENGTH_SHORT
                )
                    .show()

            }


        }

    }

    /**
     * Lets the handler be passed wherever a (View) -> Unit click callback is expected.
     */
    override fun invoke(view: View) {
        this.onMappingClicked(view)
    }
}

/*
 * Builds a fresh ScrollToFieldLambda on each focus gain and invokes it with the focused view, so
 * the fragment and kind captured at construction decide what is scrolled.
 */
package tasks

import android.view.View
import app.checkout.CreditCardFragment
import app.checkout.ScrollToFieldLambda

/**
 * Focus listener of the card form's fields: when a field gains the focus, the checkout page
 * scrolls so that the part picked by kind shows above the keyboard (the kinds of
 * ScrollToFieldLambda: 0 card details, 1 expiry, 2 the pay button). Losing the focus changes
 * nothing.
 */
class FocusListener(private val fragment: CreditCardFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Only a gain triggers the scroll, and nothing is kept between events.
        if (hasFocus) ScrollToFieldLambda(fragment, kind).invoke(view)
    }
}

/*
 * An API callback that stores the loaded card brand list in the checkout activity's static field
 * and logs failures.
 */
package cardtype

import app.api.ApiCallback
import app.log.NetworkLogger
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.CardBrands

/**
 * Receives the card brands of the BIN service and keeps them as the checkout's card types, which
 * the card form and the card-type chooser read. A failure leaves the earlier list in place.
 */
class CardTypesListener : ApiCallback {

    override fun onSuccess(response: Any?) {
        // A null brand list returns early and keeps the earlier list; a response of another type
        // fails the cast.
        val brands = (response as CardBrands).detailFE ?: return
        // The list is held in a static field, so every screen reading l0 sees the latest
        // successful load.
        FinalCheckOutPageActivity.l0 = brands
    }

    override fun onError(message: String?, error: Throwable?) {
        NetworkLogger.log("Card types not loaded: $message")
    }
}

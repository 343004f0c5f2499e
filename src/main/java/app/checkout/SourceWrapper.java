/*
 * Holds a CreditCardFragment in one object that can be handed out as both the expiry-date callback
 * and the expiry-card-error callback.
 */
package app.checkout;

import app.card.ExpiryCardErrorCallback;
import app.card.ExpiryDateCallback;

public final class SourceWrapper implements ExpiryCardErrorCallback, ExpiryDateCallback {
    public final CreditCardFragment source;

    public SourceWrapper(CreditCardFragment creditCardFragment) {
        this.source = creditCardFragment;
    }
}

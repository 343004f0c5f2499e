package app.card;

/** Marks the owner a card number field reports to (SatoshiCreditCardEditText.setOnCardErrorListener). */
public interface ExpiryCardErrorCallback {
}

package app.card;

/** Marks the owner an expiry date field reports to (SatoshiExpDateEditText.cardListener). */
public interface ExpiryDateCallback {
}

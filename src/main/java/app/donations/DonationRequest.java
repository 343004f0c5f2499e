/*
 * An immutable holder of the chosen amount, kept as text and not parsed into a number.
 */
package app.donations;

/** One donation asked for: the amount chosen. */
public class DonationRequest {
    public final String amount;

    public DonationRequest(String amount) {
        this.amount = amount;
    }
}

/*
 * The callback DonationDispatcher invokes once per dispatched request, with the source string and
 * the request.
 */
package app.donations;

/** Told of a donation request taken from a list source. */
public interface DonationListener {
    void onDonationRequested(String source, DonationRequest request);
}

/*
 * Adds each request to dispatched before calling the listener, so the request is kept even if the
 * listener throws. A null listener fails only after the add.
 */
package app.donations;

import java.util.ArrayList;
import java.util.List;

/** Hands donation requests to their listener and keeps the ones it has handed on. */
public class DonationDispatcher {
    public final List<DonationRequest> dispatched = new ArrayList<>();

    public void dispatch(String source, DonationRequest request, DonationListener listener) {
        dispatched.add(request);
        listener.onDonationRequested(source, request);
    }
}

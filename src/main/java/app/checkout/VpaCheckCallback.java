/*
 * Handles the reply to a UPI ID validation request for a VpaFragment. With validateOnly set, a
 * success or an error goes straight on to submitCardPayment with the stored request. Otherwise a
 * valid ID shows the verified text and icon, hides the hint and enables proceeding, and an invalid
 * one does the reverse and disables it.
 */
package app.checkout;

import android.view.View;
import android.widget.ImageView;

import app.api.ApiCallback;
import app.http.KotlinChecks;
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest;
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdResponseBody;

public final class VpaCheckCallback implements ApiCallback {
    public final boolean validateOnly;
    public final VpaFragment fragment;
    public final CreditCardRequest request;

    public VpaCheckCallback(boolean z, VpaFragment vpaFragment, CreditCardRequest creditCardRequest) {
        this.validateOnly = z;
        this.fragment = vpaFragment;
        this.request = creditCardRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A reply of any other type throws ClassCastException here, before either branch runs.
        VpaValidationUPiIdResponseBody vpaValidationUPiIdResponseBody = (VpaValidationUPiIdResponseBody) obj;
        KotlinChecks.checkNotNullParameter(vpaValidationUPiIdResponseBody, "response");
        // In this mode the valid flag is never read: any successful reply submits the stored
        // request.
        if (this.validateOnly) {
            this.fragment.submitCardPayment(this.request);
            return;
        }
        if (vpaValidationUPiIdResponseBody.getValid()) {
            View view = this.fragment.getUpiVerifiedText();
            // A null from any view getter is skipped, so updates apply only to views that exist; 0
            // is View.VISIBLE and 4 is View.INVISIBLE, which keeps the hidden view's layout space.
            if (view != null) {
                view.setVisibility(0);
            }
            ImageView imageView = this.fragment.getVerifiedIcon();
            if (imageView != null) {
                imageView.setVisibility(0);
            }
            View view2 = this.fragment.getUpiHintText();
            if (view2 != null) {
                view2.setVisibility(4);
            }
            this.fragment.enableProceed();
            return;
        }
        View view3 = this.fragment.getUpiVerifiedText();
        if (view3 != null) {
            view3.setVisibility(4);
        }
        ImageView imageView2 = this.fragment.getVerifiedIcon();
        if (imageView2 != null) {
            imageView2.setVisibility(4);
        }
        View view4 = this.fragment.getUpiHintText();
        if (view4 != null) {
            view4.setVisibility(0);
        }
        this.fragment.disableProceed();
    }

    @Override
    public final void onError(String str, Throwable th) {
        // A failed check enables proceeding in both modes and leaves the verified indicators as
        // they were.
        this.fragment.enableProceed();
        if (this.validateOnly) {
            this.fragment.submitCardPayment(this.request);
        }
    }
}

/*
 * Opens the Billing screen when its view is tapped, passing the hospital code as text together
 * with the session's mobile number and CR number as extras.
 */
package app.common2;

import android.content.Intent;
import android.view.View;

import app.response.AppConstants;
import com.lanrano.aiimsgeneric.billing.Billing;

public final class BillingClickListener implements View.OnClickListener {
    public final PatientHomeFragment fragment;

    public BillingClickListener(PatientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), Billing.class);
        Integer hospitalCode = AppConstants.HOSCODE;
        // Because hospitalCode is an Integer, String.valueOf(Object) is chosen: 123 becomes "123",
        // and a null code would become the text "null".
        intent.putExtra("hospcode", String.valueOf(hospitalCode));
        intent.putExtra("mobileno", this.fragment.session.getMobileNumber());
        intent.putExtra("crno", this.fragment.session.getCrNumber());
        this.fragment.startActivity(intent);
    }
}

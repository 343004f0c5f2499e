/*
 * Opens the Passbook screen when its view is tapped, sending the hospital code as text and the
 * session's mobile and CR numbers as extras.
 */
package app.common2;

import android.content.Intent;
import android.view.View;

import app.response.AppConstants;
import com.lanrano.aiimsgeneric.billingTransactionhistory.Passbook;

public final class PassbookClickListener implements View.OnClickListener {
    public final PatientHomeFragment fragment;

    public PassbookClickListener(PatientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), Passbook.class);
        Integer hospitalCode = AppConstants.HOSCODE;
        // The boxed code goes through String.valueOf(Object), so 123 is sent as "123" and null as
        // "null".
        intent.putExtra("hospcode", String.valueOf(hospitalCode));
        intent.putExtra("mobileno", this.fragment.session.getMobileNumber());
        intent.putExtra("crno", this.fragment.session.getCrNumber());
        this.fragment.startActivity(intent);
    }
}

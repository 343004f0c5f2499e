/*
 * Opens the TransactionHistory screen when its view is tapped, attaching no extras.
 */
package app.common2;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.payment.TransactionHistory;

public final class TransactionHistoryClickListener implements View.OnClickListener {
    public final PatientHomeFragment fragment;

    public TransactionHistoryClickListener(PatientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Unlike the billing and passbook listeners, no hospital code, mobile number or CR number
        // is passed along.
        Intent i = new Intent(fragment.getActivity(), TransactionHistory.class);
        this.fragment.startActivity(i);
    }
}

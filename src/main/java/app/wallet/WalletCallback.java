/*
 * Volley callbacks for PatientWallet's balance and recharge requests, told apart by kind.
 * onResponse always treats the answer as a balance: with Status "1" and a non-empty Pat_details,
 * it copies the first record into the activity's wallet fields, shows the balance and reveals the
 * history card; otherwise the balance reads "NA". onErrorResponse hides progress, adds a toast for
 * kind 2, and always passes the error to ErrorHandler.
 */
package app.wallet;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.patientWallet.PatientWallet;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ErrorHandler;

/**
 * Callbacks of the wallet screen, told apart by kind: 0 the balance response, 1 a failed balance
 * request, 2 a failed recharge request. The balance answer carries Status and, for "1", the
 * wallet record in Pat_details (account number, balance, hospital code, CR and mobile number).
 */
public final class WalletCallback implements Response.Listener, Response.ErrorListener {
    public final PatientWallet activity;
    /**
     * Only onErrorResponse reads kind.
     */
    public final int kind;

    public WalletCallback(PatientWallet activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        PatientWallet wallet = this.activity;
        wallet.progressView.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject((String) response);
            String status = json.getString("Status");
            if (!status.equalsIgnoreCase("1")) {
                // No wallet yet: the balance stays unknown and the history card is hidden.
                wallet.balanceText.setText("NA");
                wallet.transactionHistoryCard.setVisibility(View.GONE);
                return;
            }
            JSONArray details = json.getJSONArray("Pat_details");
            // Status "1" with an empty array is handled the same way as no wallet.
            if (details.length() == 0) {
                wallet.balanceText.setText("NA");
                wallet.transactionHistoryCard.setVisibility(View.GONE);
                return;
            }
            // Only the first record is used; any further records are ignored.
            JSONObject record = details.getJSONObject(0);
            // Empty when the field is missing, which HistoryCardClick treats as no account.
            wallet.patWalletAccNo = record.optString("PATWALLETACCNO", "");
            wallet.walletHospCode = record.optString("HOSPCODE", "99918");
            // A missing CR or mobile number falls back to the session's values, so the passbook
            // extras are still filled.
            wallet.walletCrNo = record.optString("CRNO", wallet.session.getCrNo());
            wallet.walletMobile = record.optString("MOBILENO", wallet.session.getMobileNo());
            wallet.balanceType = record.optString("BALANCE", "0");
            wallet.balanceText.setText("\u20b9 " + wallet.balanceType);
            wallet.transactionHistoryCard.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            wallet.balanceText.setText("NA");
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PatientWallet wallet = this.activity;
        wallet.progressView.setVisibility(View.GONE);
        if (kind == 2) {
            // The recharge was not started: nothing is credited.
            Toast.makeText(wallet, "Recharge could not be started. Please try again.", Toast.LENGTH_SHORT).show();
        }
        // Kind 2 gets both its own toast and ErrorHandler's message.
        ErrorHandler.showError(wallet, error);
    }
}

/*
 * Click listener for the transaction-history card. When PatientWallet has a wallet account number,
 * it starts PWPassbook with the CR number, hospital code, mobile number and account number as
 * extras; otherwise it shows a toast and does nothing else.
 */
package app.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.patientWallet.PWPassbook;
import com.lanrano.aiimsgeneric.patientWallet.PatientWallet;

/**
 * The wallet's transaction-history card: opens the wallet passbook (PWPassbook) for the account
 * that the balance response named.
 */
public final class HistoryCardClick implements View.OnClickListener {
    public final PatientWallet activity;

    public HistoryCardClick(PatientWallet activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PatientWallet wallet = this.activity;
        // Null and empty both mean no account; WalletCallback stores an empty string when the
        // balance record has no PATWALLETACCNO.
        if (wallet.patWalletAccNo == null || wallet.patWalletAccNo.isEmpty()) {
            Toast.makeText(wallet, "No wallet account found.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(wallet, PWPassbook.class);
        // These four fields are filled from the balance record when WalletCallback handles a
        // Status "1" answer.
        intent.putExtra("crno", wallet.walletCrNo);
        intent.putExtra("hospcode", wallet.walletHospCode);
        intent.putExtra("mobileno", wallet.walletMobile);
        intent.putExtra("patwalletaccno", wallet.patWalletAccNo);
        wallet.startActivity(intent);
    }
}

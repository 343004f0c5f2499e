/*
 * Click listener for PatientWallet's second preset amount chip. It keeps only the digits and dots
 * of the chip text, stores them, and writes them to the recharge field.
 */
package app.wallet;

import android.view.View;

import com.lanrano.aiimsgeneric.patientWallet.PatientWallet;

/**
 * The wallet's amount chip 2: puts the chip's amount in the recharge field and keeps it as the
 * amount to recharge.
 */
public final class AmountChip2Click implements View.OnClickListener {
    public final PatientWallet activity;

    public AmountChip2Click(PatientWallet activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The chip text is the amount, e.g. "500"; a currency sign in front is dropped.
        String amount = activity.amountChip2.getText().toString().replaceAll("[^0-9.]", "");
        activity.rechargeAmountValue = amount;
        activity.rechargeEditText.setText(amount);
        // Selecting at the length puts the cursor after the last character of the new text.
        activity.rechargeEditText.setSelection(amount.length());
    }
}

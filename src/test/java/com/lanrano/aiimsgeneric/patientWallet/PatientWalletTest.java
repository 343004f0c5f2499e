package com.lanrano.aiimsgeneric.patientWallet;

import static com.lanrano.aiimsgeneric.Screens.print;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.sabpaisa.SabpaisaGateway;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatientWalletTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theWalletShowsItsBalanceAndARechargeTheGatewayNeverMadeCreditsNothing() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_patient_wallet).performClick();
        PatientWallet wallet = (PatientWallet) Screens.open(waitForNext(home));
        waitFor(() -> wallet.balanceText.getText().toString().equals("\u20b9 750"));
        print(wallet);

        wallet.rechargeButton.performClick();
        assertEquals("Please Enter Recharge Amount", wallet.rechargeEditText.getError().toString());
        wallet.rechargeEditText.setText("500");
        wallet.rechargeButton.performClick();
        Intent toGateway = waitForNext(wallet);
        assertEquals(SabpaisaGateway.class.getName(), toGateway.getComponent().getClassName());
        assertEquals("500", toGateway.getStringExtra("amount"));
        SabpaisaGateway gateway = (SabpaisaGateway) Screens.open(toGateway);
        print(gateway);
        assertEquals("Unable to open the payment page. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertTrue(gateway.isFinishing());

        home.findViewById(R.id.card_patient_wallet).performClick();
        PatientWallet again = (PatientWallet) Screens.open(waitForNext(home));
        waitFor(() -> again.balanceText.getText().toString().equals("\u20b9 750"));
    }

    @Test
    public void theTransactionHistoryCardListsTheWalletAccountsEntries() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_patient_wallet).performClick();
        PatientWallet wallet = (PatientWallet) Screens.open(waitForNext(home));
        waitFor(() -> wallet.transactionHistoryCard.getVisibility() == View.VISIBLE && !wallet.patWalletAccNo.isEmpty());
        wallet.transactionHistoryCard.performClick();
        PWPassbook history = (PWPassbook) Screens.open(waitForNext(wallet));
        waitFor(() -> history.passbookList.getChildCount() == 2);
        print(history);
        View debit = history.passbookList.getChildAt(1);
        assertEquals("6002", ((TextView) debit.findViewById(R.id.transactionno)).getText().toString());
        assertEquals("CBC\nLipid profile", ((TextView) debit.findViewById(R.id.tariffname)).getText().toString());
    }
}

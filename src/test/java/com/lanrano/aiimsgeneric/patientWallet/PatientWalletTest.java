/*
 * Tests the patient wallet from the patient home: the balance, a recharge handed to the payment
 * gateway screen, and the passbook of wallet entries. The first test reads the gateway page, pulls
 * out its single link with a regex and passes it to the WebView client's onPageStarted. It then
 * checks the failure dialog, the recharge recorded under the transaction id, and the unchanged
 * balance on the reopened wallet. The second test adds a patient and two wallet entries to
 * BillingRoutes before logging in, opens the passbook, and saves a debit's receipt as a PDF.
 */
package com.lanrano.aiimsgeneric.patientWallet;

import static com.lanrano.aiimsgeneric.Screens.print;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.sabpaisa.SabpaisaGateway;
import com.lanrano.aiimsgorakhpur.R;

import his.BillingRoutes;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each test gets its own His rule, since JUnit builds a new test object for every test method.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientWalletTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theWalletShowsItsBalanceAndARechargeTheGatewayNeverMadeFailsAndCreditsNothing() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_patient_wallet).performClick();
        PatientWallet wallet = (PatientWallet) Screens.open(waitForNext(home));
        // The balance text is compared exactly: the currency sign, one space, then the amount.
        waitFor(() -> wallet.balanceText.getText().toString().equals("\u20b9 750"));
        print(wallet);

        wallet.rechargeButton.performClick();
        // Pressing Recharge with an empty field sets an error on that field instead of leaving the
        // screen.
        assertEquals("Please Enter Recharge Amount", wallet.rechargeEditText.getError().toString());
        wallet.amountChip2.performClick();
        // amountChip2 fills the field with 500, which then reaches the gateway as the "amount"
        // extra.
        assertEquals("500", wallet.rechargeEditText.getText().toString());
        wallet.rechargeButton.performClick();
        Intent toGateway = waitForNext(wallet);
        assertEquals(SabpaisaGateway.class.getName(), toGateway.getComponent().getClassName());
        assertEquals("500", toGateway.getStringExtra("amount"));
        SabpaisaGateway gateway = (SabpaisaGateway) Screens.open(toGateway);
        print(gateway);

        // The gateway's page (the stand-in's own) takes no payment: its one link leads back to the
        // hospital's failure page with the gateway's encrypted answer.
        String page = new String(new URL(shadowOf(gateway.webView).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The pattern captures the first double-quoted href value; find() must succeed before
        // group(1) is read.
        Matcher back = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(page.contains("Rs 500") && back.find());
        // Calling onPageStarted with the link's URL acts as the WebView navigating there, so the
        // client reacts to that URL as it would at page start.
        shadowOf(gateway.webView).getWebViewClient().onPageStarted(gateway.webView, back.group(1), null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog result = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Patient Wallet Recharge FAILED.", shadowOf(result).getMessage().toString());
        // The recharge is looked up by the "txnid" extra the wallet put on the gateway intent, and
        // it must carry account 70001.
        JSONObject recharge = his.server.routes(BillingRoutes.class).recharges.get(toGateway.getStringExtra("txnid"));
        assertEquals("70001", recharge.getString("patwalletaccno"));

        // The positive button leads to a new wallet screen started from the gateway.
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PatientWallet again = (PatientWallet) Screens.open(waitForNext(gateway));
        // The balance is still 750: the failed recharge credited nothing.
        waitFor(() -> again.balanceText.getText().toString().equals("\u20b9 750"));
    }

    @Test
    public void theTransactionHistoryCardListsTheWalletAccountsEntriesWithTheirReceipts() throws Exception {
        // The new patient gets wallet data only from the two entries added below under the same CR
        // number and account.
        his.server.addPatient("999180000004", "Kiran", "", "Yadav", "30 Yr", "F", "9876500028", "Gorakhpur");
        BillingRoutes billing = his.server.routes(BillingRoutes.class);
        // The entries are an 800 credit and a 600 debit; the debit is read as the second row.
        billing.walletEntries.add(new BillingRoutes.WalletEntry("999180000004", "70004", "6101", "05-Dec-2026#10:00",
                "Deposit at the cash counter", 800));
        billing.walletEntries.add(new BillingRoutes.WalletEntry("999180000004", "70004", "6102", "06-Dec-2026#12:30",
                "Ultrasound", -600));
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876500028");
        home.findViewById(R.id.card_patient_wallet).performClick();
        PatientWallet wallet = (PatientWallet) Screens.open(waitForNext(home));
        // The account number is awaited along with the card, so the passbook is opened for a known
        // account.
        waitFor(() -> wallet.transactionHistoryCard.getVisibility() == View.VISIBLE && !wallet.patWalletAccNo.isEmpty());
        wallet.transactionHistoryCard.performClick();
        PWPassbook history = (PWPassbook) Screens.open(waitForNext(wallet));
        waitFor(() -> history.passbookList.getChildCount() == 2);
        print(history);
        View debit = history.passbookList.getChildAt(1);
        assertEquals("6102", ((TextView) debit.findViewById(R.id.transactionno)).getText().toString());
        assertEquals("Ultrasound", ((TextView) debit.findViewById(R.id.tariffname)).getText().toString());
        // A negative amount shows as "- ", then the currency sign, then the amount without its
        // sign: -600 becomes "- ₹600".
        assertEquals("- \u20b9600", ((TextView) debit.findViewById(R.id.deposit)).getText().toString());

        // The entry's receipt is saved as a PDF and opened.
        debit.findViewById(R.id.btn_downloadpdf).performClick();
        Intent viewer = waitForNext(history);
        assertEquals(ViewPdfLabReportActivity.class.getName(), viewer.getComponent().getClassName());
        String pdf = new String(Files.readAllBytes(new File(viewer.getStringExtra("imagepath")).toPath()), "ISO-8859-1");
        // The receipt names the wallet, transaction, CR number and tariff, with the amount as a
        // positive 600. Passing pdf as the message prints the whole file on failure.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Wallet 70004 transaction 6102 CR 999180000004 Ultrasound debited Rs 600"));
    }
}

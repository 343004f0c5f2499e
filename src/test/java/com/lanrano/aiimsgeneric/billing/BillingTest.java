/*
 * Follows an OPD bill through the patient app to a failed SBI payment. The billing card lists OPD
 * and IPD bills on two tabs, a bill's row opens its tariffs, and ticking a tariff sets the amount
 * that Pay sends to the gateway screen. The gateway's error page then leads to a failed status.
 * Screens.waitForNext returns the intent a screen started and Screens.open launches it, so each
 * step's screen comes from the one before. The bill list and My Transactions are opened again at
 * the end to check what the failure left behind.
 */
package com.lanrano.aiimsgeneric.billing;

import static com.lanrano.aiimsgeneric.Screens.print;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.payment.TransactionHistory;
import com.lanrano.aiimsgeneric.sbigateway.GatewayWebViewActivity;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theBillsAreListedAndAnSbiPaymentTheBankDidNotMakeStaysUnpaid() throws Exception {
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_multi_billing).performClick();
        Billing billing = (Billing) Screens.open(waitForNext(home));
        // One OPD bill is expected; the tabs reload the same list view, so each switch waits for
        // its row.
        waitFor(() -> billing.billingList.getChildCount() == 1);
        print(billing);
        View row = billing.billingList.getChildAt(0);
        assertEquals("Rs 400", ((TextView) row.findViewById(R.id.billamt)).getText().toString());
        assertEquals("Medicine", ((TextView) row.findViewById(R.id.deptname)).getText().toString());
        billing.billingTabs.getTabAt(1).select();
        waitFor(() -> billing.billingList.getChildCount() == 1);
        View ipdRow = billing.billingList.getChildAt(0);
        assertEquals("Rs 1000", ((TextView) ipdRow.findViewById(R.id.billamt)).getText().toString());
        // Returns to the OPD tab before its row's button is used.
        billing.billingTabs.getTabAt(0).select();
        waitFor(() -> billing.billingList.getChildCount() == 1);

        // The OPD bill's row opens its tariffs; the patient ticks the X-ray alone, and Pay records
        // that part of the bill as started and opens the bank's page.
        billing.billingList.getChildAt(0).findViewById(R.id.btn_proceed).performClick();
        TariffBilling tariffs = (TariffBilling) Screens.open(waitForNext(billing));
        // The tariff rows and the patient's details load separately, and both must be in before
        // paying.
        waitFor(() -> tariffs.tariffList.getChildCount() == 2 && tariffs.firstName.equals("Ramesh"));
        print(tariffs);
        // With nothing ticked, the total is the bill's whole 400; ticking the second tariff makes
        // it that tariff's 250.0, written as a decimal.
        assertEquals("400", tariffs.totalAmountView.getText().toString());
        ((CheckBox) tariffs.tariffList.getChildAt(1).findViewById(R.id.tariffcheckbox)).setChecked(true);
        assertEquals("250.0", tariffs.totalAmountView.getText().toString());
        tariffs.payNow.performClick();
        Intent toBank = waitForNext(tariffs);
        assertEquals(GatewayWebViewActivity.class.getName(), toBank.getComponent().getClassName());
        // The amount reaches the gateway as the same text.
        assertEquals("250.0", toBank.getStringExtra("amount"));
        String txnId = toBank.getStringExtra("txnid");

        // The bank's page (outside) sends the patient back to its error page: the payment failed.
        GatewayWebViewActivity gateway = (GatewayWebViewActivity) Screens.open(toBank);
        WebView web = gateway.webView;
        // The WebView's client is called as if the bank's error page had loaded: the orderId is
        // this payment's txnid, the status is FAIL, and the SBIReferenceId becomes the Bank Id
        // shown.
        shadowOf(web).getWebViewClient().onPageFinished(web,
                "https://payments.example/HISServices/sbigateway/MobileError.jsp?orderId=" + txnId
                        + "&SBIReferenceId=SBI7781&status=FAIL&amount=250.0&payMode=NB&bankReferenceNo=BR5521&reason=Cancelled");
        PaymentStatus status = (PaymentStatus) Screens.open(waitForNext(gateway));
        print(status);
        assertEquals("Payment Failed", status.headerView.getText().toString());
        assertEquals("Bank Id: SBI7781", status.bankIdView.getText().toString());

        // The bill is still there to pay.
        home.findViewById(R.id.card_multi_billing).performClick();
        Billing again = (Billing) Screens.open(waitForNext(home));
        waitFor(() -> again.billingList.getChildCount() == 1);
        assertEquals("Rs 400", ((TextView) again.billingList.getChildAt(0).findViewById(R.id.billamt)).getText().toString());

        // My Transactions lists the payment as failed.
        home.findViewById(R.id.card_my_transactions).performClick();
        TransactionHistory transactions = (TransactionHistory) Screens.open(waitForNext(home));
        waitFor(() -> transactions.transactionList.getChildCount() == 1);
        print(transactions);
        View payment = transactions.transactionList.getChildAt(0);
        assertEquals("Order Id: " + txnId, Screens.text(payment, R.id.tv_trans_id));
        // The rupee sign precedes the amount, and the progress bar is hidden once the status is
        // known.
        assertEquals("\u20b9 250.0", Screens.text(payment, R.id.tv_txm_amount));
        assertEquals("Failed", Screens.text(payment, R.id.tv_status));
        assertEquals(View.GONE, payment.findViewById(R.id.progressbar).getVisibility());
    }
}

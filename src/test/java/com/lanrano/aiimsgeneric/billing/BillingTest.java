package com.lanrano.aiimsgeneric.billing;

import static com.lanrano.aiimsgeneric.Screens.print;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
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
        waitFor(() -> billing.billingList.getChildCount() == 1);
        print(billing);
        View row = billing.billingList.getChildAt(0);
        assertEquals("Rs 400", ((TextView) row.findViewById(R.id.billamt)).getText().toString());
        assertEquals("Medicine", ((TextView) row.findViewById(R.id.deptname)).getText().toString());
        billing.billingTabs.getTabAt(1).select();
        waitFor(() -> billing.billingList.getChildCount() == 1);
        View ipdRow = billing.billingList.getChildAt(0);
        assertEquals("Rs 1000", ((TextView) ipdRow.findViewById(R.id.billamt)).getText().toString());
        billing.billingTabs.getTabAt(0).select();
        waitFor(() -> billing.billingList.getChildCount() == 1);

        // The OPD bill's row opens its tariffs; Pay records the payment as started and opens the bank's page.
        billing.billingList.getChildAt(0).findViewById(R.id.btn_proceed).performClick();
        TariffBilling tariffs = (TariffBilling) Screens.open(waitForNext(billing));
        waitFor(() -> tariffs.tariffItems.size() == 2 && tariffs.firstName.equals("Ramesh"));
        print(tariffs);
        assertEquals("400", tariffs.totalAmountView.getText().toString());
        tariffs.payNow.performClick();
        Intent toBank = waitForNext(tariffs);
        assertEquals(GatewayWebViewActivity.class.getName(), toBank.getComponent().getClassName());
        assertEquals("400", toBank.getStringExtra("amount"));
        String txnId = toBank.getStringExtra("txnid");

        // The bank's page (outside) sends the patient back to its error page: the payment failed.
        GatewayWebViewActivity gateway = (GatewayWebViewActivity) Screens.open(toBank);
        WebView web = gateway.webView;
        shadowOf(web).getWebViewClient().onPageFinished(web,
                "https://payments.example/HISServices/sbigateway/MobileError.jsp?orderId=" + txnId
                        + "&status=FAIL&amount=400&payMode=NB&reason=Cancelled");
        PaymentStatus status = (PaymentStatus) Screens.open(waitForNext(gateway));
        print(status);
        assertEquals("Payment Failed", status.headerView.getText().toString());

        // The bill is still there to pay.
        home.findViewById(R.id.card_multi_billing).performClick();
        Billing again = (Billing) Screens.open(waitForNext(home));
        waitFor(() -> again.billingList.getChildCount() == 1);
        assertEquals("Rs 400", ((TextView) again.billingList.getChildAt(0).findViewById(R.id.billamt)).getText().toString());
    }
}

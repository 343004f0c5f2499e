/*
 * Tests an e-visit to a unit with a fee. gatewayPage() sets the patient's health id and clears
 * holidays, then opens the unit list and chooses the Medicine row. It submits a reason at the
 * hospital, catches the start of WebViewActivity for a result, and checks the order id against the
 * server's first transaction. It then opens the gateway page through the Browser shadow.
 * backFromGateway hands the gateway's result back to the unit list by hand. The tests check that
 * an unpaid return registers nothing and leaves the reason dialog open, that a payment marked by
 * routes.pay registers the visit with a bank reference and a receipt PDF, and that a visit from a
 * paid appointment needs no gateway.
 */
package com.lanrano.aiimsgeneric.sysaVan;

import static com.lanrano.aiimsgeneric.Screens.text;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.Browser;
import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.appointment.OpdAppointmentTest;
import com.lanrano.aiimsgeneric.ccavGateway.activity.StatusActivity;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgorakhpur.R;

import his.AppointmentRoutes;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * A sysaVan visit to a unit with a fee: a transaction is opened and the gateway's page taken; only a paid visit is
 * registered, or one from an appointment whose fee was paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Browser.class)
public class SysaVanPaidVisitTest {
    @Rule
    public final Screens.His his = new Screens.His();

    /**
     * These fields are set by gatewayPage and read by backFromGateway and the tests, so
     * gatewayPage must run first in any test that uses them.
     */
    private AppointmentRoutes routes;
    private sysaVanDeptUnitList units;
    /**
     * Kept so the result is returned against the same intent the unit list started.
     */
    private ShadowActivity.IntentForResult toGateway;
    private WebViewActivity gateway;

    /** Asks a visit to Medicine (a fee of Rs 10) at the hospital and opens the gateway's page the screen starts. */
    private Browser gatewayPage() throws Exception {
        LocationManager locations = SysaVanMarkVisitTest.atHospital();
        routes = his.server.routes(AppointmentRoutes.class);
        // Holidays are cleared before the unit list is loaded.
        routes.holidays.clear();
        // The health id is set only on CR 999180000001, the patient logged in below by mobile
        // 9876543210.
        for (JSONObject p : his.server.patients) {
            if (p.getString("crno").equals("999180000001")) {
                p.put("ndhmHealthId", "ramesh.kumar@abdm");
            }
        }
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_sysavan_list).performClick();
        units = Screens.next(home, sysaVanDeptUnitList.class);
        waitFor(() -> units.progressBar.getVisibility() == View.GONE);
        units.findViewById(R.id.radio_NewDeptVist).performClick();
        // The new department visit shows three unit rows, and the Medicine row is picked by its
        // two-line name. If none matches, medicine stays null and the tariff read throws.
        waitFor(() -> units.recyclerView.getChildCount() == 3);
        View medicine = null;
        for (int i = 0; i < units.recyclerView.getChildCount(); i++) {
            View row = units.recyclerView.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_dept_name)).getText().toString().equals("Medicine\nUnit I")) {
                medicine = row;
            }
        }
        // The fee is shown with two decimals: 10 becomes "10.00" after the currency sign.
        assertEquals("\u20b9 10.00", ((TextView) medicine.findViewById(R.id.tv_dept_tariff)).getText().toString());
        medicine.performClick();
        askVisit(units, locations, "Cough for two weeks");

        // Other screens started for a result before (the permission request, this screen) are passed over.
        waitFor(() -> {
            // Each call pops one started-for-result intent, so earlier ones (or ones with no
            // component) are dropped until the WebViewActivity intent appears. Once toGateway is
            // set, the queue is no longer read.
            ShadowActivity.IntentForResult next = toGateway == null ? shadowOf(units).getNextStartedActivityForResult() : null;
            if (next != null && next.intent.getComponent() != null
                    && WebViewActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                toGateway = next;
            }
            return toGateway != null;
        });
        // The first transaction the server recorded must carry the txnNo sent as the "order_id"
        // extra.
        JSONObject txn = routes.transactions.get(0);
        assertEquals(txn.getString("txnNo"), toGateway.intent.getStringExtra("order_id"));
        // The gateway's key is fetched and its page (the stand-in's) posted the order and the amount under that key.
        gateway = (WebViewActivity) Screens.open(toGateway.intent);
        // The page is awaited through Browser.of, the shadow registered by @Config.
        waitFor(() -> Browser.of(gateway) != null);
        Browser page = Browser.of(gateway);
        // Passing page.page as the message shows the full HTML on failure; the amount appears
        // there as INR 10.00.
        assertTrue(page.page, page.page.contains("<h3>Order " + txn.getString("txnNo") + "</h3><p>Amount: INR 10.00</p>"));
        return page;
    }

    /** The patient at the hospital gives the visit's reason on the chosen row's dialog and submits it. */
    private static void askVisit(sysaVanDeptUnitList units, LocationManager locations, String reason) throws Exception {
        // The fix uses the same hospital coordinates as the other visit tests.
        SysaVanMarkVisitTest.fix(locations, 28.615995, 77.363115);
        waitFor(() -> units.reasonDialog != null && units.reasonDialog.isShowing());
        ((EditText) units.reasonDialog.findViewById(R.id.et_visit_reason)).setText(reason);
        units.reasonDialog.findViewById(R.id.btn_submit).performClick();
    }

    /** The visit request's answer dialog, after the loading one. */
    private static AlertDialog answer(sysaVanDeptUnitList units) throws Exception {
        // Three conditions are needed. The dialog must not be the reason dialog, and it must be an
        // AlertDialog. It must also not be a ProgressDialog, which is itself an AlertDialog, so
        // the loading dialog is skipped.
        waitFor(() -> ShadowDialog.getLatestDialog() != units.reasonDialog && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The gateway's screen closes and hands its result to the sysaVan screen that started it. */
    private void backFromGateway() {
        assertTrue(gateway.isFinishing());
        // receiveResult delivers the gateway's result code and intent to the unit list as its
        // onActivityResult; idling the main looper runs the work that posts.
        shadowOf(units).receiveResult(toGateway.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVisitFromAnAppointmentWhoseFeeWasPaidIsRegisteredWithoutPayingAgain() throws Exception {
        LocationManager locations = SysaVanMarkVisitTest.atHospital();
        his.server.routes(AppointmentRoutes.class).holidays.clear();
        // A paid booking for the infant patient is made before the card opens, so the appointment
        // list has exactly one row.
        PatientDrawerHomeActivity home = OpdAppointmentTest.infantHome(his.server);
        OpdAppointmentTest.paidBooking(his.server, home);
        home.findViewById(R.id.card_sysavan_list).performClick();
        sysaVanDeptUnitList units = Screens.next(home, sysaVanDeptUnitList.class);
        waitFor(() -> units.progressBar.getVisibility() == View.GONE);
        units.findViewById(R.id.radio_appt).performClick();
        // listType is checked too, so the single row is from the appointment list and not the new
        // visit list.
        waitFor(() -> units.listType.equals("AppointmenteVisit") && units.recyclerView.getChildCount() == 1);
        units.recyclerView.getChildAt(0).performClick();
        askVisit(units, locations, "Fever since last night");
        // No gateway step comes before this dialog: the visit is registered at once because the
        // appointment's fee was paid.
        assertEquals("sysaVan request for Aarav Singh (M/9 Mth ) for Medicine( Unit I ) in Room No: 5 with Queue No: 1",
                String.valueOf(shadowOf(answer(units)).getMessage()));
    }

    @Test
    public void aVisitWithAFeeGoesToTheGatewayAndIsNotRegisteredUnpaid() throws Exception {
        Browser page = gatewayPage();
        // The visit count before the gateway is kept to show that nothing is added after an unpaid
        // return.
        int visits = routes.visits.size();

        // The patient returns from the gateway's page without paying: its result page says so.
        page.follow("Return to the hospital");
        StatusActivity status = Screens.next(gateway, StatusActivity.class);
        JSONObject txn = routes.transactions.get(0);
        // The server records the transaction as Aborted under the patient's CR number.
        assertEquals("999180000001 Aborted", txn.getString("regNo") + " " + txn.getString("status"));
        assertEquals("Payment Failed", status.headerView.getText().toString());
        assertEquals("Order Id : " + txn.getString("txnNo"), status.orderIdView.getText().toString());
        assertEquals("Ramesh Kumar (999180000001)", status.fromView.getText().toString());
        backFromGateway();
        // The count is unchanged: the unpaid visit is not registered.
        assertEquals(visits, routes.visits.size());
        // The patient is left on the visit's dialog, with the unit and its fee.
        assertTrue(units.reasonDialog.isShowing());
        assertEquals("Medicine (Unit I)\n\u20b9 10.00",
                ((TextView) units.reasonDialog.findViewById(R.id.tv_dept_unit)).getText().toString());
    }

    @Test
    public void aVisitPaidAtTheGatewayIsRegisteredWithItsBankReferenceAndReceipt() throws Exception {
        Browser page = gatewayPage();
        String txnNo = routes.transactions.get(0).getString("txnNo");
        // Only the test's own call marks the payment made at the gateway.
        routes.pay(txnNo);
        page.follow("Return to the hospital");
        backFromGateway();
        // The bank reference is "BR" plus txnNo from its sixth character on: a txnNo of 12345678
        // would give BR678.
        assertEquals("BR" + txnNo.substring(5), shadowOf(gateway).getResultIntent().getStringExtra("bankrefno"));
        AlertDialog registered = answer(units);
        assertEquals("sysaVan request for Ramesh Kumar (M/45 Yr ) for Medicine( Unit I ) in Room No: 5 with Queue No: 1",
                String.valueOf(shadowOf(registered).getMessage()));

        // The history lists the paid visit first; its receipt is saved as a PDF and opened.
        registered.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The registered dialog's positive button opens the request history from the unit list.
        sysaVanRequestList history = Screens.next(units, sysaVanRequestList.class);
        waitFor(() -> history.sysaVanList.getChildCount() > 0);
        View visit = history.sysaVanList.getChildAt(0);
        assertEquals("Confirmed", text(visit, R.id.reqstatus));
        visit.findViewById(R.id.btnevisitpdf).performClick();
        Intent viewer = Screens.waitForNext(history);
        assertEquals(ViewPdfLabReportActivity.class.getName(), viewer.getComponent().getClassName());
        String pdf = new String(Files.readAllBytes(new File(viewer.getStringExtra("imagepath")).toPath()), "ISO-8859-1");
        // The saved receipt must start as a PDF and name both the amount paid and the same bank
        // reference.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Amount paid: Rs 10.00") && pdf.contains("Bank reference: BR" + txnNo.substring(5)));
    }
}

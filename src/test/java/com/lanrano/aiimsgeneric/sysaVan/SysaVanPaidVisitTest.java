package com.lanrano.aiimsgeneric.sysaVan;

import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgorakhpur.R;

import his.AppointmentRoutes;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A sysaVan visit to a unit with a fee: a transaction is opened and the gateway taken; unpaid, no visit is registered. */
@RunWith(RobolectricTestRunner.class)
public class SysaVanPaidVisitTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void aVisitWithAFeeGoesToTheGatewayAndIsNotRegisteredUnpaid() throws Exception {
        LocationManager locations = SysaVanMarkVisitTest.atHospital();
        AppointmentRoutes routes = his.server.routes(AppointmentRoutes.class);
        routes.holidays.clear();
        for (JSONObject p : his.server.patients) {
            if (p.getString("crno").equals("999180000001")) {
                p.put("ndhmHealthId", "ramesh.kumar@abdm");
            }
        }
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.card_sysavan_list).performClick();
        sysaVanDeptUnitList units = Screens.next(home, sysaVanDeptUnitList.class);
        waitFor(() -> units.progressBar.getVisibility() == View.GONE);
        units.findViewById(R.id.radio_NewDeptVist).performClick();
        waitFor(() -> units.recyclerView.getChildCount() == 3);
        View medicine = null;
        for (int i = 0; i < units.recyclerView.getChildCount(); i++) {
            View row = units.recyclerView.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_dept_name)).getText().toString().equals("Medicine\nUnit I")) {
                medicine = row;
            }
        }
        assertEquals("\u20b9 10.00", ((TextView) medicine.findViewById(R.id.tv_dept_tariff)).getText().toString());
        medicine.performClick();
        SysaVanMarkVisitTest.fix(locations, 28.615995, 77.363115);
        waitFor(() -> units.reasonDialog != null && units.reasonDialog.isShowing());
        int visits = routes.visits.size();
        ((EditText) units.reasonDialog.findViewById(R.id.et_visit_reason)).setText("Cough for two weeks");
        units.reasonDialog.findViewById(R.id.btn_submit).performClick();

        ShadowActivity.IntentForResult[] gateway = new ShadowActivity.IntentForResult[1];
        // Other screens started for a result before (the permission request, this screen) are passed over.
        waitFor(() -> {
            ShadowActivity.IntentForResult next = gateway[0] == null ? shadowOf(units).getNextStartedActivityForResult() : null;
            if (next != null && next.intent.getComponent() != null
                    && WebViewActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                gateway[0] = next;
            }
            return gateway[0] != null;
        });
        JSONObject txn = routes.transactions.get(0);
        assertEquals(txn.getString("txnNo"), gateway[0].intent.getStringExtra("order_id"));
        assertEquals("10.00", gateway[0].intent.getStringExtra("amount"));

        // The gateway's pages are outside: the patient comes back without paying.
        shadowOf(units).receiveResult(gateway[0].intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("999180000001 Initiated", txn.getString("regNo") + " " + txn.getString("status"));
        assertEquals(visits, routes.visits.size());
        // The patient is left on the visit's dialog, with the unit and its fee.
        assertTrue(units.reasonDialog.isShowing());
        assertEquals("Medicine (Unit I)\n\u20b9 10.00",
                ((TextView) units.reasonDialog.findViewById(R.id.tv_dept_unit)).getText().toString());
    }
}

/*
 * One object handles both outcomes of the bill-list Volley request and writes only to the Billing
 * screen it was built with. On success it hides the progress card, repairs the text encoding,
 * parses the JSON and branches on Status. For "1" it turns each Pat_details entry into a
 * BillingItem, sorts the items by service and installs a new BillingListAdapter over the OPD rows.
 * Volley delivers both callbacks on the main thread, so the screen's views are updated directly.
 */
package app.billing.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.billing.Billing;

import app.util.ErrorHandler;

import java.nio.charset.Charset;

import org.json.JSONObject;

/**
 * Handles the bill-list request for a Billing screen. It sorts rows into the screen's ipdBills and
 * opdBills and shows only the OPD list.
 */
public final class BillListCallback implements Response.Listener, Response.ErrorListener {
    /**
     * The screen whose cards, lists and adapter both callbacks update; it is set once in the
     * constructor.
     */
    public final Billing screen;

    @Override
    public final void onErrorResponse(VolleyError error) {
        // A failed request shows the no-record card and hides the progress card, so the screen
        // never stays in its loading state.
        screen.noRecordCard.setVisibility(View.VISIBLE);
        this.screen.progressCard.setVisibility(View.GONE);
        error.printStackTrace();
        // ErrorHandler receives the screen as its context, together with the Volley error.
        ErrorHandler.showError(this.screen, error);
    }

    @Override
    public final void onResponse(Object o) {
        // The cast expects a String body; any other type throws ClassCastException outside the
        // try, before the progress card is hidden.
        String response = (String) o;
        System.out.println("GetTestList---------->"+response);

        (this.screen.progressCard).setVisibility(View.GONE);

        // Both charset names are ones every Java platform must support, so these lookups do not
        // throw.
        Charset isoLatin = Charset.forName("ISO-8859-1");
        Charset utf8 = Charset.forName("UTF-8");

        try {
            // Each char becomes one ISO-8859-1 byte, and the bytes are then decoded as UTF-8. This
            // turns UTF-8 text that was read as Latin-1 back into the right characters.
            String encodedResponse = new String(response.getBytes(isoLatin), utf8);
            encodedResponse = new String(response.getBytes(isoLatin), utf8);
            // Text that is not valid JSON throws JSONException here and goes to the catch.
            JSONObject json = new JSONObject(encodedResponse);

            // A missing "Status" key throws here and lands in the catch, which shows the no-record
            // card.
            String statusValue = json.getString("Status");
            if (statusValue.equalsIgnoreCase("1")) {
                // Rows are appended to ipdBills and opdBills, which are not cleared here. A second
                // response adds to what is already listed.
                this.screen.bills = json.getJSONArray("Pat_details");
                int val;
                int list = 0;
                for(val = this.screen.bills.length(); list < val;++list) {
                    // A Pat_details element that is not an object throws here and stops the loop,
                    // keeping the rows already added.
                    JSONObject patient = this.screen.bills.getJSONObject(list);
                    String reqno = "NA";
                    // Each field falls back to "NA" when its key is missing, so one absent field
                    // never drops the row.
                    try{reqno = patient.getString("REQUESTNO");}catch(Exception e){}
                    String reqdate = "NA";
                    try{reqdate = patient.getString("REQUESTDATE");}catch(Exception e){}
                    // These fields are read but not shown in the list.
                    try{patient.getString("CHARGETYPE");}catch(Exception e){}
                    try{patient.getString("SBLNUM_BSERVICE_ID");}catch(Exception e){}
                    try{patient.getString("SBLNUM_SERVICE_ID");}catch(Exception e){}
                    try{patient.getString("HASTR_ADM_NO");}catch(Exception e){}
                    try{patient.getString("HBLNUM_PATACCOUNT_NO");}catch(Exception e){}
                    String hospservice = "NA";
                    try{hospservice = patient.getString("HOSPITAL_SERVICE");}catch(Exception e){}
                    String request = "NA";
                    try{request = patient.getString("REQUEST");}catch(Exception e){}
                    String deptname = "NA";
                    try{deptname = patient.getString("DEPT_NAME");}catch(Exception e){}
                    String totamt = "NA";
                    try{totamt = patient.getString("TOT_AMT");}catch(Exception e){}
                    String catnamt = "NA";
                    try{catnamt = patient.getString("CAT_NAME");}catch(Exception e){}
                    String hiddeval = "NA";
                    try{hiddeval = patient.getString("HIDDEN_VALUE");}catch(Exception e){}

                    // Only rows whose HOSPITAL_SERVICE is "IPD", in any case, go to ipdBills.
                    // Everything else goes to opdBills, including "NA".
                    if(hospservice.equalsIgnoreCase("IPD")){
                        this.screen.ipdBills.add(new BillingItem(reqno , reqdate , hospservice , request , deptname , totamt , catnamt,hiddeval));
                    }
                    else{
                        this.screen.opdBills.add(new BillingItem(reqno , reqdate , hospservice , request , deptname , totamt , catnamt,hiddeval));
                    }
                }

                // View type 0 selects the bill card layout, whose button opens tariff billing.
                BillingListAdapter adapter = screen.billingAdapter = new BillingListAdapter( 0,screen,screen.opdBills);
                screen.billingList.setAdapter(adapter);

                // This check looks at opdBills alone. A response with only IPD rows still shows
                // the no-record card.
                if(screen.opdBills.isEmpty()){
                    screen.noRecordCard.setVisibility(View.VISIBLE);
                    screen.billingList.setVisibility(View.GONE);
                }
                return;
            } else if (statusValue.equalsIgnoreCase("0")) {
                // Status "0" shows the no-record card and leaves the list and its adapter
                // untouched.
                this.screen.noRecordCard.setVisibility(View.VISIBLE);
                return;
            }

            // Any Status other than "1" or "0" ends here with a short toast.
            Toast.makeText(this.screen, "Error", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Parse failures also show the no-record card. The progress card was already hidden
            // above.
            this.screen.noRecordCard.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

	/**
	 * Binds both callbacks to one screen. The screen is not checked for null, so a null screen
	 * fails on the first callback.
	 */
	public BillListCallback(Billing screen) {
		this.screen = screen;
	}
}

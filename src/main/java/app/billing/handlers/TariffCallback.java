/*
 * Serves as both success and error listener for a TariffBilling screen's tariff-details call, and
 * errors are logged and handed to ErrorHandler whatever the kind. A successful reply is decoded
 * again and parsed. Each "Pat_details" row becomes a TariffDetailsModel appended to the screen's
 * tariffItems, and its tariff id is appended to the screen's tariffIds. The filled list is then
 * shown through a ReportListAdapter; other statuses show a no-record card or a toast instead.
 */
package app.billing.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.billing.TariffBilling;

import app.util.ErrorHandler;
import app.labreport.ReportListAdapter;

import java.nio.charset.Charset;

import org.json.JSONObject;

public final class TariffCallback implements Response.ErrorListener, Response.Listener {
    /**
     * Read only by onErrorResponse, where every value leads to the same handling; onResponse
     * ignores it.
     */
    public final int kind;
    public final TariffBilling activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 0:
                error.printStackTrace();
                ErrorHandler.showError(activity, error);
                break;
            case 2:
                error.printStackTrace();
                ErrorHandler.showError(activity, error);
                break;
            case 3:
                error.printStackTrace();
                ErrorHandler.showError(activity, error);
                break;
            default:
                error.printStackTrace();
                ErrorHandler.showError(activity, error);
                break;
        }

    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        // tariffIds and tariffItems live on the activity and are appended to but never cleared
        // here, so they collect rows from every successful reply.
        StringBuilder ids = activity.tariffIds;

        // The progress card is hidden before parsing, so it disappears even when parsing fails and
        // nothing else is shown.
        System.out.println("GetTariffDetails---------->" + response);

        (activity.progressCard).setVisibility(View.GONE);

        Charset isoLatin = Charset.forName("ISO-8859-1");
        Charset utf8 = Charset.forName("UTF-8");

        try {
            // Turns UTF-8 bytes that were read as ISO-8859-1 back into the right characters. For
            // example, "é" arriving as "Ã©" encodes to bytes C3 A9, which UTF-8 decodes to "é";
            // plain ASCII passes through unchanged.
            String encodedResponse = new String(response.getBytes(isoLatin), utf8);
            JSONObject json = new JSONObject(encodedResponse);
            String statusValue = json.getString("Status");
            if (statusValue.equalsIgnoreCase("1")) {
                this.activity.tariffs = json.getJSONArray("Pat_details");
                int val;
                int list = 0;
                // val is fixed to the array length before the first pass, and list is the row
                // index.
                for (val = this.activity.tariffs.length(); list < val; ++list) {
                    JSONObject patient = this.activity.tariffs.getJSONObject(list);
                    String hblnumtariffid = "NA";

                    // Tariff ids are collected into one "@"-separated string.
                    try {
                        hblnumtariffid = patient.getString("HBLNUM_TARIFF_ID");
                        // An id is appended only when it was read and is not "NA". For rows "101"
                        // then "205", ids becomes "101@205", with no "@" before the first id.
                        if (!hblnumtariffid.equals("NA")) {
                            if (ids.length() > 0) ids.append("@");
                            ids.append(hblnumtariffid);
                        }
                    } catch (Exception e) {

                    }

                    // Each remaining field falls back to "NA" when its key is missing, so the row
                    // is still added with placeholders.
                    String gstr_tarrifID = "NA";
                    try {
                        gstr_tarrifID = patient.getString("GSTR_TARIFF_ID");
                    } catch (Exception e) {
                    }
                    String tarrif_ID = "NA";
                    try {
                        tarrif_ID = patient.getString("TARIFF_NAME");
                    } catch (Exception e) {
                    }
                    String group_id = "NA";
                    try {
                        group_id = patient.getString("GROUP_NAME");
                    } catch (Exception e) {
                    }
                    String req_qty = "NA";
                    try {
                        req_qty = patient.getString("REQ_QTY");
                    } catch (Exception e) {
                    }
                    String tariffrate = "NA";
                    try {
                        tariffrate = patient.getString("HBLNUM_TARIFF_RATE");
                    } catch (Exception e) {
                    }
                    String puk = "NA";
                    try {
                        puk = patient.getString("HRGNUM_PUK");
                    } catch (Exception e) {
                    }
                    String tot_net_cost = "NA";
                    try {
                        tot_net_cost = patient.getString("TOT_NET_COST");
                    } catch (Exception e) {
                    }
                    String sblnum_serv_id = "NA";
                    try {
                        sblnum_serv_id = patient.getString("SBLNUM_SERVICE_ID");
                    } catch (Exception e) {
                    }
                    String payable_amount = "NA";
                    try {
                        payable_amount = patient.getString("PAYABLE_AMT");
                    } catch (Exception e) {
                    }
                    String consumable_charge = "NA";
                    try {
                        consumable_charge = patient.getString("CONSUMABLE_CHARGE");
                    } catch (Exception e) {
                    }
                    String amt = "NA";
                    try {
                        amt = patient.getString("AMTPAIDBYPAT");
                    } catch (Exception e) {
                    }

                    // The row is added even when HBLNUM_TARIFF_ID was missing, so tariffItems can
                    // hold more rows than tariffIds has ids.
                    this.activity.tariffItems.add(new TariffDetailsModel(hblnumtariffid, gstr_tarrifID, tarrif_ID, group_id, req_qty, tariffrate, puk, tot_net_cost, sblnum_serv_id, payable_amount, consumable_charge, amt));
                }

                // A new adapter is built over the whole tariffItems list once the loop ends.
                ReportListAdapter adapter = new ReportListAdapter(activity, this.activity.tariffItems, activity);
                (activity.tariffList).setAdapter(adapter);
            } else if (statusValue.equalsIgnoreCase("0")) {
                // "0" means no records: the card is shown and the list is left as it was.
                this.activity.noRecordCard.setVisibility(View.VISIBLE);
            } else {
                // Any status other than "1" or "0" only shows a short "Error" toast.
                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Bad JSON or a missing "Status" key lands here and is only logged.
            e.printStackTrace();
        }
    }


    public TariffCallback(TariffBilling activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}

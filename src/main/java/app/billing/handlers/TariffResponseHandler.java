/*
 * Receives the Volley reply for a request's tariff list and fills the TariffDetails screen with
 * it. onResponse hides the progress view and decodes the reply, then checks Status. It stores the
 * Pat_details array on the activity, appends one TariffDetailsModel per entry to the activity's
 * tariffItems, and binds a CrTariffListAdapter to the tariff list. Along the way it joins each
 * real tariff id into the activity's selectionBuilder with "@". onErrorResponse logs the error and
 * passes it to ErrorHandler.
 */
package app.billing.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.billing.TariffDetails;

import app.clinic.ui.CrTariffListAdapter;
import app.util.ErrorHandler;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * classOrdinal only picks a branch in onErrorResponse, and all three branches do the same thing;
 * onResponse does not read it.
 */
public final class TariffResponseHandler implements Response.Listener, Response.ErrorListener {

    public final int classOrdinal;
    public final TariffDetails tariffDetails;

    public TariffResponseHandler(TariffDetails tariffDetails, int classOrdinal) {
        this.classOrdinal = classOrdinal;
        this.tariffDetails = tariffDetails;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        switch (this.classOrdinal) {
            case 1: {
                int defaultValue = TariffDetails.DEFAULT_INT;
                TariffDetails activity = this.tariffDetails;
                requestError.printStackTrace();
                ErrorHandler.handleError(activity, requestError);
                return;
            }
            case 2: {
                int defaultValue = TariffDetails.DEFAULT_INT;
                TariffDetails activity = this.tariffDetails;
                requestError.printStackTrace();
                ErrorHandler.handleError(activity, requestError);
                return;
            }
            default: {
                int defaultValue = TariffDetails.DEFAULT_INT;
                TariffDetails activity = this.tariffDetails;
                requestError.printStackTrace();
                ErrorHandler.handleError(activity, requestError);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Volley hands over the body as an Object. The cast runs outside the try blocks, so a
        // non-String reply throws here.
        String responseText = (String) response;

        TariffDetails tariffDetails = this.tariffDetails;
        // selectionBuilder belongs to the activity and is not cleared here, so ids from a second
        // reply are appended after those of the first.
        StringBuilder sb = tariffDetails.selectionBuilder;
        // 8 is View.GONE. The spinner is hidden before parsing, so it also disappears when parsing
        // fails.
        tariffDetails.progressView.setVisibility(8);
        try {
            // Re-decode the ISO-8859-1 response text as UTF-8
            new String(responseText.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            // Turning the text back into ISO-8859-1 bytes gives the body's raw bytes one to one,
            // and those are then read as UTF-8. For example, the bytes C3 A9 first appear as two
            // characters "Ã©" and become a single "é".
            String decoded = new String(responseText.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            JSONObject responseObject = new JSONObject(decoded);
            // Status "1" means data and "0" shows the no-record card (0 is View.VISIBLE). Any
            // other value shows an Error toast. A missing Status or non-JSON text is only logged,
            // and then neither message appears.
            String status = responseObject.getString("Status");
            if (!status.equalsIgnoreCase("1")) {
                if (status.equalsIgnoreCase("0")) {
                    tariffDetails.noRecordCard.setVisibility(0);
                    return;
                }
                Toast.makeText(tariffDetails, "Error", Toast.LENGTH_SHORT).show();
                return;
            }
            // The array is kept on the activity, and the loop below reads it back from there.
            tariffDetails.tariffArray = responseObject.getJSONArray("Pat_details");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // An entry that is not a JSON object throws out of the whole loop. Rows added before
            // it stay in tariffItems, but no adapter is set.
            for (int i = 0; i < tariffDetails.tariffArray.length(); i++) {
                ArrayList items = tariffDetails.tariffItems;
                JSONObject tariffObject = tariffDetails.tariffArray.getJSONObject(i);
                String tariffId;
                try {
                    // Only ids other than "NA" go into selectionBuilder, with "@" between them;
                    // ids 12, NA, 15 give "12@15".
                    tariffId = tariffObject.getString("HBLNUM_TARIFF_ID");
                    if (!tariffId.equals("NA")) {
                        if (sb.length() > 0) {
                            sb.append("@");
                        }
                        sb.append(tariffId);
                    }
                } catch (Exception ignored) {
                    // A missing id is stored as "NA" and so is left out of selectionBuilder.
                    tariffId = "NA";
                }
                // Every other field also falls back to "NA" when its key is missing, so one absent
                // key never drops the row.
                String gstrTariffId = "NA";
                try {
                    gstrTariffId = tariffObject.getString("GSTR_TARIFF_ID");
                } catch (Exception ignored) {
                }
                String tariffName = "NA";
                try {
                    tariffName = tariffObject.getString("TARIFF_NAME");
                } catch (Exception ignored) {
                }
                String groupName = "NA";
                try {
                    groupName = tariffObject.getString("GROUP_NAME");
                } catch (Exception ignored) {
                }
                String reqQty = "NA";
                try {
                    reqQty = tariffObject.getString("REQ_QTY");
                } catch (Exception ignored) {
                }
                String tariffRate = "NA";
                try {
                    tariffRate = tariffObject.getString("HBLNUM_TARIFF_RATE");
                } catch (Exception ignored) {
                }
                String hrgNumPuk = "NA";
                try {
                    hrgNumPuk = tariffObject.getString("HRGNUM_PUK");
                } catch (Exception ignored) {
                }
                String totNetCost = "NA";
                try {
                    totNetCost = tariffObject.getString("TOT_NET_COST");
                } catch (Exception ignored) {
                }
                String serviceId = "NA";
                try {
                    serviceId = tariffObject.getString("SBLNUM_SERVICE_ID");
                } catch (Exception ignored) {
                }
                String payableAmt = "NA";
                try {
                    payableAmt = tariffObject.getString("PAYABLE_AMT");
                } catch (Exception ignored) {
                }
                String consumableCharge = "NA";
                try {
                    consumableCharge = tariffObject.getString("CONSUMABLE_CHARGE");
                } catch (Exception ignored) {
                }
                String amtPaidByPat = "NA";
                try {
                    amtPaidByPat = tariffObject.getString("AMTPAIDBYPAT");
                } catch (Exception ignored) {
                }
                items.add(new TariffDetailsModel(tariffId, gstrTariffId, tariffName, groupName, reqQty, tariffRate, hrgNumPuk, totNetCost, serviceId, payableAmt, consumableCharge, amtPaidByPat));
            }

            // The adapter is set only after all entries are parsed, so the whole list appears at
            // once.
            CrTariffListAdapter crTariffListAdapter = new CrTariffListAdapter(1, tariffDetails, tariffDetails.tariffItems);
            tariffDetails.tariffList.setAdapter(crTariffListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Receives the Volley reply for a patient's test bill list and fills the TestBilling screen with
 * it. onResponse prints the raw reply, hides the progress view, decodes the reply and checks
 * Status. It then stores Pat_details on the activity, adds one BillingItem per entry to billItems
 * and binds a BillingListAdapter to the billing list. A network error, a Status other than "1" and
 * a parse failure each show the no-record card.
 */
package app.billing.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.billing.TestBilling;

import app.util.ErrorHandler;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class TestListResponseHandler implements Response.Listener, Response.ErrorListener {

    public final TestBilling testBilling;

    public TestListResponseHandler(TestBilling testBilling) {
        this.testBilling = testBilling;
    }

    /**
     * The no-record card is shown before ErrorHandler runs, so a failed request does not leave the
     * screen blank.
     */
    @Override
    public final void onErrorResponse(VolleyError requestError) {
        TestBilling testBilling = this.testBilling;
        testBilling.noRecordCard.setVisibility(0);
        requestError.printStackTrace();
        ErrorHandler.handleError(testBilling, requestError);
    }

    @Override
    public final void onResponse(Object response) {
        String responseText = (String) response;
        int i = TestBilling.DEFAULT_INT;
        TestBilling testBilling = this.testBilling;

        System.out.println("GetTestList---------->" + responseText);
        testBilling.progressView.setVisibility(8);

        try {
            // Re-decode the ISO-8859-1 response text as UTF-8
            new String(responseText.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            // The text is read back into raw bytes through ISO-8859-1, which maps each character
            // to one byte, and the bytes are then decoded as UTF-8 so that multi-byte characters
            // come out whole.
            JSONObject responseObject = new JSONObject(new String(responseText.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            String status = responseObject.getString("Status");
            // Status "0" and any other non-"1" value both show the no-record card; only the other
            // values also show an Error toast.
            if (!status.equalsIgnoreCase("1")) {
                if (status.equalsIgnoreCase("0")) {
                    testBilling.noRecordCard.setVisibility(0);
                    return;
                }
                testBilling.noRecordCard.setVisibility(0);
                Toast.makeText(testBilling, "Error", Toast.LENGTH_SHORT).show();
                return;
            }
            // bills is kept on the activity, and the loop below reads it back from there.
            testBilling.bills = responseObject.getJSONArray("Pat_details");
        } catch (Exception e) {
            testBilling.noRecordCard.setVisibility(0);
            e.printStackTrace();
            return;
        }

        try {
            // An entry that is not a JSON object ends the whole loop. Rows already added stay in
            // billItems, no adapter is set and the no-record card is shown.
            for (int index = 0; index < testBilling.bills.length(); index++) {
                JSONObject bill = testBilling.bills.getJSONObject(index);
                String requestNo = "NA";
                try {
                    requestNo = bill.getString("REQUESTNO");
                } catch (Exception ignored) {
                }
                String requestDate = "NA";
                try {
                    requestDate = bill.getString("REQUESTDATE");
                } catch (Exception ignored) {
                }
                try {
                    bill.getString("CHARGETYPE");
                } catch (Exception ignored) {
                }
                try {
                    bill.getString("SBLNUM_BSERVICE_ID");
                } catch (Exception ignored) {
                }
                try {
                    bill.getString("SBLNUM_SERVICE_ID");
                } catch (Exception ignored) {
                }
                try {
                    bill.getString("HASTR_ADM_NO");
                } catch (Exception ignored) {
                }
                try {
                    bill.getString("HBLNUM_PATACCOUNT_NO");
                } catch (Exception ignored) {
                }
                // Each field passed to BillingItem falls back to "NA" when its key is missing, so
                // an entry is never skipped for lacking one.
                String hospitalService;
                try {
                    hospitalService = bill.getString("HOSPITAL_SERVICE");
                } catch (Exception ignored) {
                    hospitalService = "NA";
                }
                String request = "NA";
                try {
                    request = bill.getString("REQUEST");
                } catch (Exception ignored) {
                }
                String deptName = "NA";
                try {
                    deptName = bill.getString("DEPT_NAME");
                } catch (Exception ignored) {
                }
                String totAmt = "NA";
                try {
                    totAmt = bill.getString("TOT_AMT");
                } catch (Exception ignored) {
                }
                String catName = "NA";
                try {
                    catName = bill.getString("CAT_NAME");
                } catch (Exception ignored) {
                }
                String hiddenValue = "NA";
                try {
                    hiddenValue = bill.getString("HIDDEN_VALUE");
                } catch (Exception ignored) {
                }
                // The arguments go by position: request number, date, hospital service, request,
                // department, total amount, category and hidden value. RequestItemClickListener
                // later reads an item's requestNo, totalAmount and hiddenValue.
                testBilling.billItems.add(new BillingItem(requestNo, requestDate, hospitalService, request, deptName, totAmt, catName, hiddenValue));
            }
            // Each successful reply builds a new adapter over the activity's billItems list.
            testBilling.billingList.setAdapter(new BillingListAdapter(1, testBilling, testBilling.billItems));
        } catch (Exception e) {
            testBilling.noRecordCard.setVisibility(0);
            e.printStackTrace();
        }
    }
}

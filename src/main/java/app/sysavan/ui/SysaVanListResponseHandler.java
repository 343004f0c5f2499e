/*
 * Handles the Volley reply to the e-visit list request by filling the fields of a
 * sysaVanRequestList. A successful body is re-decoded, checked for the "puk" and "evisits" keys,
 * and turned into one SysaVanRequestItem per entry in the array. The items are then shown through
 * a RequestAdapter on the activity's RecyclerView. An empty array, a parse failure or a network
 * error all hide the progress card and show the no-record text instead.
 */
package app.sysavan.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ErrorHandler;

public final class SysaVanListResponseHandler implements Response.Listener, Response.ErrorListener {
    public final sysaVanRequestList activity;

    public SysaVanListResponseHandler(sysaVanRequestList activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object responseData) {
        String response = (String) responseData;
        sysaVanRequestList activity = this.activity;

        // The progress card is hidden before parsing, so it stays hidden on every path, including
        // the exception handlers.
        activity.progressCard.setVisibility(View.GONE);

        try {
            // The body arrives as ISO-8859-1; decode it again as UTF-8
            String responseUtf8 = new String(response.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            JSONObject jobj = new JSONObject(responseUtf8);

            // getString throws JSONException when a key is absent, so these calls only check that
            // both keys exist. A body without "puk" goes straight to the no-record catch block.
            jobj.getString("puk");
            jobj.getString("evisits");
            activity.requests = jobj.getJSONArray("evisits");

            // An empty "evisits" array leaves the list hidden and returns before an adapter is
            // created.
            if (activity.requests.length() == 0) {
                activity.sysaVanList.setVisibility(View.GONE);
                activity.progressCard.setVisibility(View.GONE);
                activity.noRecordText.setVisibility(View.VISIBLE);
                return;
            }

            // Each field falls back to "NA" when it is absent or unreadable, so one incomplete
            // record never drops the others. The fourteen values are passed to SysaVanRequestItem
            // by position. For example, DEPT_CODE becomes the third argument and UNIT_CODE the
            // fourth.
            for (int i = 0; i < activity.requests.length(); i++) {
                JSONObject obj = activity.requests.getJSONObject(i);

                String mDept = "NA";
                try { mDept = obj.getString("DEPT_NAME"); } catch (Exception ignored) {}
                String mUnit = "NA";
                try { mUnit = obj.getString("UNIT_NAME"); } catch (Exception ignored) {}
                String mHospCode = "NA";
                try { mHospCode = obj.getString("DEPT_CODE"); } catch (Exception ignored) {}
                String mMobile = "NA";
                try { mMobile = obj.getString("UNIT_CODE"); } catch (Exception ignored) {}
                String mCRNo = "NA";
                try { mCRNo = obj.getString("UNIQUE_SYSAVAN_NO"); } catch (Exception ignored) {}
                String status = "NA";
                try { status = obj.getString("STATUS"); } catch (Exception ignored) {}
                String dateTime = "NA";
                try { dateTime = obj.getString("VISIT_REQUEST_DATE"); } catch (Exception ignored) {}
                String requestDuration = "NA";
                try { requestDuration = obj.getString("VISIT_REASON"); } catch (Exception ignored) {}
                String ispaid = "NA";
                try { ispaid = obj.getString("IS_PAID"); } catch (Exception ignored) {}
                String tarrifid = "NA";
                try { tarrifid = obj.getString("TARIFF_ID"); } catch (Exception ignored) {}
                String amount = "NA";
                try { amount = obj.getString("CHARGES"); } catch (Exception ignored) {}
                String paymentrefno = "NA";
                try { paymentrefno = obj.getString("PAYMENT_REF_NO"); } catch (Exception ignored) {}
                String roomNo = "NA";
                try { roomNo = obj.getString("ROOM_NO"); } catch (Exception ignored) {}
                String queueNo = "NA";
                try { queueNo = obj.getString("QUEUE_NO"); } catch (Exception ignored) {}

                SysaVanRequestItem item = new SysaVanRequestItem(mDept, mUnit, mHospCode, mMobile,
                        mCRNo, status, dateTime, requestDuration, ispaid, tarrifid, amount, paymentrefno, roomNo, queueNo);
                activity.items.add(item);
            }

            // The adapter and layout manager are attached only after the loop, so the list is
            // bound once with every parsed item.
            activity.locationChecker = new RequestAdapter(activity, activity.items, activity);
            activity.sysaVanList.setLayoutManager(new LinearLayoutManager(activity));
            activity.sysaVanList.setAdapter(activity.locationChecker);

        } catch (JSONException e1) {
            activity.progressCard.setVisibility(View.GONE);
            activity.noRecordText.setVisibility(View.VISIBLE);
            e1.printStackTrace();
        } catch (Exception e) {
            activity.progressCard.setVisibility(View.GONE);
            activity.noRecordText.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        sysaVanRequestList activity = this.activity;

        error.printStackTrace();
        activity.progressCard.setVisibility(View.GONE);
        activity.noRecordText.setVisibility(View.VISIBLE);
        ErrorHandler.handle(activity, error);
    }
}

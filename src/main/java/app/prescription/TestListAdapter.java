/*
 * Binds a JSONArray of prescription entries to card rows with a remove button, one entry kind per
 * adapter chosen by viewType. Each kind reads its own name and code keys from the entry object:
 * test_name/test_code (the keys TestAddListener writes), cf_Name/cf_Code, or
 * diagnosisName/diagnosisCode (the keys DiagnosisAddListener writes). Rows alternate blue and
 * yellow, and each remove button gets an ActionClickListener with the row position, entry code and
 * an action number for the kind.
 */
package app.prescription;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.ActionClickListener;

import com.lanrano.aiimsgorakhpur.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import recycler.BaseReportAdapter;
import recycler.RecyclerViewHolderBase;

// viewType 0 shows tests, 1 chief complaints, anything else diagnoses
public final class TestListAdapter extends BaseReportAdapter {
    public final Context context;
    /**
     * The array is read on each count and bind rather than copied, so appends made to it elsewhere
     * appear once the list is refreshed.
     */
    public final JSONArray items;
    public final Object source;
    /**
     * Fixed at construction; it, not the per-position view type, decides the holder class and keys
     * for every row.
     */
    public final int viewType;

    public TestListAdapter(Context context, JSONArray items,DiagnosisCallback callback,int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
        this.source = callback;
    }

    /**
     * The viewType parameter is ignored in favour of the field, and all three branches inflate the
     * same card layout, differing only in the holder class; that class must match the cast in
     * onBindViewHolder for the same field value.
     */
    @Override
    public final RecyclerViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        Context context = this.context;
        Context context1 = context;
        switch(this.viewType){
            case 0:
                    View v4 = LayoutInflater.from(context1).inflate(R.layout.cardview_rv_layout, parent, false);
                    TestViewHolder complaintViewHolder = new TestViewHolder(v4);
                    complaintViewHolder.titleText = v4.findViewById(R.id.rv3TextView);
                    complaintViewHolder.removeButton = v4.findViewById(R.id.crossButton);
                    complaintViewHolder.cardView = v4.findViewById(R.id.CvRvLayout);
                    return complaintViewHolder;
            case 1:
                View v2 = LayoutInflater.from(context1).inflate(R.layout.cardview_rv_layout, parent, false);
                ComplaintViewHolder complaintViewHolder1 = new ComplaintViewHolder(v2);
                complaintViewHolder1.titleText = v2.findViewById(R.id.rv3TextView);
                complaintViewHolder1.removeButton = v2.findViewById(R.id.crossButton);
                complaintViewHolder1.cardView = v2.findViewById(R.id.CvRvLayout);
                return complaintViewHolder1;
            default:
                View v1 = LayoutInflater.from(context1).inflate(R.layout.cardview_rv_layout, parent, false);
                DiagnosisViewHolder diagnosisViewHolder = new DiagnosisViewHolder(v1);
                diagnosisViewHolder.titleText = v1.findViewById(R.id.rv3TextView);
                diagnosisViewHolder.removeButton = v1.findViewById(R.id.crossButton);
                diagnosisViewHolder.cardView = v1.findViewById(R.id.CvRvLayout);
                return diagnosisViewHolder;
        }


    }

    /**
     * Every kind counts one row per array element, e.g. an array of three diagnoses gives three
     * rows.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType){
            case 0:
                return this.items.length();
            case 1:
                return this.items.length();
            default:
                return this.items.length();
        }

    }


    /**
     * For every kind, getString throws if the name or code key is missing and getJSONObject throws
     * if the element is not an object; the exception is printed and the row is returned unbound,
     * keeping whatever the holder showed before.
     */
    @Override
    public final void onBindViewHolder(RecyclerViewHolderBase vh, int position) {
        Context context1 = this.context;
        Context context = context1;
        JSONArray list = this.items;

        switch(this.viewType){
            case 0:
                TestViewHolder testViewHolder = (TestViewHolder) vh;
                try {
                    JSONObject item = list.getJSONObject(position);
                    String str = item.getString("test_name");
                    String key = item.getString("test_code");
                    testViewHolder.titleText.setText(str);
                    // Even positions are blue and odd ones yellow, so rows 0, 1, 2 read blue,
                    // yellow, blue.
                    int bgColor = (position % 2 == 0) ? context.getResources().getColor(R.color.blue): context.getResources().getColor(R.color.yellow);
                    testViewHolder.cardView.setCardBackgroundColor(bgColor);
                    testViewHolder.titleText.setTextColor(Color.WHITE);
                    // The listener receives the bind-time position and test code along with action
                    // number 2; the complaint and diagnosis branches pass 3 and 4 to the same
                    // listener class.
                    testViewHolder.removeButton.setOnClickListener(new ActionClickListener(this, position, key, 2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                ComplaintViewHolder complaintViewHolder = (ComplaintViewHolder) vh;
                try {
                    JSONObject item = list.getJSONObject(position);
                    // Chief-complaint entries must carry cf_Name and cf_Code with this
                    // capitalisation.
                    String str = item.getString("cf_Name");
                    String key = item.getString("cf_Code");
                    complaintViewHolder.titleText.setText(str);
                    int bgColor = (position % 2 == 0) ? context.getResources().getColor(R.color.blue): context.getResources().getColor(R.color.yellow);
                    complaintViewHolder.cardView.setCardBackgroundColor(bgColor);
                    complaintViewHolder.titleText.setTextColor(Color.WHITE);
                    complaintViewHolder.removeButton.setOnClickListener(new ActionClickListener(this, position, key, 3));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            default:
                DiagnosisViewHolder diagnosisViewHolder = (DiagnosisViewHolder) vh;
                try {
                    JSONObject item = list.getJSONObject(position);
                    // Diagnosis entries are read by the diagnosisName and diagnosisCode keys;
                    // other fields in the object, such as side and type, are not displayed.
                    String str = item.getString("diagnosisName");
                    String key = item.getString("diagnosisCode");
                    diagnosisViewHolder.titleText.setText(str);
                    int bgColor = (position % 2 == 0) ? context.getResources().getColor(R.color.blue): context.getResources().getColor(R.color.yellow);
                    diagnosisViewHolder.cardView.setCardBackgroundColor(bgColor);
                    diagnosisViewHolder.titleText.setTextColor(Color.WHITE);
                    diagnosisViewHolder.removeButton.setOnClickListener(new ActionClickListener(this, position, key, 4));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
    }

}

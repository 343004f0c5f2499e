/*
 * Serves two click actions, chosen by the constructor that built the listener. One toggles a row
 * of test-name chips between a short list and the full list. The other removes a drug row from a
 * MultiTypeAdapter, together with its entry in the shared PrescriptionDraft and its selection.
 * Fields a mode does not use stay null or zero.
 */
package app.clinic.ui;

import android.view.View;

import app.labreport.ReportRecyclerAdapter;
import app.prescription.DiagnosisCallback;
import app.prescription.MultiTypeAdapter;
import app.data.PrescriptionDraft;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import recycler.BaseReportAdapter;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Set by the constructor: 0 for the chip toggle, 1 for drug removal.
     */
    private final int mode;

    private BaseReportAdapter context;
    private int maxTestsToShow;

    private Object object2;
    private Object object3;

    private Object object1;
    private int position;
    private Serializable object4;

    /**
     * maxTestsToShow is how many chips the collapsed row shows; the loop indexes testNames up to
     * it, so it must not exceed the array length.
     */
    public MultiActionClickListener(ReportRecyclerAdapter context, TestItemViewHolder holder, String[] testNames, int maxTestsToShow) {
        this.mode = 0;
        this.context = context;
        this.object2 = holder;
        this.object3 = testNames;
        this.maxTestsToShow = maxTestsToShow;
    }

    /**
     * position is the adapter row to remove, and cfCode is the drug code matched against cf_Code
     * in the draft.
     */
    public MultiActionClickListener(MultiTypeAdapter context, int position, String cfCode, String finalName123) {
        this.mode = 1;
        this.context = context;
        this.object1 = cfCode;
        this.position = position;
        this.object4 = finalName123;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:
                TestItemViewHolder holder = (TestItemViewHolder)object2;
                String[] testNames = (String[])object3;
                String buttonText = holder.toggleText.getText().toString();

                // The current label drives the toggle: "...More" means the row expands, and any
                // other text collapses it. Example: 5 names with maxTestsToShow 3 show 5 chips
                // expanded and 3 collapsed.
                boolean isExpanding = buttonText.equals("...More");

                // Chips are cleared first, so each click rebuilds the row from index 0 instead of
                // appending to it.
                holder.chipsLayout.removeAllViews();

                // Expanded shows every test; collapsed shows only the first few
                int limit = isExpanding ? testNames.length : maxTestsToShow;
                for (int i = 0; i < limit; i++) {
                    String testName = testNames[i];
                    ReportRecyclerAdapter.addTestNameChip(testName, holder.chipsLayout, i);
                }

                holder.toggleText.setText(isExpanding ? "Less" : "...More");

                break;

            case 1:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter)context;

                String cfCode = (String)object1;
                String finalName123 = (String)object4;

                ((JSONArray) multiTypeAdapter.selection).remove(position);
                multiTypeAdapter.notifyItemRangeRemoved(position,1);
                multiTypeAdapter.notifyItemRangeChanged(position,((JSONArray) multiTypeAdapter.selection).length(),null);

                PrescriptionDraft instance = PrescriptionDraft.getInstance();

                // Only the first drugAdvice entry whose cf_Code matches is removed; a
                // JSONException at one index is printed and the loop moves on.
                for (int j = 0; j < ((JSONArray) instance.drugAdvice).length(); j++) {
                    try {
                        JSONObject temp = ((JSONArray) instance.drugAdvice).getJSONObject(j);
                        if (temp.getString("cf_Code").equals(cfCode)) {
                            ((JSONArray) instance.drugAdvice).remove(j);
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // items loses finalName123 and the DiagnosisCallback drops cfCode, so its
                // selection no longer includes the removed drug.
                multiTypeAdapter.items.remove(finalName123);
                ((DiagnosisCallback)multiTypeAdapter.source).removeSelection(cfCode);

                break;
        }
    }
}

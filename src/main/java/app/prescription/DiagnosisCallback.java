/*
 * Serves as Volley response and error listener for the two SNOMED suggestion searches, and as the
 * add and remove handler for selected prescription items, choosing the branch by kind.
 * SearchTextWatcher creates kinds 7 and 8 for the finding search, which feeds the searchHolder
 * input, and kinds 9 and 10 for the disorder search, which fall to the default branches and feed
 * the diagnosisHolder input. Both response paths overwrite the same suggestionTerms list and
 * suggestionCodes map on the owning PrescriptionAdapter. The last response to arrive therefore
 * decides what either dropdown resolves against. Selections are tracked as code lists on the owner
 * and, when added, as JSON entries in the shared PrescriptionDraft.
 */
package app.prescription;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.data.PrescriptionDraft;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DiagnosisCallback implements Response.Listener, Response.ErrorListener {
    /**
     * Selects the branch in every method. Kind 8 and any other kind are errors. Kind 7 and any
     * other kind are responses. Kind 0 and any other kind are additions. Kinds 2, 3, 4 and any
     * other kind are removals.
     */
    public final int kind;
    public final PrescriptionAdapter owner;

    public DiagnosisCallback(PrescriptionAdapter fragment, int callbackType) {
        this.kind = callbackType;
        this.owner = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 8:
                error.getMessage();
                // 8 is View.GONE, so the finding-search spinner is hidden once the request fails.
                this.owner.searchHolder.loader.setVisibility(8);
                return;
            default:
                PrescriptionAdapter errorFragment = this.owner;
                error.getMessage();
                // Any kind other than 8, including 10 from the disorder search, hides the
                // diagnosis spinner instead.
                errorFragment.diagnosisHolder.loader.setVisibility(8);
        }
    }

    @Override
    public void onResponse(Object apiResponse) {
        switch (this.kind) {
            case 7:
                PrescriptionAdapter finalFragment = owner;
                JSONArray jsonArray2 = (JSONArray) apiResponse;
                try {
                    // Both collections are emptied first so terms from an earlier query do not
                    // linger. With duplicate terms in the reply, the list holds both copies, while
                    // the map keeps the conceptId of the later one.
                    finalFragment.suggestionTerms.clear();
                    finalFragment.suggestionCodes.clear();
                    for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                        JSONObject termJson = jsonArray2.getJSONObject(i2);
                        String str = termJson.getString("term");
                        String str2 = termJson.getString("conceptId");
                        finalFragment.suggestionTerms.add(str);
                        // The map lets a term picked from the dropdown be turned back into its
                        // SNOMED conceptId.
                        finalFragment.suggestionCodes.put(str, str2);
                    }
                    finalFragment.suggestionTerms.size();
                    // The new adapter wraps the owner's suggestionTerms list itself, so later
                    // clears and adds on that list change what this dropdown shows.
                    ArrayAdapter arrayAdapter2 = new ArrayAdapter(finalFragment.context, android.R.layout.simple_list_item_1, finalFragment.suggestionTerms);
                    finalFragment.complaintSuggestionAdapter = arrayAdapter2;
                    finalFragment.searchHolder.diagnosisInput.setAdapter(arrayAdapter2);
                    finalFragment.complaintSuggestionAdapter.notifyDataSetChanged();
                    return;
                } catch (JSONException e2) {
                    e2.getMessage();
                    return;
                } finally {
                    finalFragment.searchHolder.loader.setVisibility(8);
                }
            // Reached for kind 9. It does the same parsing but attaches the result to the
            // diagnosis input and hides the diagnosis spinner.
            default:
                PrescriptionAdapter diagnosisFragment = owner;
                JSONArray jsonArray = (JSONArray) apiResponse;
                try {
                    diagnosisFragment.suggestionTerms.clear();
                    diagnosisFragment.suggestionCodes.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject termJson = jsonArray.getJSONObject(i);
                        String string = termJson.getString("term");
                        String string2 = termJson.getString("conceptId");
                        diagnosisFragment.suggestionTerms.add(string);
                        diagnosisFragment.suggestionCodes.put(string, string2);
                    }
                    diagnosisFragment.suggestionTerms.size();
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(diagnosisFragment.context, android.R.layout.simple_list_item_1, diagnosisFragment.suggestionTerms);
                    diagnosisFragment.diagnosisSuggestionAdapter = arrayAdapter;
                    diagnosisFragment.diagnosisHolder.diagnosisInput.setAdapter(arrayAdapter);
                    diagnosisFragment.diagnosisSuggestionAdapter.notifyDataSetChanged();
                    return;
                } catch (JSONException e) {
                    e.getMessage();
                    return;
                } finally {
                    diagnosisFragment.diagnosisHolder.loader.setVisibility(8);
                }
        }
    }

    /**
     * The code is the duplicate key; a repeat only shows the "Already Added" dialog. A first add
     * highlights the row and appends a JSON entry to the shared array in PrescriptionDraft. Diagnoses
     * are always sent as SNOMED with side "0" and type "11" (Provisional).
     */
    public void addSelection(String name, String code, ImageButton btn, LinearLayout row) {

        // Kind 0 adds a diagnosis. Every other kind adds a chief complaint. Each branch keys
        // duplicates on the code and returns right after a first add, so the dialog below only
        // shows for a repeat.
        switch (this.kind) {
            case 0:
                PrescriptionAdapter diagnosisFragment = this.owner;
                ArrayList arrayList = diagnosisFragment.selectedDiagnosisCodes;

                if (!arrayList.contains(code)) {
                    arrayList.add(code);
                    // The row turns green and its icon becomes a check right away, before the JSON
                    // entry is built.
                    row.setBackgroundColor(diagnosisFragment.context.getColor(R.color.green));
                    btn.setImageResource(R.drawable.baseline_check_circle_outline_24);
                    JSONObject diagnosisJson = new JSONObject();
                    try {
                        diagnosisJson.put("isSnomed", "1");
                        diagnosisJson.put("diagnosisName", name);
                        diagnosisJson.put("diagnosisCode", code);
                        diagnosisJson.put("diagnosisSideCode", "0");
                        diagnosisJson.put("diagnosisSideName", "");
                        diagnosisJson.put("diagnosisTypeCode", "11");
                        diagnosisJson.put("diagnosisTypeNamee", "Provisional");
                        diagnosisJson.put("diagnosisRemarks", "");
                        // The draft is a shared instance, so the appended entry is seen by every
                        // other reader of its diagnoses array. The cast requires that field to
                        // hold a JSONArray.
                        JSONArray diagnosisArray = (JSONArray) PrescriptionDraft.getInstance().diagnoses;

                        diagnosisArray.put(diagnosisJson);
                        // Redraws the diagnosis list so the row for the new code is drawn as
                        // selected.
                        diagnosisFragment.diagnosisAdapter.notifyDataSetChanged();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }


                }

                new AlertDialog.Builder(diagnosisFragment.context).setTitle("Already Added").setMessage("The diagnosis you are trying to add is already added").setPositiveButton("OK", null).show();
                return;

            default:
                PrescriptionAdapter finalFragment2 = this.owner;
                // Complaint codes live in their own list, so the same code can be selected once as
                // a complaint and once as a diagnosis.
                ArrayList arrayList2 = finalFragment2.chiefComplaintCodes;
                if (arrayList2.contains(code)) {
                    new AlertDialog.Builder(finalFragment2.context).setTitle("Already Added").setMessage("The item you are trying to add is already added").setPositiveButton("OK", null).show();
                    return;
                }
                arrayList2.add(code);
                row.setBackgroundColor(finalFragment2.context.getColor(R.color.green));
                btn.setImageResource(R.drawable.baseline_check_circle_outline_24);
                JSONObject complaintJson = new JSONObject();
                try {
                    complaintJson.put("cf_Name", name);
                    complaintJson.put("cf_Code", code);
                    // Side code, number type and remark are fixed defaults. Only the name and code
                    // come from the picked row.
                    complaintJson.put("cf_SideCode", "0");
                    complaintJson.put("cf_No", "");
                    complaintJson.put("cf_No_Type", "0");
                    complaintJson.put("cf_Remark", "");
                    JSONArray complaintArray = (JSONArray) PrescriptionDraft.getInstance().chiefComplaints;
                    complaintArray.put(complaintJson);
                    complaintArray.toString();
                    finalFragment2.chiefComplaintAdapter.notifyDataSetChanged();
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    arrayList2.toString();
                    return;
                }
        }
    }

    /**
     * Removes the first equal code from the list chosen by kind: 2 for complaints, 3 for
     * diagnoses, 4 for investigations, any other for drugs. An absent code leaves the list
     * unchanged. Only the owner's list changes here, and the whole adapter is redrawn.
     */
    public void removeSelection(String code) {
        switch (this.kind) {
            case 2:
                this.owner.chiefComplaintCodes.remove(code);
                this.owner.notifyDataSetChanged();
                return;
            case 3:
                this.owner.selectedDiagnosisCodes.remove(code);
                this.owner.notifyDataSetChanged();
                return;
            case 4:
                this.owner.investigationCodes.remove(code);
                this.owner.notifyDataSetChanged();
                return;
            default:
                this.owner.drugCodes.remove(code);
                this.owner.notifyDataSetChanged();
        }
    }
}

/*
 * Adds a diagnosis from the diagnosis form to the shared prescription draft. The typed diagnosis
 * text is mapped to a code through the adapter's suggestionCodes. A known code not yet in
 * selectedDiagnosisCodes becomes a JSON object appended to the draft's diagnoses array, the code
 * is recorded to block repeats, and the four draft arrays are passed to the listener. Unknown or
 * repeated diagnoses raise a dialog instead.
 */
package app.prescription;

import android.app.AlertDialog;
import android.view.View;

import com.example.aiims_rx_creation.CreateRxActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.PrescriptionDraft;

public final class DiagnosisAddListener implements View.OnClickListener {

    public final PrescriptionAdapter controller;
    public final FormViewHolder views;


    public DiagnosisAddListener(PrescriptionAdapter controller, FormViewHolder views) {
        this.controller = controller;
        this.views = views;
    }

    @Override
    public void onClick(View v) {
        String inputDiag = views.diagnosisInput.getText().toString();
        String inputSide = views.sideInput.getText().toString();
        String inputType = views.typeInput.getText().toString();
        String inputRemarks = views.remarksInput.getText().toString();
        // Lookup is by the exact field text, so hand-typed text must equal a suggestion key to get
        // a code.
        String code = (String) controller.suggestionCodes.get(inputDiag);
        // Empty type and side fields become the strings "11" and "0" before they are used as keys;
        // for example, a blank side stores "0" as diagnosisSideName and sideCodes.get("0") as
        // diagnosisSideCode.
        if(inputType.isEmpty()){
            inputType = "11";
        }
        if(inputSide.isEmpty()){
            inputSide = "0";
        }
        if(code!=null && !code.isEmpty()){
            if(!inputDiag.isEmpty() && !controller.selectedDiagnosisCodes.contains(code)){
                // The object is fully built before it is appended, so a JSONException from any put
                // leaves the draft and selectedDiagnosisCodes untouched.
                JSONObject complaint = new JSONObject();
                try {
                    complaint.put("isSnomed","1");
                    complaint.put("diagnosisName",inputDiag);
                    complaint.put("diagnosisCode", code);
                    complaint.put("diagnosisSideCode",PrescriptionAdapter.sideCodes.get(inputSide));
                    complaint.put("diagnosisSideName",inputSide);
                    complaint.put("diagnosisTypeCode",PrescriptionAdapter.diagnosisCodes.get(inputType));
                    complaint.put("diagnosisTypeNamee",inputType);
                    complaint.put("diagnosisRemarks",inputRemarks);
                    ((JSONArray) PrescriptionDraft.getInstance().diagnoses).put(complaint);
                    controller.selectedDiagnosisCodes.add(code);
                    controller.diagnosisAdapter.e();
                    if(controller.listener!=null){
                        ((CreateRxActivity) controller.listener).onComplaintsUpdated((JSONArray) PrescriptionDraft.getInstance().chiefComplaints,(JSONArray) PrescriptionDraft.getInstance().diagnoses,(JSONArray) PrescriptionDraft.getInstance().investigations,(JSONArray) PrescriptionDraft.getInstance().drugAdvice);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if(controller.selectedDiagnosisCodes.contains(code)){
                new AlertDialog.Builder(controller.context)
                        .setTitle("Already Added")
                        .setMessage("The diagnosis you are trying to add is already added")
                        .setPositiveButton("OK", null)
                        .show();
            }
        }
        else {
            new AlertDialog.Builder(controller.context)
                    .setTitle("Invalid Diagnosis")
                    .setMessage("The selected diagnosis could not be found or is invalid.")
                    .setPositiveButton("OK", null)
                    .show();
        }

        // The form is emptied on every outcome, including after a dialog.
        views.diagnosisInput.setText("");
        views.sideInput.setText("");
        views.typeInput.setText("");
        views.remarksInput.setText("");


    }
}

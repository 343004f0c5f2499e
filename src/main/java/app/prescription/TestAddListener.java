/*
 * Adds a lab test from the test form to the shared prescription draft. The typed test name is
 * matched against the catalog entries in controller.tests to pull the test code and its sample,
 * lab and flag fields. A found test not yet in investigationCodes becomes a JSON object appended
 * to the draft's investigations array, its code is recorded to block repeats, and the four draft
 * arrays go to the listener. Repeated or unmatched tests raise a dialog.
 */
package app.prescription;

import android.app.AlertDialog;
import android.view.View;

import com.example.aiims_rx_creation.CreateRxActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.PrescriptionDraft;

public final class TestAddListener implements View.OnClickListener {

    public final PrescriptionAdapter controller;
    public final PrescriptionViewHolder views;


    public TestAddListener(PrescriptionAdapter controller, PrescriptionViewHolder views) {
        this.controller = controller;
        this.views = views;
    }
    @Override
    public void onClick(View v) {
        // typeInput is the test name field (testsName), nameInput the side dropdown (tv_side).
        String inputName = views.typeInput.getText().toString().trim();
        String inputSide = views.nameInput.getText().toString().trim();
        String inputRemark = views.remarksInput.getText().toString().trim();
        String testCode = null;
        String sampleShortname = null;
        String sampleCode = null;
        String labName = null;
        String labCode = null;
        String isSor = null;
        String isReq =null;
        String isApt =null;
        // The scan does not stop at a match, so if several catalog entries share the trimmed name,
        // the fields of the last one win; an entry without testname is skipped through the caught
        // exception.
        for(int i = 0;i<controller.tests.size();i++){
            JSONObject item = (JSONObject) controller.tests.get(i);
            try {
                String itemTestName = item.getString("testname").trim();
                if(itemTestName.equals(inputName)){
                    // An entry missing a later key throws partway, so fields read before that key
                    // keep their new values while the rest keep what an earlier match or the null
                    // start left.
                    testCode = item.getString("testcode");
                    sampleShortname = item.getString("sampleshortname");
                    sampleCode = item.getString("samplecode");
                    labName = item.getString("labname");
                    labCode = item.getString("labcode");
                    isSor = item.getString("is_show");
                    isReq = item.getString("isrequisitionform_needed");
                    isApt = item.getString("is_appointment");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // All three checks must hold; an empty name never adds, even if testCode was found.
        if(!inputName.isEmpty() && testCode!=null && !controller.investigationCodes.contains(testCode)){
            JSONObject test = new JSONObject();
            try{
                // The request number, date and advice fields start empty and the status code is
                // the fixed string "16"; the three flags are copied as read from the catalog.
                test.put("test_code",testCode);
                test.put("test_name",inputName);
                test.put("sample_short_name",sampleShortname);
                test.put("sample_code",sampleCode);
                test.put("lab_name",labName);
                test.put("lab_code",labCode);
                test.put("req_dno","");
                test.put("req_date","");
                test.put("advice_no","");
                test.put("req_dtl_status_code","16");
                test.put("isrequisitionform_needed",isReq);
                test.put("is_show",isSor);
                test.put("is_appointment",isApt);


                ((JSONArray) PrescriptionDraft.getInstance().investigations).put(test);
                // The code is recorded after the append, so a JSONException from any put leaves
                // both the draft and investigationCodes unchanged.
                controller.investigationCodes.add(testCode);
                controller.investigationAdapter.e();
                if(controller.listener!=null){
                    ((CreateRxActivity) controller.listener).onComplaintsUpdated((JSONArray) PrescriptionDraft.getInstance().chiefComplaints,(JSONArray) PrescriptionDraft.getInstance().diagnoses,(JSONArray) PrescriptionDraft.getInstance().investigations,(JSONArray) PrescriptionDraft.getInstance().drugAdvice);
                }
            }
            catch (JSONException e){
                e.printStackTrace();
            }
        }
        else if(controller.investigationCodes.contains(testCode)){
            new AlertDialog.Builder(controller.context)
                    .setTitle("Already Added")
                    .setMessage("The test you are trying to add is already added")
                    .setPositiveButton("OK", null)
                    .show();
        }
        else if(testCode==null){
            new AlertDialog.Builder(controller.context)
                    .setTitle("Test ID Missing")
                    .setMessage("No test ID found for the selected test.")
                    .setPositiveButton("OK", null)
                    .show();
        }
        // The inputs are cleared on every path.
        views.typeInput.setText("");
        views.nameInput.setText("");
        views.remarksInput.setText("");


    }
}

/*
 * Handles selections from several screening spinners, with caseIndex fixing which spinner an
 * instance serves. Depending on the case, it shows or hides the registration form, queues a
 * department-list request for the chosen hospital, queues a district-list request for the chosen
 * state, or stores the chosen district code. Results of the requests are processed by the handlers
 * passed to each request, so this listener only builds and queues the request and updates
 * visibility or stored codes.
 */
package app.soldafen.listeners;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.common2.ScannerCallbacks;
import app.handlers.MultiTypeHandler;
import app.model.PatientDetails;
import app.model.DepartmentItem;
import app.model.SpinnerOptionItem;
import app.response.AppConstants;
import app.response.RequestQueueSingleton;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.horcrux.svg.h1_2;

import java.util.ArrayList;

public final class ScreeningSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final ScreeningActivity activity;
    private final int caseIndex;

    public ScreeningSpinnerListener(ScreeningActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (caseIndex) {
            case 0:
                // The selected item is read from the spinner rather than taken from position. Its
                // formatName is compared with "someone else" ignoring case, and only a match shows
                // registrationFormLayout.
                if (((PatientDetails) activity.forSpinner.getSelectedItem()).formatName().equalsIgnoreCase("someone else")) {
                    activity.registrationFormLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.registrationFormLayout.setVisibility(View.GONE);
                }
                break;
            case 1:
                String hospitalChoice = ((SpinnerOptionItem) activity.hospitalSpinner.getSelectedItem()).code;
                // The code "-1" marks the placeholder entry. Choosing it hides the department
                // spinner and shows a toast instead of sending a request.
                if (!hospitalChoice.equalsIgnoreCase("-1")) {
                    // The hospital code is saved to the session before the request is built, so it
                    // stays stored whatever the request's outcome.
                    activity.session.setHospitalCode(hospitalChoice);
                    // The departments list is created empty here and handed to the response
                    // handler.
                    ArrayList departments = new ArrayList<>();
                    Request req = new StringRequest(
                            0,
                            h1_2.k(new StringBuilder(), AppConstants.departmentListUrl, hospitalChoice),
                            new app.handler.ResponseHandler(activity, departments, 16),
                            new ScannerCallbacks(activity, 5)
                    );
                    req.setRetryPolicy(new RetryPolicy(50000));
                    RequestQueueSingleton.getInstance(activity).addToRequestQueue(req);
                    // The department spinner becomes visible as soon as the request is queued,
                    // before any department data arrives.
                    activity.departmentSpinner.setVisibility(View.VISIBLE);
                } else {
                    activity.departmentSpinner.setVisibility(View.GONE);
                    Toast.makeText(activity, "Please select hospital.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // Selections on the spinner served by case 2 cause no action.
                break;
            case 3:
                // The first selection moves the state spinner to its default entry
                if (activity.counter == 0) {
                    // Because counter stays above 0 afterwards, later selections, including any
                    // that this setSelection triggers, are not moved back to entry 34.
                    activity.stateSpinner.setSelection(34);
                    activity.counter++;
                }
                DepartmentItem stateObj = (DepartmentItem) activity.stateSpinner.getSelectedItem();
                String stateCode = stateObj.code;
                ArrayList stateList = new ArrayList<>();
                // A district request is sent on every state selection, including the first one
                // right after the jump above.
                Request stateReq = new StringRequest(
                        0,
                        h1_2.k(new StringBuilder(), AppConstants.districtListUrl, stateCode),
                        new app.data.ResponseHandler(activity, stateList, 16),
                        new MultiTypeHandler(activity, 11)
                );
                stateReq.setRetryPolicy(new RetryPolicy(50000));
                RequestQueueSingleton.getInstance(activity).addToRequestQueue(stateReq);
                // sstate holds the same code that was used for the district request.
                activity.sstate = stateObj.code;
                break;
            // Every caseIndex above 3 lands here and is treated as the district spinner.
            default:
                // sdistrict takes the code of the selected district item.
                activity.sdistrict = ((SpinnerOptionItem) activity.districtSpinner.getSelectedItem()).code;
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}

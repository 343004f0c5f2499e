/*
 * Reacts to the state and district spinners on the registration screen. Selecting a state records
 * its code and requests that state's district list, which is parsed into a new list by
 * ResponseHandler type 10. Selecting a district records its code. The first state event forces a
 * default selection before anything is read.
 */
package app.registration;

import app.network.RetryPolicy;
import android.view.View;
import android.widget.AdapterView;

import app.model.DepartmentItem;
import app.model.DistrictItem;
import app.response.AppConstants;
import com.lanrano.aiimsgeneric.RegistrationActivity;
import app.handler.ResponseHandler;
import app.network2.StringRequest;

import java.util.ArrayList;

public final class StateSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final int type;
    public final RegistrationActivity activity;

    public StateSpinnerListener(RegistrationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, View v, int position, long id) {
        switch (type) {

            case 0:
                // On the first selection the default state is preselected; counted first, as the
                // selection may call this listener again before setSelection returns.
                if (activity.selectedIndex == 0) {
                    activity.selectedIndex += 1;
                    activity.stateSpinner.setSelection(34);
                }
                // The item is read from the spinner, not from the position argument, so after the
                // forced preselect it is the item at index 34.
                DepartmentItem state = (DepartmentItem) activity.stateSpinner.getSelectedItem();
                String stateCodeItem = state.code;
                ArrayList districtList = new ArrayList<>();

                // 0 = GET
                StringRequest stateRequest = new StringRequest(0, AppConstants.districtListUrl + stateCodeItem,
                        new ResponseHandler(activity, districtList, 10), new RegistrationResponseHandler(activity, 0)
                );

                RetryPolicy stateRetryPolicy = new RetryPolicy(50000);
                stateRequest.setRetryPolicy(stateRetryPolicy);
                // The request is handed to the app's shared network component, and the district
                // response later arrives through the handlers given above.
                app.data.ResponseHandler.getInstance(activity).setNetworkConfig(stateRequest);
                // The state id is stored only after the district request has been issued, so an
                // exception while building the request leaves the previous id in place.
                activity.selectedStateId = state.code;
                break;

            default:
                // The cast assumes the district adapter holds DistrictItem objects; the code is
                // read from the spinner's current item.
                activity.selectedDistrictId = ((DistrictItem) activity.districtSpinner.getSelectedItem()).code;
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}

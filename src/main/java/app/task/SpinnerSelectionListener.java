/*
 * Routes spinner selection events to many screens and list items, choosing a branch by the kind
 * number given at construction. Each branch casts target to the type it expects, so a mismatched
 * kind and target throw ClassCastException on the first selection. Most branches read the
 * spinner's current item and then do one of three things: store it on the target, filter an
 * adapter with it, or queue a network request keyed by the item's remarks. Any kind outside 0 to
 * 17 falls to the default branch. onNothingSelected acts only for kind 2.
 */
package app.task;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import app.model.PatientDetails;
import app.models.TextPair;
import app.network2.StringRequest;
import app.callback.MultiTaskCallback;
import app.payment.TransactionErrorListener;
import app.items.ProfileItem;
import app.items.VisitItem;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.prescription2.PatientListFragment;
import app.prescription2.PrescriptionUploadFragment;
import app.prescription2.PrescriptionEpisodeFragment;
import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber;
import com.norrodor.sovary.qrscanner.registrationmobileno.AbhaRegistrationActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity;
import com.lanrano.aiimsgeneric.DoctorLoginActivity;
import com.lanrano.aiimsgeneric.StatusActivity;
import com.lanrano.aiimsgeneric.appointment.AppointmentStatusActivity;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentActivity;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity;
import com.lanrano.aiimsgeneric.payment.TransactionHistory;
import com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentActivity;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;
import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Picks the branch in both callbacks; it must match the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public SpinnerSelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                // A position of -1 (AdapterView.INVALID_POSITION) is ignored. A real position
                // un-hides the popup's list selection, but only when a popup exists.
                if (position != -1) {
                    ListPopup listPopup = (ListPopup) this.target;
                    if (listPopup.popup != null) {
                        listPopup.popup.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((SearchView) this.target).selectItem(position);
                return;
            case 2:
                LoginWithAbhaNumber context = (LoginWithAbhaNumber) this.target;
                // Stores the text of the item at the event's position. onNothingSelected puts the
                // fixed prompt back for this kind.
                context.defaultYearPrompt = parent.getItemAtPosition(position).toString();
                return;
            case 3:
                AbhaRegistrationActivity context2 = (AbhaRegistrationActivity) this.target;
                // Kinds 3 and 4 read the spinner's selected item rather than the event position.
                // They then recolor the first child black, and that cast requires the spinner's
                // item view to be a TextView.
                context2.selectedPhr = parent.getSelectedItem().toString();
                ((TextView) parent.getChildAt(0)).setTextColor(Color.rgb(0, 0, 0));
                return;
            case 4:
                CreatePhrAddressActivity context3 = (CreatePhrAddressActivity) this.target;
                context3.selectedAddress = parent.getSelectedItem().toString();
                ((TextView) parent.getChildAt(0)).setTextColor(Color.rgb(0, 0, 0));
                return;
            case 5:
                DoctorLoginActivity context4 = (DoctorLoginActivity) this.target;
                // Kinds 5 and 10 behave the same. They hide the progress view (8 is GONE) and take
                // the code of the selected TextPair. A code of "-1", in any case, counts as no
                // hospital: the data layout is hidden and a short toast asks for a choice. Any
                // other code shows the layout (0 is VISIBLE) and saves the code in the session.
                context4.progressView.setVisibility(8);
                context4.hospitalCode = ((TextPair) context4.hospitalSpinner.getSelectedItem()).code;
                if (!context4.hospitalCode.equalsIgnoreCase("-1")) {
                    context4.dataLayout.setVisibility(0);
                    context4.session.saveHospital(context4.hospitalCode);
                } else {
                    context4.dataLayout.setVisibility(8);
                    Toast.makeText(context4, "Please select hospital.", 0).show();
                }
                return;
            case 6:
                StatusActivity context5 = (StatusActivity) this.target;
                PatientDetails patientDetails = (PatientDetails) context5.patientSpinner.getSelectedItem();
                // A "CS" entry wins and opens the details. With "AS" but no "CS", the choice
                // depends on the format name. When serviceTypes is null or has neither, the
                // selected tab decides. Tab 0 uses the same format-name rule, tab 1 opens the
                // details, and other tabs do nothing. For example, serviceTypes with "AS" and an
                // item formatted "Others" goes to handleOthers.
                if (context5.serviceTypes != null && context5.serviceTypes.contains("CS")) {
                    context5.openDetails(patientDetails.remarks);
                } else if (context5.serviceTypes == null || !context5.serviceTypes.contains("AS")) {
                    if (context5.tabLayout.getSelectedTabPosition() == 0) {
                        // The format name is compared with "Others" ignoring case; any other name
                        // opens the record keyed by the item's remarks.
                        if (patientDetails.formatName().equalsIgnoreCase("Others")) {
                            StatusActivity.handleOthers(context5, context5.session.getSessionId());
                        } else {
                            StatusActivity.openRecord(context5, context5.session.getSessionId(), patientDetails.remarks);
                        }
                    } else if (context5.tabLayout.getSelectedTabPosition() == 1) {
                        context5.openDetails(patientDetails.remarks);
                    }
                } else if (patientDetails.formatName().equalsIgnoreCase("Others")) {
                    StatusActivity.handleOthers(context5, context5.session.getSessionId());
                } else {
                    StatusActivity.openRecord(context5, context5.session.getSessionId(), patientDetails.remarks);
                }
                return;
            case 7:
                AppointmentStatusActivity context6 = (AppointmentStatusActivity) this.target;
                // The selected date item's remarks key the request. The progress bar is shown
                // first, and each selection passes a new empty list along with the request.
                String remarks = ((PatientDetails) context6.dateSpinner.getSelectedItem()).remarks;
                context6.progressBar.setVisibility(0);
                ArrayList appointMentList = new ArrayList();
                // The request is built from APPOINTMENT_LIST_URL and the remarks. It is handled by
                // a ResponseHandler of kind 11, and errors go to MultiTaskCallback of kind 9.
                Request stringRequest = new StringRequest(0, com.horcrux.svg.h1_2.k(new StringBuilder(), AppConstants.APPOINTMENT_LIST_URL, remarks), new ResponseHandler(context6, appointMentList, 11), new MultiTaskCallback(context6, 9));
                // The retry policy must be set before the request is added to the queue of
                // ResponseHandler.getInstance.
                stringRequest.setRetryPolicy(new RetryPolicy(50000));
                ResponseHandler.getInstance(context6).addToRequestQueue(stringRequest);
                return;
            case 8:
                OPDAppointmentActivity context7 = (OPDAppointmentActivity) this.target;
                // RadioGroup.check does nothing when the id is already checked. Clearing first
                // makes the following check a real change, so change listeners run again whenever
                // the general checkbox is ticked.
                if (context7.generalCheckBox.isChecked()) {
                    context7.radioGroup.clearCheck();
                }
                context7.radioGroup.check(R.id.radio_general);
                return;
            case 9:
                sysaVanDeptUnitList context8 = (sysaVanDeptUnitList) this.target;
                // Stores the selected patient and then dispatches on the checked radio button.
                // When no button is checked, or the id is any other, nothing happens.
                context8.patient = (PatientDetails) context8.patientSpinner.getSelectedItem();
                switch (context8.radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio_NewDeptVist:
                        context8.onNewDeptVisitSelected();
                        return;
                    case R.id.radio_OldDeptVist:
                        context8.onOldDeptVisitSelected();
                        return;
                    case R.id.radio_appt:
                        context8.onAppointmentSelected();
                        return;
                    default:
                        return;
                }
            case 10:
                HealthWorkerLoginActivity context9 = (HealthWorkerLoginActivity) this.target;
                context9.progressView.setVisibility(8);
                context9.hospitalCode = ((TextPair) context9.hospitalSpinner.getSelectedItem()).code;
                if (!context9.hospitalCode.equalsIgnoreCase("-1")) {
                    context9.dataLayout.setVisibility(0);
                    context9.session.saveHospital(context9.hospitalCode);
                } else {
                    context9.dataLayout.setVisibility(8);
                    Toast.makeText(context9, "Please select hospital.", 0).show();
                }
                return;
            case 11:
                PatientListFragment patientListFragment = (PatientListFragment) this.target;
                // Kinds 11, 13, 15, 16 and the default branch follow the same rule. The label
                // "All", in any case, is sent as an empty constraint, and any other label is sent
                // unchanged to the filter.
                String itemName = patientListFragment.filterSpinner.getSelectedItem().toString();
                if (!itemName.equalsIgnoreCase("All")) {
                    patientListFragment.presenter.getFilter().filter(itemName);
                } else {
                    patientListFragment.presenter.getFilter().filter("");
                }
                return;
            case 12:
                PrescriptionUploadFragment context10 = (PrescriptionUploadFragment) this.target;
                String selectedItem = (String) parent.getItemAtPosition(position);
                String docTypeCode = (String) context10.docTypeCodes.get(selectedItem);
                return;
            case 13:
                PrescriptionEpisodeFragment prescriptionEpisodeFragment = (PrescriptionEpisodeFragment) this.target;
                String itemName2 = prescriptionEpisodeFragment.filterSpinner.getSelectedItem().toString();
                if (!itemName2.equalsIgnoreCase("All")) {
                    prescriptionEpisodeFragment.adapter.getFilter().filter(itemName2);
                } else {
                    prescriptionEpisodeFragment.adapter.getFilter().filter("");
                }
                return;
            case 14:
                TransactionHistory context11 = (TransactionHistory) this.target;
                // Starts the refresh indicator and hides both the data layout and the no-record
                // layout while the request built from TRANSACTION_LIST_URL and the selected item's
                // remarks is pending.
                String remarks2 = ((PatientDetails) context11.itemSpinner.getSelectedItem()).remarks;
                context11.swipeRefresh.setRefreshing(true);
                context11.dataLayout.setVisibility(8);
                context11.noRecordLayout.setVisibility(8);
                ArrayList transactionList = new ArrayList();
                // A new empty list goes to the handler built with 15, and failures go to
                // TransactionErrorListener.
                Request stringRequest2 = new StringRequest(0, com.horcrux.svg.h1_2.k(new StringBuilder(), AppConstants.TRANSACTION_LIST_URL, remarks2), new androidx.fragment.app.f_2(15, context11, transactionList), new TransactionErrorListener(context11));
                stringRequest2.setRetryPolicy(new RetryPolicy(50000));
                ResponseHandler.getInstance(context11).addToRequestQueue(stringRequest2);
                return;
            case 15:
                VisitItem visitItem = (VisitItem) this.target;
                String itemName3 = visitItem.filterSpinner.getSelectedItem().toString();
                if (!itemName3.equalsIgnoreCase("All")) {
                    visitItem.adapter.getFilter().filter(itemName3);
                } else {
                    visitItem.adapter.getFilter().filter("");
                }
                return;
            case 16:
                ProfileItem profileItem = (ProfileItem) this.target;
                String itemName4 = profileItem.filterSpinner.getSelectedItem().toString();
                if (!itemName4.equalsIgnoreCase("All")) {
                    profileItem.adapter.getFilter().filter(itemName4);
                } else {
                    profileItem.adapter.getFilter().filter("");
                }
                return;
            case 17:
                TeleAppointmentActivity context12 = (TeleAppointmentActivity) this.target;
                PatientDetails patientDetails2 = (PatientDetails) context12.dateSpinner.getSelectedItem();
                // Reloads the appointment list through the activity.
                context12.refreshAppointments();
                return;
            default:
                // Any unmatched kind, including negative ones, is treated as the episode list
                // screen, so its target must be a PatientEpisodeListActivity.
                PatientEpisodeListActivity context13 = (PatientEpisodeListActivity) this.target;
                String itemName5 = context13.filterSpinner.getSelectedItem().toString();
                if (!itemName5.equalsIgnoreCase("All")) {
                    context13.dataHolder.getFilter().filter(itemName5);
                } else {
                    context13.dataHolder.getFilter().filter("");
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // Only kind 2 reacts to an empty selection; every other kind ignores it.
        switch (this.kind) {
            case 2:
                LoginWithAbhaNumber context = (LoginWithAbhaNumber) this.target;
                // Restores the fixed prompt text that onItemSelected replaces.
                context.defaultYearPrompt = "Select Year Of Birth";
                return;
            default:
        }
    }
}

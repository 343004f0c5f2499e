/*
 * One click handler serves several list rows: mode picks what a click does, and owner and data are
 * cast on click to the types that mode expects. Mode 0 builds appointment details from a
 * RecordAdapter's patient and the clicked department, then opens slot selection. Mode 1 requests a
 * report for a filtered Show row while a progress bar is visible. Modes 2 to 4 remove one entry
 * both from a TestListAdapter and from the matching array in the PrescriptionDraft. Mode 5 writes
 * a string into a MultiViewAdapter's state list, and any other mode flips a toggle and forwards
 * the position to a RequestAdapter's listener.
 */
package app.billing;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.horcrux.svg.h1_2;

import app.chat.MultiViewAdapter;
import app.data.PrescriptionDraft;
import app.sysavan.ui.RequestAdapter;
import app.model.PatientDetails;
import app.network2.StringRequest;
import app.paymode.DonationViewHolder;
import app.prescription.DiagnosisCallback;
import app.prescription.TestListAdapter;
import app.response.AppConstants;
import app.response.ResponseHandler;

import reportview.ProgressCallback;
import reportview.ProgressViewHolder;


import app.adapters.FilterableAdapter;

import app.booking.AppointmentDetails2;
import app.appointments.DepartmentDetails;

import app.model.Show;

import recycler.ViewModelBinder;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 5 are handled explicitly, and every other value,
     * including negatives, falls into the toggle branch.
     */
    public final int mode;
    /**
     * Owner and data are plain Objects, so a wrong type for the chosen mode is not caught here; it
     * fails with ClassCastException when the click arrives.
     */
    public final Object owner;
    public final Object data;
    /**
     * Row index used to read, remove or replace an item; mode 5 needs it below the size of the
     * state list.
     */
    public final int position;

    /**
     * RecordAdapter passes its row item as data through this constructor; the argument order is
     * owner, data, position, mode.
     */
    public ActionClickListener(BaseAdapter owner, Object data, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The adapter's source must be a PatientDetails, which the kind-0 RecordAdapter
                // constructor stores there.
                final RecordAdapter record = (RecordAdapter) owner;
                final DepartmentDetails item = (DepartmentDetails) data;
                AppointmentDetails2 appointmentDetails = new AppointmentDetails2();
                String name = ((PatientDetails) record.source).formatName();
                String[] nameArr = name.split(" ");
                // More than one word: the last word is the last name, the rest the first name
                if (nameArr.length > 1) {
                    // For "Ram Kumar Singh" the last space is at index 9, so lastName is "Singh"
                    // and firstName is "Ram Kumar"; a single word such as "Asha" takes the else
                    // branch and gets an empty lastName.
                    int index;
                    index = name.lastIndexOf(" ");
                    appointmentDetails.lastName = name.substring(index + 1);
                    appointmentDetails.firstName = name.substring(0, name.lastIndexOf(' '));
                } else {
                    appointmentDetails.firstName = name;
                    appointmentDetails.lastName = "";
                }
                appointmentDetails.middleName = "";
                // Only the first space-separated word of the trimmed gender is kept as the code.
                appointmentDetails.genderCode = ((PatientDetails) record.source).gender.trim().split(" ")[0];
                appointmentDetails.ward = ((PatientDetails) record.source).ward;
                appointmentDetails.doctor = ((PatientDetails) record.source).doctor;
                appointmentDetails.crNo = ((PatientDetails) record.source).crNo;
                appointmentDetails.dischargeDate = ((PatientDetails) record.source).dischargeDate;
                appointmentDetails.mobileNo = ((PatientDetails) record.source).mobileNo;
                appointmentDetails.emailId = ((PatientDetails) record.source).email;
                // The age "9 Mth" goes as 9, with ageUnit Mth (registration writes Yr, Mth, Wk or D).
                appointmentDetails.age = ((PatientDetails) record.source).age.trim().split(" ")[0];
                appointmentDetails.remarks = ((PatientDetails) record.source).remarks;
                appointmentDetails.admissionNo = ((PatientDetails) record.source).admissionNo;
                // The age needs at least two words; a bare "9" throws
                // ArrayIndexOutOfBoundsException here, before the activity starts.
                appointmentDetails.ageUnit = ((PatientDetails) record.source).age.trim().split(" ")[1];
                appointmentDetails.deptUnitCode = item.id;
                appointmentDetails.deptLocation = item.code;
                appointmentDetails.deptUnitName = item.name;
                appointmentDetails.tariffId = item.tariffId;
                appointmentDetails.paymentFee = item.tariff;
                appointmentDetails.deptType = item.type;
                // The row is read again from the adapter at position, so its name must be
                // non-null. For "Ortho (12) OPD", splitting on ") " leaves "Ortho (12" in
                // strSplit[0], which goes to h1_2.k together with ")". A name without ") " passes
                // through whole.
                String name1 = ((DepartmentDetails) record.getItem(position)).name;
                String[] strSplit = name1.split("\\) ");
                appointmentDetails.departmentLabel = h1_2.k(new StringBuilder(), strSplit[0], ")");
                // Every collected field travels to slot selection in the single
                // "appointmentDetails" extra, and the activity is started from the adapter's
                // context.
                Intent intent = new Intent(record.context, OPDAppointmentSlotSelectionActivity.class);
                intent.putExtra("appointmentDetails", appointmentDetails);
                record.context.startActivity(intent);
                break;
            case 1:
                FilterableAdapter filterAdapter = (FilterableAdapter) owner;
                ProgressViewHolder holder = (ProgressViewHolder) data;
                int defaultSize = FilterableAdapter.defaultSize;
                // The bar is shown before the request is sent, and both callbacks below are bound
                // to this same bar, so either outcome can act on it.
                holder.progressBar.setVisibility(View.VISIBLE);
                Show show = (Show) filterAdapter.displayedItems.get(position);
                // The Show fields are reused as report keys: status holds the hospital code, year
                // the CR number, description the episode code and imageUrl the visit number.
                String hospitalcode = show.status;
                String crno = show.year;
                String episodecode = show.description;
                String visitno = show.imageUrl;
                // With baseUrl B and the values 101, 55 and 3, the builder holds
                // "B101&Modval=5&CrNo=55&episodeCode=3&visitNo=" before it is passed to h1_2.k
                // with the visit number and the fixed tail.
                String reportUrl = h1_2.k(new StringBuilder().append(AppConstants.baseUrl).append(hospitalcode)
                        .append("&Modval=5&CrNo=").append(crno).append("&episodeCode=").append(episodecode)
                        .append("&visitNo="), visitno, "&seatId=0&Entrydate=%22%22");
                // Two separate ProgressCallback instances, each bound to this adapter and bar,
                // fill the request's two callback slots.
                Request request = new StringRequest(0, reportUrl, new ProgressCallback(filterAdapter, holder.progressBar), new ProgressCallback(filterAdapter, holder.progressBar));
                RetryPolicy retryPolicy = new RetryPolicy(50000);
                request.setRetryPolicy(retryPolicy);
                // The request is handed to the ResponseHandler instance obtained for the adapter's
                // context.
                ResponseHandler.getInstance(filterAdapter.context).setConfig(request);
                break;
            case 2:
                TestListAdapter testAdapter2 = (TestListAdapter) owner;
                String testCode2 = (String) data;
                // items is the adapter's own array, not a copy, so removing from it changes what
                // the adapter shows.
                JSONArray testCodes2 = testAdapter2.items;
                testCodes2.remove(position);
                ViewModelBinder binder2 = testAdapter2.binder;
                // Runs after the array has shrunk, so the binder sees the new size; update
                // receives the new length as its third argument.
                binder2.remove(position, 1);
                binder2.update(position, null, testCodes2.length());
                // The draft from getInstance keeps the selected investigations as JSON objects
                // keyed by "testcode".
                PrescriptionDraft draft = PrescriptionDraft.getInstance();
                for (int i = 0; i < ((JSONArray) draft.investigations).length(); i++) {
                    try {
                        // Only the first entry whose code matches is removed, and break stops the
                        // loop right after the remove. An entry that lacks the key throws
                        // JSONException, which is logged, and the scan moves on to the next entry.
                        if (((JSONArray) draft.investigations).getJSONObject(i).getString("testcode").equals(testCode2)) {
                            ((JSONArray) draft.investigations).remove(i);
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ((DiagnosisCallback) testAdapter2.source).removeSelection(testCode2);
                testCodes2.toString();
                ((JSONArray) draft.investigations).toString();
                break;
            case 3:
                // Same as mode 2, but the match is cleared from the shared chiefComplaints array by its
                // "cf_Code" key.
                TestListAdapter testAdapter3 = (TestListAdapter) owner;
                String testCode3 = (String) data;
                JSONArray testCodes3 = testAdapter3.items;
                testCodes3.remove(position);
                ViewModelBinder binder3 = testAdapter3.binder;
                binder3.remove(position, 1);
                binder3.update(position, null, testCodes3.length());
                PrescriptionDraft draft2 = PrescriptionDraft.getInstance();
                for (int i = 0; i < ((JSONArray) draft2.chiefComplaints).length(); i++) {
                    try {
                        if (((JSONArray) draft2.chiefComplaints).getJSONObject(i).getString("cf_Code").equals(testCode3)) {
                            ((JSONArray) draft2.chiefComplaints).remove(i);
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ((DiagnosisCallback) testAdapter3.source).removeSelection(testCode3);
                testCodes3.toString();
                ((JSONArray) draft2.chiefComplaints).toString();
                break;
            case 4:
                // Same as mode 3, but with the shared diagnoses array.
                TestListAdapter testAdapter4 = (TestListAdapter) owner;
                String testCode4 = (String) data;
                JSONArray testCodes4 = testAdapter4.items;
                testCodes4.remove(position);
                ViewModelBinder binder4 = testAdapter4.binder;
                binder4.remove(position, 1);
                binder4.update(position, null, testCodes4.length());
                PrescriptionDraft draft3 = PrescriptionDraft.getInstance();
                for (int i = 0; i < ((JSONArray) draft3.diagnoses).length(); i++) {
                    try {
                        if (((JSONArray) draft3.diagnoses).getJSONObject(i).getString("cf_Code").equals(testCode4)) {
                            ((JSONArray) draft3.diagnoses).remove(i);
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ((DiagnosisCallback) testAdapter4.source).removeSelection(testCode4);
                testCodes4.toString();
                ((JSONArray) draft3.diagnoses).toString();
                break;
            case 5:
                // The clicked string replaces the entry at position. The list keeps its length,
                // and set throws IndexOutOfBoundsException if position is not below the size.
                MultiViewAdapter multiAdapter = (MultiViewAdapter) owner;
                String stringData = (String) data;
                ((List) multiAdapter.state).set(position, stringData);
                break;
            default:
                // Reached for every mode other than 0 to 5; owner must be a DonationViewHolder and
                // data a RequestAdapter.
                DonationViewHolder holder7 = (DonationViewHolder) owner;
                RequestAdapter requestAdapter = (RequestAdapter) data;
                View view = holder7.toggleButton;
                View view2 = holder7.toggleButton;
                // view and view2 are the same button, so the new selected state is the opposite of
                // the current one.
                view.setSelected(!view2.isSelected());
                // Pass the clicked position to the adapter's listener as the tag of a new view
                Context context = holder7.itemView.getContext();
                // The new view only carries the Integer tag; the adapter's listener must be a
                // View.OnClickListener that reads the position from getTag.
                View tagView = new View(context);
                tagView.setTag(Integer.valueOf(position));
                ((View.OnClickListener) requestAdapter.listener).onClick(tagView);
        }
    }

    /**
     * Accepts any owner type, not only a BaseAdapter, and takes position before data, the reverse
     * of the first constructor's order.
     */
    public ActionClickListener(Object owner, int position, Object data, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.data = data;
    }
}

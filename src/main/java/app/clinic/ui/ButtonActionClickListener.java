/*
 * Handles clicks for several unrelated screens through one listener. An integer mode picks the
 * branch and decides what type each of the three untyped constructor objects is cast to. Most
 * branches build a GET URL from patient or request identifiers and wrap it in a TextRequest with
 * two callbacks. They then hand it to a shared ResponseHandler singleton, so any result comes back
 * only through those callbacks. Other branches open a tele-appointment or demographics screen,
 * pick a department from a list, or add a lab test to the shared PrescriptionDraft. The caller
 * must pass objects of the types the chosen mode casts to, or the click throws ClassCastException.
 */
package app.clinic.ui;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.callbacks.DeptEntry;
import app.callbacks.ItemCodeMatcher;

import app.prescription.DiagnosisCallback;
import app.prescription.MultiTypeAdapter;
import app.prescription.PdfCallback;
import app.prescription.PdfFetchCallback;
import app.prescription.PrescriptionAdapter;
import app.prescription.RxListViewHolder;
import app.prescription.SectionAdapter;
import app.prescription.SelectableItemViewHolder;
import app.prescription.TestViewHolder2;

import app.booking.BookingRequests;
import app.appointment.callbacks.SlotSelectionCallback;
import app.data.ApiUrls;
import app.data.PrefsStore;
import app.data.PrescriptionDraft;
import app.galbera.PaymentErrorListener;
import app.galbera.TransactionStatusListener;
import app.model.MediaItem;
import app.model.PatientDetails;
import app.model.PatientMessage;
import app.model.TeleAppointmentDetails;
import app.models.PatientInfoModel;
import app.network2.TextRequest;
import app.response.AppConstants;
import androidx.appcompat.app.AppCompatDialog;
import app.ui.sheet.VisitReasonBottomSheet;

import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.galbera.GalberaActivity;
import com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.Nurse.patientDemographic;
import com.example.aiims_rx_creation.activity.ViewMoreRxActivity;

import app.model.CodeItem;
import app.model.LastInvestigationItem;
import app.model.RxItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import handlers.ResultCallback;
import app.dialog.ConfirmDialog;
import catalog.CatalogAdapter;
import app.booking.AppointmentDetails2;

import app.labreport.ReportRecyclerAdapter;
import recycler.RecyclerViewHolderBase;

/**
 * Holds only the three payload objects and the mode, all fixed at construction, so an instance
 * repeats the same action on every click.
 */
public final class ButtonActionClickListener implements View.OnClickListener {

    /**
     * Payload types depend on mode: for mode 0 a ReportRecyclerAdapter, a PatientInfoModel and a
     * TestItemViewHolder; for mode 7 a MultiTypeAdapter, a CodeItem and a
     * SelectableItemViewHolder; each case below casts its own.
     */
    public final Object object1;
    public final Object object2;
    public final Object object3;

    /**
     * Selects the switch branch in onClick: 0 through 8 each have a case, and any other value
     * falls to the default branch, which expects a SectionAdapter, an RxItem and an
     * RxListViewHolder.
     */
    public final int mode;

    /**
     * Arguments are stored as given with no cast or check, so a wrong type only shows up when the
     * view is clicked.
     */
    public ButtonActionClickListener(Object object1, Object object2, Object object3, int mode) {

        this.mode = mode;
        this.object1 = object1;
        this.object2 = object2;
        this.object3 = object3;
    }

    @Override
    public void onClick(View v) {
        switch(mode){
            case 0:

                ReportRecyclerAdapter reportRecyclerAdapter = (ReportRecyclerAdapter)object1;
                PatientInfoModel patientInfoModel = (PatientInfoModel)object2;
                // The holder is cast to TestItemViewHolder, so mode 0 throws ClassCastException
                // for any other holder type even though only the base-class itemView is used.
                RecyclerViewHolderBase baseHolder = (TestItemViewHolder)object3;

                String crNumber = patientInfoModel.crNo;
                Context context = baseHolder.itemView.getContext();

                ((CardView)reportRecyclerAdapter.extra).setVisibility(View.VISIBLE);

                // The CR number is appended as it is, giving REPORT_PDF_URL + HOSCODE + "&RU=" +
                // crNo; with CR 123 the URL ends in "&RU=123".
                String reportUrl = AppConstants.REPORT_PDF_URL+AppConstants.HOSCODE+"&RU="+crNumber;

                // The first argument, 0, is Volley's code for a GET request; the ResultCallback is
                // built with the adapter, context and CR number.
                Request reportRequest = new TextRequest(
                        0,
                        reportUrl,
                        new ResultCallback(reportRecyclerAdapter, context, crNumber, 1),
                        new androidx.fragment.app.f_2(7,reportRecyclerAdapter,context)
                );
                // RetryPolicy is built from a single number: the same 50000 is used for both
                // requests in mode 1, while mode 3 passes 500000.
                reportRequest.setRetryPolicy(new RetryPolicy(50000));

                // Handing the request to the ResponseHandler singleton for this context is the
                // last step; nothing after it waits for a reply.
                app.response.ResponseHandler.getInstance(context).setConfig(reportRequest);

                break;

            case 1:

                // Mode 1 expects a ConsultRequestAdapter, a PrescriptionCardViewHolder and a
                // PatientMessage; the adapter's context serves both the toast and the request
                // handler.
                ConsultRequestAdapter adapter = (ConsultRequestAdapter)object1;
                PrescriptionCardViewHolder holderCard = (PrescriptionCardViewHolder)object2;
                PatientMessage patientMessage =  (PatientMessage)object3;

                Context context2 = adapter.context;

                // The toast and progress bar come before the branch, so both paths show progress;
                // the progress bar is then passed to each callback.
                Toast.makeText(context2, "Please wait while downloading prescription.", Toast.LENGTH_SHORT).show();

                holderCard.progressBar.setVisibility(View.VISIBLE);

                // A complete-mode value of "1", compared without case, downloads the finished
                // prescription by request id. Any other value, including an empty one, fetches the
                // visit detail with Modval=5 instead. A null value throws NullPointerException
                // here.
                if (patientMessage.requestStatusCompleteMode.equalsIgnoreCase("1")) {

                    // Example: path segment X, CR 9 and request 4 give PRESCRIPTION_DOWNLOAD_URL +
                    // "X&uhid=9&requestId=4&deptcontextvisit=1".
                    String urlForPrescription = new StringBuilder()
                            .append(AppConstants.PRESCRIPTION_DOWNLOAD_URL)
                            .append(patientMessage.pathSegment)
                            .append("&uhid=")
                            .append(patientMessage.crNo)
                            .append("&requestId=")
                            .append(patientMessage.requestId)
                            .append("&deptcontextvisit=1")
                            .toString();

                    // FtpFileCallback is built with 0 here, and with 1 and 2 for the two callbacks
                    // of the visit request below.
                    Request requestForPrescription = new TextRequest( 0, urlForPrescription,  new app.callback2.ResponseHandler( 10, adapter, holderCard.progressBar), new FtpFileCallback(adapter, holderCard.progressBar, 0));
                    requestForPrescription.setRetryPolicy(new RetryPolicy(50000));

                    app.response.ResponseHandler.getInstance(context2).setConfig(requestForPrescription);

                } else {

                    // Entrydate=%22%22 is a percent-encoded pair of double quotes, and seatId is
                    // fixed at 0; the CR, episode and visit numbers come from the message.
                    String presCur = new StringBuilder()
                            .append(AppConstants.VISIT_DETAIL_URL)
                            .append("&Modval=5")
                            .append("&CrNo=")
                            .append(patientMessage.crNo)
                            .append("&episodeCode=")
                            .append(patientMessage.episodeCode)
                            .append("&visitNo=")
                            .append(patientMessage.episodeVisitNo)
                            .append("&seatId=0")
                            .append("&Entrydate=%22%22")
                            .toString();

                    // Both callbacks of this request are FtpFileCallback objects, which differ
                    // only in the 1 or 2 passed as their last argument.
                    Request visitRequest = new TextRequest( 0, presCur, new FtpFileCallback(adapter, holderCard.progressBar, 1), new FtpFileCallback(adapter, holderCard.progressBar, 2));
                    visitRequest.setRetryPolicy(new RetryPolicy(50000));
                    app.response.ResponseHandler.getInstance(context2).setConfig(visitRequest);
                }

                break;

            case 2:

                // Mode 2 expects the OPD slot selection activity, the confirm flag and the
                // ConfirmDialog that is open.
                OPDAppointmentSlotSelectionActivity opdAppointmentSlotSelectionActivity = (OPDAppointmentSlotSelectionActivity)object1;
                // Because the flag is a shared AtomicBoolean, its value is read at click time, not
                // when the listener was built.
                AtomicBoolean isConfirmsVisit = (AtomicBoolean) object2;
                ConfirmDialog confirmDialog = (ConfirmDialog)object3;

                Button confirmButton = OPDAppointmentSlotSelectionActivity.confirmButton;

                // Both branches post the booking to the same check (it is made after ResultCallback
                // kind 3 asks how) and differ only in the "1" or "2" flag given to the request and
                // its callback. The confirm branch dismisses the dialog before sending, the other after.
                if (isConfirmsVisit.get()) {

                    confirmDialog.dismiss();

                    AppointmentDetails2 appointmentDetailsTemp = opdAppointmentSlotSelectionActivity.appointmentDetails;
                    String urlRegisterOPD = AppConstants.APPOINTMENT_CHECK_URL;

                    // The booking details come from the activity's appointmentDetails field as it
                    // stands at click time; both branches use SlotSelectionCallback kind 9 as the
                    // second callback.
                    Request appointRequest2 = BookingRequests.create(opdAppointmentSlotSelectionActivity, urlRegisterOPD, new ResultCallback(opdAppointmentSlotSelectionActivity, "1", appointmentDetailsTemp, 3), new SlotSelectionCallback(opdAppointmentSlotSelectionActivity, 9), appointmentDetailsTemp, "1");
                    app.response.ResponseHandler.getInstance(opdAppointmentSlotSelectionActivity).setConfig(appointRequest2);

                } else {
                    AppointmentDetails2 appointmentDetails = opdAppointmentSlotSelectionActivity.appointmentDetails;
                    String urlBook = AppConstants.APPOINTMENT_CHECK_URL;

                    Request apiRequest2 = BookingRequests.create(opdAppointmentSlotSelectionActivity, urlBook, new ResultCallback(opdAppointmentSlotSelectionActivity, "2", appointmentDetails, 3), new SlotSelectionCallback(opdAppointmentSlotSelectionActivity, 9), appointmentDetails, "2");
                    app.response.ResponseHandler.getInstance(opdAppointmentSlotSelectionActivity).setConfig(apiRequest2);

                    confirmDialog.dismiss();

                }

                break;

            case 3:

                // Mode 3 expects a callback2 ResponseHandler whose host is a GalberaActivity, plus
                // the CR number and visit type as strings; every host field below is read through
                // that cast.
                app.callback2.ResponseHandler responseHandler = (app.callback2.ResponseHandler)object1;

                String crNo = (String)object2;
                String visitType = (String)object3;

                // A fresh random UUID per click goes into the extras, so two clicks for the same
                // patient and amount still give different extras.
                String uuid = UUID.randomUUID().toString();

                // Example: amount 100, payload P, CR 55 and UUID U give "100@P@55@U"; the parts
                // are joined with @ and nothing escapes an @ inside them.
                String request_extras = new StringBuilder()
                        .append(((GalberaActivity) responseHandler.host).amountCollected)
                        .append("@")
                        .append(((GalberaActivity) responseHandler.host).jsonPayload)
                        .append("@")
                        .append(crNo)
                        .append("@")
                        .append(uuid)
                        .toString();

                System.out.println("Request-extras--------->"+request_extras);

                // getCurrentUser() is dereferenced directly, so this branch needs a logged-in user
                // on the host session.
                String userId = ((GalberaActivity) responseHandler.host).session.getCurrentUser().userId;
                Integer code = AppConstants.appCode;
                String patientName = ((GalberaActivity) responseHandler.host).patientName;

                ((GalberaActivity) responseHandler.host).progressView.setVisibility(View.VISIBLE);

                String presentBaseUrl = AppConstants.GALBERA_URL;

                StringBuilder postDataBuilder = new StringBuilder();

                // Example: user u1 gives GALBERA_URL + "u1&hospcode=" + HOSCODE; the builder is
                // used only to form this URL.
                String safeUrl = postDataBuilder
                        .append(presentBaseUrl)
                        .append(userId)
                        .append("&hospcode=").append(AppConstants.HOSCODE)
                        .toString();

                // The listener is given the user, visit type, patient name and the @-joined
                // extras, so it works with values taken at this click.
                TransactionStatusListener transactionStatusListener = new TransactionStatusListener((GalberaActivity) responseHandler.host, userId, visitType, patientName, request_extras);

                PaymentErrorListener paymentErrorListener = new PaymentErrorListener((GalberaActivity) responseHandler.host, 0);

                Request jsonStringRequest = new TextRequest( 0, safeUrl, transactionStatusListener,  paymentErrorListener);
                // 500000 is ten times the value given to RetryPolicy in modes 0 and 1.
                jsonStringRequest.setRetryPolicy(new RetryPolicy(500000));

                app.response.ResponseHandler.getInstance((GalberaActivity) responseHandler.host).setConfig(jsonStringRequest);

                break;

            case 4:

                // Mode 4 builds a tele-appointment from the adapter's patient and the chosen
                // MediaItem slot, then opens the tele slot selection screen.
                CatalogAdapter catalogAdapter = (CatalogAdapter)object1;

                // Both teleAppointmentDetails and teleAppointmentDetails_main name this same
                // object, so every field set through either one ends up in the Intent extra.
                TeleAppointmentDetails teleAppointmentDetails_main = new TeleAppointmentDetails();

                MediaItem mediaItem = (MediaItem)object2;
                String visitTypeTemp =(String)object3;

                int catalogFlag = CatalogAdapter.catalogFlag;

                TeleAppointmentDetails teleAppointmentDetails = teleAppointmentDetails_main;

                // patientDetails is cast to PatientDetails at each use, and formatName supplies
                // the full name that is split next.
                String fullName = ((PatientDetails)catalogAdapter.patientDetails).formatName();

                // Split into first name(s) and last name at the last space
                if (fullName.split("\\w+").length > 1 && fullName.lastIndexOf(' ') >= 0) {
                    // Example: "A B C" gives first name "A B" and last name "C"; a name with no
                    // space keeps the whole name as the first name and an empty last name.
                    teleAppointmentDetails.lastName  = fullName.substring(
                            fullName.lastIndexOf(" ") + 1);
                    teleAppointmentDetails.firstName  = fullName.substring(0,
                            fullName.lastIndexOf(' '));
                } else {
                    teleAppointmentDetails.firstName  = fullName;
                    teleAppointmentDetails.lastName  = "";

                }
                String status = ((PatientDetails)catalogAdapter.patientDetails).status;

                String wardTemplate = ((PatientDetails)catalogAdapter.patientDetails).ward;
                String bedTemplate = ((PatientDetails)catalogAdapter.patientDetails).bed;
                String doctor_ward = ((PatientDetails)catalogAdapter.patientDetails).doctor;

                // Location falls back in order: the ward if non-empty, else the bed if non-empty,
                // else the doctor field. For example, an empty ward and bed "12" give "12". A null
                // ward or bed throws here.
                String ward = !wardTemplate.equalsIgnoreCase("") ? ((PatientDetails)catalogAdapter.patientDetails).ward
                        : !bedTemplate.equalsIgnoreCase("") ? ((PatientDetails)catalogAdapter.patientDetails).bed : doctor_ward;

                teleAppointmentDetails.middleName = "";
                teleAppointmentDetails.gender  = ((PatientDetails)catalogAdapter.patientDetails).gender;
                teleAppointmentDetails.crNo  = ((PatientDetails)catalogAdapter.patientDetails).crNo;
                teleAppointmentDetails.dischargeDate  = ((PatientDetails)catalogAdapter.patientDetails).dischargeDate;

                // needStatus is cleared here and set to "Need" further down, so "Need" is the
                // value that is sent.
                teleAppointmentDetails.needStatus = "";
                teleAppointmentDetails.remarks  = ((PatientDetails)catalogAdapter.patientDetails).remarks;
                teleAppointmentDetails.admissionNo  = ((PatientDetails)catalogAdapter.patientDetails).admissionNo;

                // doctorKey joins the user, department and role ids with @, so ids 7, 3 and 2 give
                // "7@3@2"; consultantId holds the user id alone.
                String doctor = mediaItem.userId + "@" + mediaItem.deptId+"@" + mediaItem.roleId;
                teleAppointmentDetails.consultantId  = mediaItem.userId;

                teleAppointmentDetails.visitType  =mediaItem.visitType;
                teleAppointmentDetails.appointmentType  = mediaItem.appointmentType;
                teleAppointmentDetails_main.selectedVisitType  = visitTypeTemp;
                teleAppointmentDetails.location  = ward;
                teleAppointmentDetails_main.spacerText  = "     ";
                teleAppointmentDetails_main.commentText  = "";
                teleAppointmentDetails_main.infoText  = "";
                teleAppointmentDetails_main.extraText  = "";
                teleAppointmentDetails_main.statusFlag  = "0";
                teleAppointmentDetails.referenceText  = "";
                teleAppointmentDetails.noteText  = "";
                teleAppointmentDetails.tagText  = "";
                teleAppointmentDetails_main.hintText  = "";
                teleAppointmentDetails_main.labelText  = "";
                teleAppointmentDetails_main.captionText  = "";
                teleAppointmentDetails_main.footerText  = "";
                teleAppointmentDetails.doctorKey  = doctor;
                teleAppointmentDetails_main.defaultFlag  = "0";
                teleAppointmentDetails.slotTime  = mediaItem.slotTime;
                teleAppointmentDetails.patientStatus  = status;

                teleAppointmentDetails.admissionDate  =((PatientDetails)catalogAdapter.patientDetails).admissionDate;
                teleAppointmentDetails.needStatus  = "Need";
                teleAppointmentDetails_main.slotDate  = mediaItem.slotDate;

                // The filled details travel in the Intent under the key "teleappointmentDetails",
                // and the activity is started from the adapter's context.
                Context context1 = catalogAdapter.context;
                Intent intent = new Intent(context1, TeleAppointmentSlotSelectionActivity.class);
                intent.putExtra("teleappointmentDetails", teleAppointmentDetails_main);
                catalogAdapter.context.startActivity(intent);

                break;

            case 5:

                // Mode 5 expects the visit-reason sheet, the dialog that hosts it and the patient
                // to pass on.
                VisitReasonBottomSheet visitReasonBottomSheet = (VisitReasonBottomSheet) object1;
                AppCompatDialog dialogHolder = (AppCompatDialog) object2;
                app.model.PatientDetails patientDetails = (app.model.PatientDetails)object3;

                int global = VisitReasonBottomSheet.NO_FLAGS;

                // The dialog is dismissed and the host activity finished before the demographics
                // screen starts; startActivity still works here because finish only schedules the
                // close.
                dialogHolder.dismiss();
                visitReasonBottomSheet.hostActivity.finish();

                Context sheetContext = visitReasonBottomSheet.hostContext;

                Intent intent1  = new Intent(sheetContext, patientDemographic.class);
                intent1.putExtra("patientDetails", patientDetails);
                visitReasonBottomSheet.hostActivity.startActivity(intent1);

                break;

            case 6:

                // Mode 6 expects the ViewMoreRxActivity, the department text field and the
                // AlertDialog that holds it.
                ViewMoreRxActivity viewMoreRxActivity = (ViewMoreRxActivity) object1;

                AutoCompleteTextView selectedText = (AutoCompleteTextView) object2;
                Dialog dialog1 = (AlertDialog) object3;

                int requestCode = ViewMoreRxActivity.requestCode;

                boolean isPresent = false;

                // The text must equal a department name exactly, with case counted. The loop stops
                // at the first match, so if two entries share a name the earlier one wins.
                String sActivity = selectedText.getText().toString();
                int selectedPosition = -1;

                for (int i = 0; i < viewMoreRxActivity.deptEntries.size(); i++) {
                    DeptEntry newActivityModel1 = (DeptEntry) viewMoreRxActivity.deptEntries.get(i);
                    String title = newActivityModel1.deptName;

                    if (title.equals(sActivity)) {
                        isPresent = true;
                        selectedPosition = i;
                        break;
                    }
                }

                // On a match, selectedDeptId is set before refreshData is called and the dialog
                // closes; otherwise the dialog stays open and a toast asks for a valid department.
                if (isPresent) {
                    viewMoreRxActivity.selectedDeptId = ((DeptEntry) viewMoreRxActivity.deptEntries.get(selectedPosition)).deptId;
                    viewMoreRxActivity.refreshData();
                    dialog1.dismiss();
                } else {
                    Toast.makeText(viewMoreRxActivity, "Please select a valid department", Toast.LENGTH_SHORT).show();
                }

                break;

            case 7:

                // Mode 7 expects a MultiTypeAdapter, the chosen CodeItem and its
                // SelectableItemViewHolder.
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter)object1;
                CodeItem item = (CodeItem) object2;
                SelectableItemViewHolder holder = (SelectableItemViewHolder)  object3;

                // The adapter's source must be a DiagnosisCallback; its owner PrescriptionAdapter
                // holds investigationCodes, the list of codes already added.
                DiagnosisCallback diagnosisCallback =(DiagnosisCallback)multiTypeAdapter.source;
                View view = holder.itemView;

                PrescriptionAdapter prescriptionAdapter = diagnosisCallback.owner;

                ArrayList<String> arrayList = prescriptionAdapter.investigationCodes;

                arrayList.toString();

                // investigationCodes guards against adding the same testCode twice.
                boolean isExist = arrayList.contains(item.code);
                Context mContext = prescriptionAdapter.context;

                // A new code is recorded first, then its row turns green with a tick, and a JSON
                // investigation is built and appended to the shared PrescriptionDraft.
                if (!isExist) {
                    arrayList.add(item.code);

                    arrayList.toString();

                    int d = mContext.getColor(R.color.green);
                    holder.rowLayout.setBackgroundColor(d);

                    holder.tickButton.setImageResource(R.drawable.baseline_check_circle_outline_24);
                    JSONObject investigation = new JSONObject();
                    try {
                        investigation.put("test_code", item.code);
                        investigation.put("test_name", item.name);

                        PrescriptionDraft instance =PrescriptionDraft.getInstance();

                        // Takes the first testNames entry in the draft that ItemCodeMatcher kind 1
                        // accepts for this item; if none is accepted, only test_code and test_name
                        // are sent.
                        Optional result = ((List) instance.testNames).stream()
                                .filter(new ItemCodeMatcher(item,1))
                                .findFirst();

                        JSONObject requiredObject = (JSONObject) result.orElse(null);

                        // When a match is found, the lab and sample fields are copied, the
                        // requisition fields are left empty and the status code is "16". A missing
                        // key makes getString throw JSONException, so the investigation is not
                        // appended, while the code stays in investigationCodes and the row stays
                        // green.
                        if (requiredObject != null) {
                            investigation.put("sample_short_name", requiredObject.getString("sampleshortname"));
                            investigation.put("sample_code", requiredObject.getString("samplecode"));
                            investigation.put("lab_name", requiredObject.getString("labname"));
                            investigation.put("lab_code", requiredObject.getString("labcode"));
                            investigation.put("req_dno", "");
                            investigation.put("req_date", "");
                            investigation.put("advice_no", "");
                            investigation.put("req_dtl_status_code", "16");
                            investigation.put("isrequisitionform_needed", requiredObject.getString("isrequisitionform_needed"));
                            investigation.put("is_show", requiredObject.getString("is_show"));
                            investigation.put("is_appointment", requiredObject.getString("is_appointment"));
                        }

                        ((JSONArray) instance.investigations).put(investigation);

                        prescriptionAdapter.investigationAdapter.e();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A duplicate code only shows this alert, and nothing in the draft changes.
                    new android.app.AlertDialog.Builder(mContext)
                            .setTitle("Already Added")
                            .setMessage("The test you are trying to add is already added")
                            .setPositiveButton("OK", null)
                            .show();
                    arrayList.toString();
                }

                break;

            case 8:

                // Mode 8 expects a SectionAdapter, the LastInvestigationItem and its
                // TestViewHolder2.
                SectionAdapter sectionAdapter = (SectionAdapter)object1;
                LastInvestigationItem item1 = (LastInvestigationItem) object2;
                TestViewHolder2 holder2 = (TestViewHolder2)  object3;

                String reqNumber =item1.requisitionNo;
                // selectedNames must be a PrefsStore, and the hospital code is read from it at
                // click time.
                String hospcode3 = ((PrefsStore)sectionAdapter.selectedNames).getHospCode();

                holder2.loaderOverlay.setVisibility(View.VISIBLE);

                // Example: key K, requisition 88 and hospital H give REPORT_DATA_URL +
                // "K&reqDNo=88&hosCode=H".
                String opendUrl2 = ApiUrls.REPORT_DATA_URL+(String)(sectionAdapter.key)+"&reqDNo=" +reqNumber+"&hosCode="+hospcode3;

                CardView cardView1 = holder2.loaderOverlay;

                // Both callbacks are PdfFetchCallback objects, each given the adapter and the
                // overlay card that was just made visible.
                TextRequest request1 = new TextRequest(
                        0,
                        opendUrl2,
                        new PdfFetchCallback(sectionAdapter,cardView1),
                        new PdfFetchCallback(sectionAdapter, cardView1)
                );

                // This branch and the default branch use app.data.ResponseHandler with
                // setNetworkConfig, not the handler used by modes 0 to 3, and set no retry policy.
                app.data.ResponseHandler.getInstance(sectionAdapter.context).setNetworkConfig(request1);

                break;

            default:
                // Reached for any mode outside 0 to 8.
                SectionAdapter sectionAdapter1 = (SectionAdapter)object1;
                RxItem holder1 = (RxItem) object2;
                RxListViewHolder rxListViewHolder = (RxListViewHolder)  object3;

                String visitNo = holder1.visitNo;
                String episodeCode = holder1.episodeCode;
                String hospCode = ((PrefsStore)sectionAdapter1.selectedNames).getHospCode();

                rxListViewHolder.loaderOverlay.setVisibility(View.VISIBLE);
                String crNumber2 = (String)(sectionAdapter1.key);

                // Example: hospital H, CR key C, episode E and visit V give PATIENT_DATA_URL +
                // "H&Modval=2&CrNo=C&episodeCode=E&visitNo=V&seatId=0&Entrydate=", with Entrydate
                // left empty.
                String opendUrl =  ApiUrls.PATIENT_DATA_URL+hospCode+"&Modval=2&CrNo="+crNumber2+"&episodeCode="+episodeCode+"&visitNo="+visitNo+"&seatId=0&Entrydate=";

                CardView cardView = rxListViewHolder.loaderOverlay;
                // Both callbacks are PdfCallback objects built with the adapter and the overlay
                // card.
                TextRequest request = new TextRequest(
                        0,
                        opendUrl,
                        new PdfCallback(sectionAdapter1,cardView),
                        new PdfCallback(sectionAdapter1, cardView)
                );
                app.data.ResponseHandler.getInstance(sectionAdapter1.context).setNetworkConfig(request);

                break;
        }

    }
}

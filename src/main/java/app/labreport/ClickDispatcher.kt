/*
 * Handles a View click by running one of twenty branches chosen by the action code fixed at
 * construction: codes 0 to 18 each have their own branch, and every other value falls to the VPA
 * payment branch. The target and payload are untyped and are cast inside each branch, so a
 * listener built with a pair that does not match its code throws ClassCastException only when it
 * is clicked. The branches send report requests through shared request handlers, open screens with
 * intent extras, add chief complaints to the shared PrescriptionDraft, keep two option lists on
 * the same selection, and submit card, net banking and VPA payments. The class holds nothing
 * beyond its three constructor values; all state it reads or changes lives on the target, its
 * activity or singletons.
 */
package app.labreport

import app.network.RetryPolicy
import com.android.volley.Request
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.prescription.CardViewHolder
import app.prescription.InvestigationPdfCallback
import app.prescription.OptionListAdapter
import app.prescription.PatientQueueAdapter
import app.prescription.PrescriptionAdapter
import app.prescription.RxPdfCallback
import app.prescription.SearchViewHolder

import app.checkout.CreditCardFragment
import app.checkout.MerchantInitFragment
import app.checkout.NetBankingListFragment
import app.checkout.VpaFragment

import com.lanrano.aiimsgeneric.SplashScreen
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity
import com.example.aiims_rx_creation.CreateRxActivity
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit
import com.example.aiims_rx_creation.Nurse.patientDemographic
import com.example.aiims_rx_creation.activity.PatientDetailsActivity
import com.example.aiims_rx_creation.activity.ViewMoreInvestigationActivity
import com.example.aiims_rx_creation.activity.ViewMoreRxActivity
import com.example.imeddeskchatbot.iMedDeskMainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.horcrux.svg.h1_2
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import app.checkout2.PaymentActivity as SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

import app.callback2.ResponseHandler
import app.response.AppConstants
import app.network2.StringRequest
import app.callback.MultiTaskCallback
import app.handlers.SessionHandler
import app.common2.CrScannerFragment
import app.billing.RecordListAdapter
import app.data.ApiUrls
import app.data.PrescriptionDraft
import app.ui.sheet.VisitReasonBottomSheet
import app.sysavan.ui.AppCallbacks
import app.help.QueryBottomSheetFragment
import app.gifs.ui.ItemClickHandler
import app.checkout2.BankRedirectCallback
import payment.CreditCardRequestFactory
import app.model.InvestigationItem
import app.model.PatientVisit
import app.model.Note
import app.booking.AppointmentDetails2
import app.widget.ViewTransitionHelper
import app.content.ContentItem
import reactive.RxAdapterHolder

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Dispatcher for a batch of small click listeners, keyed by `action`.
class ClickDispatcher(
    private val action: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {

    /**
     * The clicked view is used only by branch 15, which passes it on to a wrapped listener; every
     * other branch ignores it, so a null view is harmless there.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Lab report fetch: target is this package's ReportListAdapter and payload is the
            // tapped LabReportItem.
            0 -> {
                val adapter = target as ReportListAdapter
                val labItem = payload as LabReportItem
                val crNo = labItem.requestNo
                // Only the first request number is used when several are joined by commas, e.g.
                // requestNo "123,456" gives reportNo "123", while "789" stays "789".
                val reportNo = if (crNo.contains(",")) {
                    crNo.split(",").toTypedArray()[0]
                } else {
                    crNo
                }
                // A new SessionHandler is stored on the adapter on every click, and its crNo
                // supplies the patient part of the URL below.
                adapter.dbHelper = SessionHandler(adapter.context)
                // The URL is LAB_REPORT_URL + session crNo + "&reqDNo=" + reportNo + "&hosCode=" +
                // HOSCODE; both the success handler and the error callback are built with code 7
                // and the adapter, and the success handler also receives reportNo.
                val stringRequest: Request<*> =
                    StringRequest(
                        0,
                        AppConstants.LAB_REPORT_URL + adapter.dbHelper.crNo + "&reqDNo=" + reportNo + "&hosCode=" + AppConstants.HOSCODE,
                        ResponseHandler(7, adapter, reportNo),
                        MultiTaskCallback(adapter, 7)
                    )
                stringRequest.retryPolicy = RetryPolicy(50000)
                // The request is queued through the app.response ResponseHandler singleton, and
                // the adapter's CardView is shown at once, before any response arrives.
                app.response.ResponseHandler.getInstance(adapter.context).setConfig(stringRequest)
                (adapter.extra as CardView).visibility = View.VISIBLE
            }
            // The host's dialog is dismissed first, and fetchData is then called on the
            // SplashScreen.
            1 -> {
                val host = target as SplashScreen
                val minimumVersionCodeDialog = payload as Dialog
                minimumVersionCodeDialog.dismiss()
                host.fetchData()
            }
            // Opens the reschedule screen for the tapped appointment; putExtra accepts the whole
            // AppointmentDetails2 object only because it is Parcelable or Serializable.
            2 -> {
                val adapter = target as RecordListAdapter
                val appointmentDetails = payload as AppointmentDetails2
                val context = adapter.context
                val myIntent =
                    Intent(context, AppointmentRescheduleActivity::class.java)
                myIntent.putExtra("myAppointmentDetails", appointmentDetails)
                context.startActivity(myIntent)
            }
            // CR number entry: payload is the bottom navigation bar, which is shown only after a
            // valid entry.
            3 -> {
                val fragment = target as CrScannerFragment
                val bottomNavigationView = payload as BottomNavigationView
                // Exactly 15 characters are required, and the text is not trimmed, so "12345" or a
                // 15-digit number with a trailing space shows the toast and nothing else happens.
                if (fragment.crInput.text.toString().length != 15) {
                    Toast.makeText(fragment.activity, "Please Enter a Valid CR Number", Toast.LENGTH_SHORT).show()
                } else {
                    bottomNavigationView.visibility = View.VISIBLE
                    fragment.navigateToScreen(fragment.crInput.text.toString())
                    // Hiding the keyboard runs after navigation and inside try, so a missing
                    // activity or a window with no focused view only prints a stack trace and does
                    // not undo the navigation.
                    try {
                        val imm: InputMethodManager =
                            fragment.activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(fragment.activity!!.currentFocus!!.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Dismisses the dialog and finishes the sheet's activity before it starts
            // patientDemographic; finish() does not end this method, so the new screen still
            // opens, and the finished screen leaves the back stack.
            4 -> {
                val bottomSheet = target as VisitReasonBottomSheet
                val dialog = payload as androidx.appcompat.app.AlertDialog
                dialog.dismiss()
                bottomSheet.requireActivity().finish()
                val patientIntent = Intent(bottomSheet.context, patientDemographic::class.java)
                patientIntent.putExtra("patientDetails", bottomSheet.patientDetails)
                bottomSheet.requireActivity().startActivity(patientIntent)
            }
            // Same sequence as branch 4, but the target is the newDepartmentVisit activity itself,
            // which supplies its own patientDetails.
            5 -> {
                val activity = target as newDepartmentVisit
                val failedDialog = payload as androidx.appcompat.app.AlertDialog
                failedDialog.dismiss()
                activity.finish()
                val i1 = Intent(activity, patientDemographic::class.java)
                i1.putExtra("patientDetails", activity.patientDetails)
                activity.startActivity(i1)
            }
            // Same sequence as branch 5, with the activity reached through the callbacks' target,
            // which is cast to newDepartmentVisit at each use.
            6 -> {
                val callbacks = target as AppCallbacks
                val dialog = payload as androidx.appcompat.app.AlertDialog
                dialog.dismiss()
                (callbacks.target as newDepartmentVisit).finish()
                val i1 = Intent(callbacks.target as newDepartmentVisit, patientDemographic::class.java)
                i1.putExtra("patientDetails", (callbacks.target as newDepartmentVisit).patientDetails)
                (callbacks.target as newDepartmentVisit).startActivity(i1)
            }
            7 -> {
                val adapter = target as PrescriptionAdapter
                val diagnosisHolder = payload as  SearchViewHolder
                val chiefComplaints: String
                val chiefComplaintsCode: String
                val chiefComplaintsSideCode: String
                val numberOfDays: String
                val remarks: String
                val chiefComplaintsNumber: String
                // The fields are read across mismatched inputs: the side code comes from
                // nameInput, the day count from typeInput, the number from sideInput, and the
                // complaint text from diagnosisInput.
                chiefComplaints = diagnosisHolder.diagnosisInput.text.toString()
                chiefComplaintsSideCode = diagnosisHolder.nameInput.text.toString()
                numberOfDays = diagnosisHolder.typeInput.text.toString()
                remarks = diagnosisHolder.remarksInput.text.toString()
                chiefComplaintsNumber = diagnosisHolder.sideInput.text.toString()
                // A typed complaint that is no key in suggestionCodes (no suggestion) gets the
                // code "0", which the check below reports as not found.
                chiefComplaintsCode = (adapter.suggestionCodes[chiefComplaints] ?: "0") as String
                val daysCode: String
                // An empty day count or side code becomes the key "0" before the lookups in
                // durationCodes and sideCodes, e.g. a blank typeInput looks up
                // durationCodes.get("0").
                daysCode = if (numberOfDays.isEmpty()) {
                    "0"
                } else {
                    numberOfDays
                }
                val sideCode: String = if (chiefComplaintsSideCode.isEmpty()) {
                    "0"
                } else {
                    chiefComplaintsSideCode
                }
                // The branches are checked in order: an unknown complaint first, then a new code
                // that gets added, and otherwise a code already in chiefComplaintCodes, which
                // counts as a duplicate.
                if (chiefComplaintsCode.equals("0", ignoreCase = true)) {
                    AlertDialog.Builder(adapter.context)
                        .setTitle("Please Enter Valid Chief Complaints")
                        .setMessage("The selected complaint could not be found.")
                        .setPositiveButton("OK", null)
                        .show()
                } else if (!adapter.chiefComplaintCodes.contains(chiefComplaintsCode)) {
                    // Each complaint is stored as one JSON object whose keys cf_Name, cf_Code,
                    // cf_SideCode, cf_No, cf_No_Type and cf_Remark are appended to the draft's
                    // chiefComplaints array.
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("cf_Name", chiefComplaints)
                        jsonObject.put("cf_Code", chiefComplaintsCode)
                        jsonObject.put("cf_SideCode", PrescriptionAdapter.sideCodes.get(sideCode))
                        jsonObject.put("cf_No", chiefComplaintsNumber)
                        jsonObject.put("cf_No_Type", PrescriptionAdapter.durationCodes.get(daysCode))
                        jsonObject.put("cf_Remark", remarks)
                        (PrescriptionDraft.getInstance().chiefComplaints as JSONArray).put(jsonObject)
                        // The code is recorded as added only after every put has succeeded, so a
                        // JSONException leaves it out of chiefComplaintCodes and the same
                        // complaint can be tried again.
                        adapter.chiefComplaintCodes.add(chiefComplaintsCode)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // After an add attempt, e() is called on the complaint list adapter, and an
                    // attached listener, which must be a CreateRxActivity, receives all four draft
                    // arrays, not just the complaints.
                    adapter.chiefComplaintAdapter.e()
                    if (adapter.listener != null) {
                        val complaints: JSONArray = PrescriptionDraft.getInstance().chiefComplaints as JSONArray
                        val diagnoses: JSONArray = PrescriptionDraft.getInstance().diagnoses as JSONArray
                        val tests: JSONArray = PrescriptionDraft.getInstance().investigations as JSONArray
                        val drugs: JSONArray = PrescriptionDraft.getInstance().drugAdvice as JSONArray
                        (adapter.listener as CreateRxActivity).onComplaintsUpdated(complaints, diagnoses, tests, drugs)
                    }
                } else {
                    // Duplicate complaint codes are rejected with this dialog, and the draft and
                    // chiefComplaintCodes stay unchanged.
                    AlertDialog.Builder(adapter.context)
                        .setTitle("Already Added")
                        .setMessage("The test you are trying to add is already added")
                        .setPositiveButton("OK", null)
                        .show()
                }

                // All five inputs are cleared after every outcome, including the error dialogs, so
                // the user retypes after a rejection.
                diagnosisHolder.diagnosisInput.setText("")
                diagnosisHolder.nameInput.setText("")
                diagnosisHolder.typeInput.setText("")
                diagnosisHolder.remarksInput.setText("")
                diagnosisHolder.sideInput.setText("")
            }
            // Opens PatientDetailsActivity for the tapped queue entry and copies each Note field
            // into a separate extra.
            8 -> {
                val adapter = target as PatientQueueAdapter
                val note = payload as Note
                val context = adapter.context
                val intent = Intent(context, PatientDetailsActivity::class.java)
                // The full filtered list is sent as a new ArrayList, so the details screen gets
                // the list as currently filtered; this requires Note to be Parcelable.
                intent.putParcelableArrayListExtra("PATIENT_LIST_FULL", ArrayList(adapter.filteredPatients as List<Note>))
                intent.putExtra("QUEUE_NUMBER", note.queueNumber)
                intent.putExtra("CR_NO", note.crNo)
                intent.putExtra("PAT_NAME", note.patName)
                intent.putExtra("GENDERAGE", note.genderAge)
                // genderAge must contain a "/" for index 1 below to exist; "M / 34" splits into "M
                // " and " 34", which trim to "M" and "34" for GENDER and AGE.
                intent.putExtra("GENDER", note.genderAge.split("/").toTypedArray()[0].trim { it <= ' ' })
                intent.putExtra("AGE", note.genderAge.split("/").toTypedArray()[1].trim { it <= ' ' })
                intent.putExtra("PAT_PRIMARY_CAT", note.patPrimaryCat)
                intent.putExtra("DEPARTMENT_UNIT_NAME", note.departmentUnitName)
                intent.putExtra("PAT_GUARDIAN_NAME", note.patGuardianName)
                intent.putExtra("ROOM_CODE", note.roomCode)
                intent.putExtra("EPISODE_CODE", note.episodeCode)
                intent.putExtra("VISIT_NO", note.visitNo)
                intent.putExtra("EPISODE_TYPE_CODE", note.episodeTypeCode)
                intent.putExtra("UNIT_CODE", note.unitCode)
                intent.putExtra("DEPARTMENT_CODE", note.departmentCode)
                intent.putExtra("VISIT_DATE", note.visitDate)
                intent.putExtra("LAST_VISIT_DATE", note.lastVisitDate)
                intent.putExtra("PAT_PRIMARY_CAT_CODE", note.patPrimaryCatCode)
                intent.putExtra("PAT_SECONDARY_CAT_CODE", note.patSecondaryCatCode)
                intent.putExtra("PAT_SECONDARY_CAT", note.patSecondaryCat)
                intent.putExtra("DEPARTMENT", note.department)
                intent.putExtra("UNIT_NAME", note.unitName)
                intent.putExtra("VISIT_STATUS", note.visitStatus)
                intent.putExtra("HOSPITAL_CODE", note.hospitalCode)
                intent.putExtra("VISIT_TYPE", note.visitType)
                intent.putExtra("VISIT_REASON", note.visitReason)
                intent.putExtra("IS_APPOINTMENT", note.isAppointment)
                intent.putExtra("PREV_CR_EXISTS", note.prevCrExists)
                intent.putExtra("PAT_ADM_NO", note.patAdmNo)
                intent.putExtra("IS_REFERRED", note.isReferred)
                intent.putExtra("BROUGHT_DEAD", note.broughtDead)
                intent.putExtra("MLC", note.mlc)
                intent.putExtra("SEAT_ID", note.seatId)
                intent.putExtra("HGNUM_PAT_STATUS_CODE", note.hgnumPatStatusCode)
                intent.putExtra("ENTRY_DATE", note.entryDate)
                intent.putExtra("SYS_DATE", note.sysDate)
                intent.putExtra("TEMP_CR_NO", note.tempCrNo)
                intent.putExtra("IS_PRESCRIPTION_PRESENT", note.isPrescriptionPresent)
                intent.putExtra("IS_SAVED_JSON", note.isSavedJson)
                intent.putExtra("MOBILE_NO", note.mobileNo)
                intent.putExtra("IS_VITAL", note.isVital)
                intent.putExtra("TELECONSULTANCY_FLAG", note.teleconsultancyFlag)
                intent.putExtra("HRGSTR_TELECONSULTANCY_REQ_ID", note.teleconsultancyReqId)
                intent.putExtra("CONSULTANT_NAME", note.consultantName)
                intent.putExtra("PAT_DOB", note.patDob)
                intent.putExtra("PRESCRIPTION_COUNT", note.prescriptionCount)
                intent.putExtra("ABHA_ID", note.abhaId)
                intent.putExtra("ABHA_NUMBER", note.abhaNumber)
                intent.putExtra("APPOINT_FLAG", note.appointFlag)
                intent.putExtra("IS_REF", note.isRef)
                intent.putExtra("OCCUPATION_CODE", note.occupationCode)
                intent.putExtra("OCCUPATION", note.occupation)
                intent.putExtra("REFERRED_DETAILS", note.referredDetails)
                context.startActivity(intent)
            }
            // Option selection: the tapped holder's position becomes the adapter's selectedIndex,
            // and e() is called on the adapter before the same index is copied to the activity's
            // own option adapter.
            9 -> {
                val adapter = target as OptionListAdapter
                val holder = payload as  CardViewHolder
                adapter.selectedIndex=holder.adapterPosition
                adapter.e()
                val inner: RxAdapterHolder = adapter.imageLoader as RxAdapterHolder
                val position = adapter.selectedIndex

                // Mirror the selection in the activity's option list and scroll to it
                val activity = inner.activity
                activity.optionSelected = true
                (activity.binding.optionsRecycler as RecyclerView).scrollToPosition(position)
                val optionAdapter = activity.optionAdapter
                optionAdapter.selectedIndex = position
                optionAdapter.e()
            }
            10 -> {
                // Investigation PDF fetch; this target is app.prescription.ReportListAdapter, a
                // different class from the ReportListAdapter cast in branch 0.
                val adapter = target as app.prescription.ReportListAdapter
                val investigationItem = payload as  InvestigationItem
                val epidosedCode = investigationItem.reqDNo
                val code = adapter.listener.hospitalCode
                val mContext = adapter.context
                // The loading state is set only when the adapter's context is a
                // ViewMoreInvestigationActivity; any other context gets no loading indicator.
                if (mContext is ViewMoreInvestigationActivity) {
                    mContext.setLoading(true)
                }
                val builder = StringBuilder()
                builder.append(ApiUrls.REPORT_DATA_URL)
                // The builder holds REPORT_DATA_URL and is then passed to h1_2.t with the adapter
                // title, "&reqDNo=", the request number and "&hosCode=", and the hospital code is
                // appended last.
                h1_2.t(builder, adapter.title, "&reqDNo=", epidosedCode, "&hosCode=")
                val url = builder.append(code).toString()
                // Two separate InvestigationPdfCallback instances, both bound to the adapter,
                // serve as the success listener and the error listener.
                val request = StringRequest(
                    0,
                    url,
                    InvestigationPdfCallback(adapter),
                    InvestigationPdfCallback(adapter)
                )

                // This request goes through the app.data ResponseHandler singleton, not the
                // app.response one used in branch 0.
                app.data.ResponseHandler.getInstance(mContext).setNetworkConfig(request)
            }
            11 -> {
                val adapter = target as app.prescription.ReportListAdapter
                val patientData = payload as PatientVisit
                val episodeCode = patientData.episodeCode
                val code = adapter.listener.hospitalCode
                val mContext = adapter.context
                if (mContext is ViewMoreRxActivity) {
                    mContext.setLoading(true)
                }
                val builder = StringBuilder()
                // The URL starts as PATIENT_DATA_URL + hospital code + "&Modval=2&CrNo=", and the
                // title, episode code and "&visitNo=" are handed to h1_2.t.
                builder.append(ApiUrls.PATIENT_DATA_URL)
                builder.append(code)
                builder.append("&Modval=2&CrNo=")
                h1_2.t(builder, adapter.title, "&episodeCode=", episodeCode, "&visitNo=")
                // h1_2.k receives the builder, the visit number and the trailing
                // "&seatId=0&Entrydate=" literal, and its return value is used as the final URL.
                val url = h1_2.k(builder, patientData.visitNo, "&seatId=0&Entrydate=")
                val request = StringRequest(
                    0,
                    url,
                    RxPdfCallback(adapter),
                    RxPdfCallback(adapter)
                )

                app.data.ResponseHandler.getInstance(mContext).setNetworkConfig(request)
            }
            12 -> {
                val dialog = target as ReportRecyclerAdapter
                val el = payload as  String

                // Nothing happens unless the adapter's extra is set and the
                // QueryBottomSheetFragment stored there has a listener, which is then cast to the
                // chat main activity.
                val host = dialog.extra
                if (host != null) {
                    val listener = (host as QueryBottomSheetFragment).listener
                    if (listener != null) {
                        val activity = listener as iMedDeskMainActivity
                        // The sheet is dismissed before the message is sent: the one tapped, which
                        // after a recreation is no longer the activity's chatHistory.
                        host.dismiss()
                        // The tapped string is sent unchanged as a chat message.
                        activity.sendMessage(el)
                    }
                }
            }
            13 -> {
                val activity = target as iMedDeskMainActivity
                // This branch expects the platform android.app.AlertDialog, unlike branches 4 to
                // 6, which cast to the androidx AlertDialog.
                val failedDialog = payload as  AlertDialog

                failedDialog.dismiss()
                activity.finish()
            }
            14 -> {
                val view = target as ItemClickHandler
                val data = payload as  ContentItem
                // Passes the tapped ContentItem to the handler's onItemClick function; the branch
                // adds nothing else.
                view.onItemClick.invoke(data)
            }
            15 -> {
                val view = target as ViewTransitionHelper
                val iv = payload as  View.OnClickListener
                // The wrapped listener runs first with the same clicked view, and only afterwards
                // is the helper dismissed with event code 1.
                iv.onClick(v)
                view.dismissWithEvent(1)
            }
            16 -> {
                val fragment = target as CreditCardFragment
                val paymentDetails = payload as  PaymentDetailsModel

                // With BIN info shown, a failed validation returns before the processing indicator
                // appears, so no dismiss is needed.
                if (fragment.isBinInfoVisible) {
                    if (!fragment.validateFields()) return

                    (fragment.requireActivity() as SabPaisaActivity).showProcessing(fragment.requireActivity() as SabPaisaActivity)

                    val creditCardRequest = fragment.buildCreditCardRequest(paymentDetails)
                    // A null selectedMapping leaves payMode and endPoint null through the safe
                    // calls.
                    creditCardRequest.payMode = fragment.selectedMapping?.paymode
                    creditCardRequest.endPoint = fragment.selectedMapping?.endpoint
                    creditCardRequest.binUpdateFlag = true
                    if (creditCardRequest.cardBean != null) {
                        // The card type is taken from the fragment's textValue only when the
                        // request carries a cardBean.
                        creditCardRequest.cardBean!!.cardType = fragment.textValue
                    }
                    // The return below keeps the supported-brand path from also running on the
                    // same click.
                    fragment.encryptCardDetails(creditCardRequest, fragment.selectedMapping)
                    return
                }

                // This check runs only when BIN info is not shown.
                if (fragment.cardBrandSupported) {
                    // If validation fails here, nothing is shown and no request is built.
                    if (fragment.validateFields()) {
                        (fragment.requireActivity() as SabPaisaActivity).showProcessing(fragment.requireActivity() as SabPaisaActivity)
                        val creditCardRequest = fragment.buildCreditCardRequest(paymentDetails)
                        fragment.requestCardBinInfo(paymentDetails, creditCardRequest, true)
                    }
                } else {
                    // An unsupported card brand skips validation and the BIN request and shows the
                    // OTP dialog instead.
                    fragment.showOtpDialog()
                }
            }
            17 -> {
                val fragment = target as MerchantInitFragment
                val paymentDetails = payload as  PaymentDetailsModel

                (fragment.requireActivity() as SabPaisaActivity).showProcessing(fragment.requireActivity() as SabPaisaActivity)
                // Arguments are positional: clientId is parsed with toLong, so a non-numeric id
                // throws NumberFormatException and a null id stays null; the fixed values include
                // 0.0, an empty string and "Android".
                val creditCardRequest = CreditCardRequest(
                    paymentDetails.clientId?.toLong(),
                    0.0,
                    null,
                    paymentDetails.clientTxnid,
                    paymentDetails.clientName,
                    paymentDetails.clientCode,
                    paymentDetails.requestAmount,
                    paymentDetails.payerEmail,
                    paymentDetails.payerMobNumber,
                    paymentDetails.amountType,
                    fragment.activeMapping?.paymode,
                    fragment.activeMapping?.endpoint,
                    "",
                    "Android",
                    null,
                    false
                )
                if ((fragment.requireActivity() as FinalCheckOutPageActivity).I != null) CreditCardRequestFactory.process(
                    creditCardRequest,
                    BankRedirectCallback(2, fragment, creditCardRequest)
                ) else (fragment.requireActivity() as SabPaisaActivity).dismissProcessing()
            }
            // Net banking works like branch 17, but the request comes from
            // CreditCardRequestFactory.create with the selected bank mapping, and the callback
            // uses code 3.
            18 -> {
                val fragment = target as NetBankingListFragment
                val paymentDetails = payload as  PaymentDetailsModel

                (fragment.requireActivity() as SabPaisaActivity).showProcessing(fragment.requireActivity() as SabPaisaActivity)

                val creditCardRequest =  if ((fragment.requireActivity() as FinalCheckOutPageActivity).I != null) CreditCardRequestFactory.create(
                    paymentDetails,
                    fragment.selectedMapping
                ) else null
                // Processing needs both a created request and a non-null I; without them the
                // processing dialog is dismissed, as no callback will.
                if (creditCardRequest != null && ((fragment.requireActivity() as FinalCheckOutPageActivity).I != null)) CreditCardRequestFactory.process(
                    creditCardRequest,
                    BankRedirectCallback(3, fragment, creditCardRequest)
                ) else (fragment.requireActivity() as SabPaisaActivity).dismissProcessing()
            }
            else -> {
                // Every action outside 0 to 18, including negative codes, reaches this VPA branch.
                val fragment = target as VpaFragment
                val paymentDetails = payload as  PaymentDetailsModel

                val creditCardRequest =
                    if ((fragment.requireActivity() as FinalCheckOutPageActivity).I != null) CreditCardRequestFactory.create(
                        paymentDetails,
                        fragment.upiMapping
                    ) else null
                if (creditCardRequest != null) {
                    // A null vpaInput makes the safe call yield null, and Kotlin's toString on
                    // null gives the text "null", which is then stored in udf1.
                    creditCardRequest.udf1 = fragment.vpaInput?.text.toString()
                    (fragment.requireActivity() as SabPaisaActivity).showProcessing(fragment.requireActivity() as SabPaisaActivity)

                    // If VPA verification is required, check it before submitting.
                    if (paymentDetails.isVpaVerify == true) {
                        // isVpaVerify is compared with true, so a null flag counts as false and
                        // the request is submitted without checking the VPA.
                        fragment.validateVpa(creditCardRequest, true)
                    } else {
                        fragment.submitCardPayment(creditCardRequest)
                    }
                }
            }
        }
    }
}

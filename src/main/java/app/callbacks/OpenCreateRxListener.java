/*
 * Carries one patient's visit details from PatientDetailsActivity into CreateRxActivity. The
 * constructor captures the patient list and each detail string once. Each click resets the shared
 * PrescriptionDraft and then starts CreateRxActivity with those values as intent extras. The
 * listener does no checking or conversion of its own, so whatever the caller passes, including
 * null or empty strings, reaches the new screen as given.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.aiims_rx_creation.CreateRxActivity;
import com.example.aiims_rx_creation.activity.PatientDetailsActivity;

import java.util.ArrayList;

import app.data.PrescriptionDraft;

public final class OpenCreateRxListener implements View.OnClickListener {
    /**
     * Serves as the Context that builds the intent and launches CreateRxActivity.
     */
    public final PatientDetailsActivity activity;
    /**
     * Sent whole under "PATIENT_LIST_FULL" through putParcelableArrayListExtra, so its elements
     * are written out as Parcelables when the activity starts.
     */
    public final ArrayList patientList;
    /**
     * This and every field below is a plain string fixed at construction. In this class each one
     * is read only once, to fill one extra in onClick.
     */
    public final String queueNumber;
    public final String crNo;
    public final String patName;
    public final String genderAge;
    public final String gender;
    public final String age;
    public final String primaryCategory;
    public final String departmentUnitName;
    public final String guardianName;
    public final String roomCode;
    public final String episodeCode;
    public final String visitNo;
    public final String episodeTypeCode;
    public final String unitCode;
    public final String departmentCode;
    public final String visitDate;
    public final String lastVisitDate;
    /**
     * Category codes are kept apart from their display names and travel as separate extras, so a
     * receiver can use either one.
     */
    public final String primaryCategoryCode;
    public final String secondaryCategoryCode;
    public final String secondaryCategory;
    public final String department;
    public final String unitName;
    public final String visitStatus;
    public final String hospitalCode;
    public final String visitType;
    public final String visitReason;
    public final String isAppointment;
    public final String prevCrExists;
    public final String patAdmNo;
    public final String isReferred;
    public final String broughtDead;
    public final String mlc;
    public final String seatId;
    public final String hgnumPatStatusCode;
    public final String entryDate;
    public final String sysDate;
    public final String tempCrNo;
    public final String isPrescriptionPresent;
    public final String isSavedJson;
    public final String mobileNo;
    public final String isVital;
    public final String teleconsultancyFlag;
    public final String hrgstrTeleconsultancyReqId;
    public final String consultantName;
    public final String patDob;
    /**
     * Passed through as text like every other field here; nothing in this class treats it as a
     * number.
     */
    public final String prescriptionCount;
    public final String abhaId;
    public final String abhaNumber;
    public final String appointFlag;
    public final String isRef;
    public final String occupationCode;
    public final String occupation;
    public final String referredDetails;

    /**
     * All detail parameters are Strings taken by position. Passing two of them in swapped order
     * still compiles and shows up only as wrong values on the next screen, so callers must keep
     * this exact order.
     */
    public OpenCreateRxListener(PatientDetailsActivity activity, ArrayList patientList, String queueNumber,
            String crNo, String patName, String genderAge, String gender, String age, String primaryCategory,
            String departmentUnitName, String guardianName, String roomCode, String episodeCode, String visitNo,
            String episodeTypeCode, String unitCode, String departmentCode, String visitDate, String lastVisitDate,
            String primaryCategoryCode, String secondaryCategoryCode, String secondaryCategory, String department,
            String unitName, String visitStatus, String hospitalCode, String visitType, String visitReason,
            String isAppointment, String prevCrExists, String patAdmNo, String isReferred, String broughtDead,
            String mlc, String seatId, String hgnumPatStatusCode, String entryDate, String sysDate, String tempCrNo,
            String isPrescriptionPresent, String isSavedJson, String mobileNo, String isVital,
            String teleconsultancyFlag, String hrgstrTeleconsultancyReqId, String consultantName, String patDob,
            String prescriptionCount, String abhaId, String abhaNumber, String appointFlag, String isRef,
            String occupationCode, String occupation, String referredDetails) {
        // Values are stored as given. patientList keeps the caller's reference, so changes made to
        // that list before a click are what onClick sends.
        this.activity = activity;
        this.patientList = patientList;
        this.queueNumber = queueNumber;
        this.crNo = crNo;
        this.patName = patName;
        this.genderAge = genderAge;
        this.gender = gender;
        this.age = age;
        this.primaryCategory = primaryCategory;
        this.departmentUnitName = departmentUnitName;
        this.guardianName = guardianName;
        this.roomCode = roomCode;
        this.episodeCode = episodeCode;
        this.visitNo = visitNo;
        this.episodeTypeCode = episodeTypeCode;
        this.unitCode = unitCode;
        this.departmentCode = departmentCode;
        this.visitDate = visitDate;
        this.lastVisitDate = lastVisitDate;
        this.primaryCategoryCode = primaryCategoryCode;
        this.secondaryCategoryCode = secondaryCategoryCode;
        this.secondaryCategory = secondaryCategory;
        this.department = department;
        this.unitName = unitName;
        this.visitStatus = visitStatus;
        this.hospitalCode = hospitalCode;
        this.visitType = visitType;
        this.visitReason = visitReason;
        this.isAppointment = isAppointment;
        this.prevCrExists = prevCrExists;
        this.patAdmNo = patAdmNo;
        this.isReferred = isReferred;
        this.broughtDead = broughtDead;
        this.mlc = mlc;
        this.seatId = seatId;
        this.hgnumPatStatusCode = hgnumPatStatusCode;
        this.entryDate = entryDate;
        this.sysDate = sysDate;
        this.tempCrNo = tempCrNo;
        this.isPrescriptionPresent = isPrescriptionPresent;
        this.isSavedJson = isSavedJson;
        this.mobileNo = mobileNo;
        this.isVital = isVital;
        this.teleconsultancyFlag = teleconsultancyFlag;
        this.hrgstrTeleconsultancyReqId = hrgstrTeleconsultancyReqId;
        this.consultantName = consultantName;
        this.patDob = patDob;
        this.prescriptionCount = prescriptionCount;
        this.abhaId = abhaId;
        this.abhaNumber = abhaNumber;
        this.appointFlag = appointFlag;
        this.isRef = isRef;
        this.occupationCode = occupationCode;
        this.occupation = occupation;
        this.referredDetails = referredDetails;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // An Activity is a Context, which is all that Intent and startActivity need here.
        Context context = this.activity;
        // resetPrescription runs on every click, before the intent is built and before
        // CreateRxActivity starts, so the reset always comes before the new screen.
        PrescriptionDraft.getInstance().resetPrescription();
        Intent intent = new Intent(context, CreateRxActivity.class);
        // A receiver finds each value only under exactly this key string. Several keys differ from
        // the field names: primaryCategory goes under "PAT_PRIMARY_CAT", guardianName under
        // "PAT_GUARDIAN_NAME" and genderAge under "GENDERAGE".
        intent.putParcelableArrayListExtra("PATIENT_LIST_FULL", this.patientList);
        intent.putExtra("QUEUE_NUMBER", this.queueNumber);
        intent.putExtra("CR_NO", this.crNo);
        intent.putExtra("PAT_NAME", this.patName);
        // The combined genderAge value is sent alongside the separate gender and age values, so
        // all three reach the next screen.
        intent.putExtra("GENDERAGE", this.genderAge);
        intent.putExtra("GENDER", this.gender);
        intent.putExtra("AGE", this.age);
        intent.putExtra("PAT_PRIMARY_CAT", this.primaryCategory);
        intent.putExtra("DEPARTMENT_UNIT_NAME", this.departmentUnitName);
        intent.putExtra("PAT_GUARDIAN_NAME", this.guardianName);
        intent.putExtra("ROOM_CODE", this.roomCode);
        intent.putExtra("EPISODE_CODE", this.episodeCode);
        intent.putExtra("VISIT_NO", this.visitNo);
        intent.putExtra("EPISODE_TYPE_CODE", this.episodeTypeCode);
        intent.putExtra("UNIT_CODE", this.unitCode);
        intent.putExtra("DEPARTMENT_CODE", this.departmentCode);
        intent.putExtra("VISIT_DATE", this.visitDate);
        intent.putExtra("LAST_VISIT_DATE", this.lastVisitDate);
        // Each code goes under a key ending in "_CODE" next to its display name; for example,
        // primaryCategoryCode goes as "PAT_PRIMARY_CAT_CODE" beside "PAT_PRIMARY_CAT".
        intent.putExtra("PAT_PRIMARY_CAT_CODE", this.primaryCategoryCode);
        intent.putExtra("PAT_SECONDARY_CAT_CODE", this.secondaryCategoryCode);
        intent.putExtra("PAT_SECONDARY_CAT", this.secondaryCategory);
        intent.putExtra("DEPARTMENT", this.department);
        intent.putExtra("UNIT_NAME", this.unitName);
        intent.putExtra("VISIT_STATUS", this.visitStatus);
        intent.putExtra("HOSPITAL_CODE", this.hospitalCode);
        intent.putExtra("VISIT_TYPE", this.visitType);
        intent.putExtra("VISIT_REASON", this.visitReason);
        intent.putExtra("IS_APPOINTMENT", this.isAppointment);
        intent.putExtra("PREV_CR_EXISTS", this.prevCrExists);
        intent.putExtra("PAT_ADM_NO", this.patAdmNo);
        intent.putExtra("IS_REFERRED", this.isReferred);
        intent.putExtra("BROUGHT_DEAD", this.broughtDead);
        intent.putExtra("MLC", this.mlc);
        intent.putExtra("SEAT_ID", this.seatId);
        intent.putExtra("HGNUM_PAT_STATUS_CODE", this.hgnumPatStatusCode);
        intent.putExtra("ENTRY_DATE", this.entryDate);
        intent.putExtra("SYS_DATE", this.sysDate);
        intent.putExtra("TEMP_CR_NO", this.tempCrNo);
        intent.putExtra("IS_PRESCRIPTION_PRESENT", this.isPrescriptionPresent);
        intent.putExtra("IS_SAVED_JSON", this.isSavedJson);
        intent.putExtra("MOBILE_NO", this.mobileNo);
        intent.putExtra("IS_VITAL", this.isVital);
        // The teleconsultancy flag and its request id are sent as separate extras, even when the
        // flag is empty.
        intent.putExtra("TELECONSULTANCY_FLAG", this.teleconsultancyFlag);
        intent.putExtra("HRGSTR_TELECONSULTANCY_REQ_ID", this.hrgstrTeleconsultancyReqId);
        intent.putExtra("CONSULTANT_NAME", this.consultantName);
        intent.putExtra("PAT_DOB", this.patDob);
        intent.putExtra("PRESCRIPTION_COUNT", this.prescriptionCount);
        intent.putExtra("ABHA_ID", this.abhaId);
        intent.putExtra("ABHA_NUMBER", this.abhaNumber);
        intent.putExtra("APPOINT_FLAG", this.appointFlag);
        intent.putExtra("IS_REF", this.isRef);
        intent.putExtra("OCCUPATION_CODE", this.occupationCode);
        intent.putExtra("OCCUPATION", this.occupation);
        intent.putExtra("REFERRED_DETAILS", this.referredDetails);
        // Starting from an Activity rather than an application context means no new-task flag is
        // needed for the launch.
        context.startActivity(intent);
    }
}

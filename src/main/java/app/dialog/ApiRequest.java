/*
 * Builds HTTP requests for many screens on one StringRequest subclass, with an integer type code
 * chosen at construction. In each override the type decides which class the target is cast to and
 * which fields are read. getBody builds JSON for types 1 to 5, 7 and 8; getHeaders returns headers
 * for those same types plus 11; getParams returns form fields for 0, 6, 9, 10 and 12 to 27. Values
 * are read from the target when these methods run, not when the request is created. A target whose
 * class does not match its type causes a ClassCastException.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import app.network2.StringRequest;
import com.lorrovia.atompaynetzsdk.PayActivity;
import com.norrodor.sovary.qrscanner.profile.EditAbhaProfileActivity;
import com.norrodor.sovary.qrscanner.registration.AdharWithProfile;
import com.norrodor.sovary.qrscanner.registration.VarificationActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity;
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.feedback.FeedbackActivity;
import com.lanrano.aiimsgeneric.teleconsultency.DocumentUploadActivity;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.example.aiims_rx_creation.Nurse.patientDemographic;
import com.example.aiims_rx_creation.Nurse.patient_vitals;
import com.example.aiims_rx_creation.activity.ChooseDepartmentActivity;
import com.example.aiims_rx_creation.activity.LoginDrDesk;
import com.example.aiims_rx_creation.activity.ViewMoreRxActivity;
import com.horcrux.svg.h1_2;

import app.fragment.HomeFragment;
import app.handlers.SessionHandler;
import app.items.ProfileItem;
import prescription.DeptValueItem;
import app.items.VisitItem;
import app.prescription2.PatientListFragment;
import app.prescription2.PrescriptionEpisodeFragment;
import app.prescription2.PrescriptionImageFragment;
import app.response.AppConstants;
import app.ui2.MyReportsFragment;
import app.ui2.ReportTableFragment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// One request class shared by several screens; the type selects the body, headers and form parameters.
public final class ApiRequest extends StringRequest {
    /**
     * A type handled by no branch gets the base class body, an immutable empty header map and null
     * params.
     */
    public final int type;
    /**
     * Screen or data object that supplies the request values; its expected class is fixed by type.
     */
    public final Object target;

    /**
     * Transport settings go to the base class; type and target only steer the three overrides
     * below.
     */
    public ApiRequest(Object target, int method, String url, Response.Listener success, Response.ErrorListener error, int type) {
        super(method, url, success, error);
        this.type = type;
        this.target = target;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        JSONObject body;
        switch (type) {
            // Form fields are trimmed, and first name, last name and address are written back to
            // the activity before being put into the body, so the activity keeps the exact values
            // sent.
            case 1:
                body = new JSONObject();
                try {
                    String firstName = ((EditAbhaProfileActivity) target).firstNameEdit.getText().toString().trim();
                    ((EditAbhaProfileActivity) target).profileName = firstName;
                    ((EditAbhaProfileActivity) target).lastName = ((EditAbhaProfileActivity) ((ApiRequest) this).target).lastNameEdit.getText().toString().trim();
                    String mName = ((EditAbhaProfileActivity) ((ApiRequest) this).target).middleNameEdit.getText().toString().trim();
                    ((EditAbhaProfileActivity) ((ApiRequest) this).target).addressLine = ((EditAbhaProfileActivity) ((ApiRequest) this).target).addressEdit.getText().toString().trim();
                    String pinCode = ((EditAbhaProfileActivity) ((ApiRequest) this).target).pincodeEdit.getText().toString().trim();
                    body.put("firstName", ((EditAbhaProfileActivity) ((ApiRequest) this).target).profileName);
                    body.put("middleName", mName);
                    body.put("lastName", ((EditAbhaProfileActivity) ((ApiRequest) this).target).lastName);
                    body.put("pinCode", pinCode);
                    body.put("addressLine", ((EditAbhaProfileActivity) ((ApiRequest) this).target).addressLine);
                    body.put("dayOfBirth", ((EditAbhaProfileActivity) ((ApiRequest) this).target).dayOfBirth);
                    body.put("monthOfBirth", ((EditAbhaProfileActivity) ((ApiRequest) this).target).monthOfBirth);
                    body.put("yearOfBirth", ((EditAbhaProfileActivity) ((ApiRequest) this).target).yearOfBirth);
                    // Only stateIndex values 0, 1 and 2 add a gender key; any other index leaves
                    // gender out of the body.
                    if (((EditAbhaProfileActivity) ((ApiRequest) this).target).stateIndex == 0) {
                        body.put("gender", "");
                    } else if (((EditAbhaProfileActivity) ((ApiRequest) this).target).stateIndex == 1) {
                        body.put("gender", "");
                    } else if (((EditAbhaProfileActivity) ((ApiRequest) this).target).stateIndex == 2) {
                        body.put("gender", "");
                    }
                    body.put("districtCode", ((EditAbhaProfileActivity) ((ApiRequest) this).target).districtCode);
                    body.put("stateCode", ((EditAbhaProfileActivity) ((ApiRequest) this).target).stateCode);
                    body.put("profilePhoto", ((EditAbhaProfileActivity) ((ApiRequest) this).target).profilePhotoBase64);
                } catch (JSONException e) {
                    // After the toast the partly filled body is still returned and sent.
                    Toast.makeText((EditAbhaProfileActivity) ((ApiRequest) this).target, "Entered Data is Not Valid", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // Encoded with the platform default charset, unlike types 7 and 8, which use
                // UTF-8.
                return body.toString().getBytes();
            case 2:
                body = new JSONObject();
                try {
                    // The health id is not trimmed, unlike the type 1 fields.
                    String healthId = ((AdharWithProfile) target).healthIdEdit.getText().toString();
                    ((AdharWithProfile) ((ApiRequest) this).target).lastHealthId = healthId;
                    ((AdharWithProfile) ((ApiRequest) this).target).lastMobileNo = ((AdharWithProfile) ((ApiRequest) this).target).getIntent().getStringExtra("txnId");

                    body.put("healthId", ((AdharWithProfile) ((ApiRequest) this).target).lastHealthId);
                    body.put("txnId", ((AdharWithProfile) ((ApiRequest) this).target).lastMobileNo);
                    body.put("password", "");
                    body.put("email", "");
                    body.put("firstName", "");
                    body.put("lastName", "");
                    body.put("middleName", "");
                    body.put("profilePhoto", "");
                } catch (JSONException e2) {
                    Toast.makeText((AdharWithProfile) ((ApiRequest) this).target, "Entered Data is Not Valid", Toast.LENGTH_SHORT).show();
                    e2.printStackTrace();
                }
                return body.toString().getBytes();

            case 3:
                body = new JSONObject();
                try {
                    // Type 3 sends the OTP as typed with the intent's txnId; on failure only the
                    // progress dialog is dismissed and the body is still returned.
                    String otpEntered = ((VarificationActivity) target).otpEdit.getText().toString();
                    body.put("txnId", ((VarificationActivity) ((ApiRequest) this).target).getIntent().getStringExtra("txnId"));
                    body.put("otp", otpEntered);
                } catch (JSONException e3) {
                    ((VarificationActivity) ((ApiRequest) this).target).progressDialog.dismiss();
                    e3.printStackTrace();
                }
                return body.toString().getBytes();
            case 4:
                body = new JSONObject();
                try {
                    ((VerifyOtpWithMobileNO) target).txnda = ((VerifyOtpWithMobileNO) target).getIntent().getStringExtra("txnId");
                    body.put("transactionId", ((VerifyOtpWithMobileNO) ((ApiRequest) this).target).txnda);
                    body.put("otp", ((VerifyOtpWithMobileNO) target).otpInput.getText().toString().trim());
                } catch (JSONException e4) {
                    ((VerifyOtpWithMobileNO) ((ApiRequest) this).target).progressDialog.dismiss();
                    e4.printStackTrace();
                }
                return body.toString().getBytes();
            case 5:
                body = new JSONObject();
                try {
                    ((VerifyOtpWithAbhaNumberActivity) target).unusedText = ((VerifyOtpWithAbhaNumberActivity) target).getIntent().getStringExtra("txnId");
                    body.put("transactionId", ((VerifyOtpWithAbhaNumberActivity) ((ApiRequest) this).target).unusedText);
                    body.put("otp", ((VerifyOtpWithAbhaNumberActivity) target).otpInput.getText().toString().trim());
                } catch (JSONException e5) {
                    ((VerifyOtpWithAbhaNumberActivity) ((ApiRequest) this).target).progressDialog.dismiss();
                    e5.printStackTrace();
                }
                return body.toString().getBytes();
            case 7:
                // Types 7 and 8 send identical fixed credentials and never read target, so any
                // object works as the target for them.
                body = new JSONObject();
                try {
                    body.put("username", "demo_user");
                    body.put("password", "");
                } catch (JSONException e6) {
                    e6.printStackTrace();
                }
                return body.toString().getBytes(StandardCharsets.UTF_8);
            case 8:
                body = new JSONObject();
                try {
                    body.put("username", "demo_user");
                    body.put("password", "");
                } catch (JSONException e7) {
                    e7.printStackTrace();
                }
                return body.toString().getBytes(StandardCharsets.UTF_8);
            default:
                // Types 0, 6 and 9 and up fall through to the base class body.
                return super.getBody();
        }
    }

    @Override
    public Map getHeaders() {
        Map params;
        switch (type) {
            case 1:
                params = new HashMap();
                // Type 1 alone adds X-Token from the intent's token extra; a missing extra puts a
                // null value in the map.
                String token = ((EditAbhaProfileActivity) ((ApiRequest) this).target).getIntent().getStringExtra("token");
                params.put("HIS-AUTH-KEY", "");
                params.put("Content-Type", "application/json");
                params.put("X-Token", token);
                return params;
            case 2:
                return h1_2.r("HIS-AUTH-KEY", "",
                        "Content-Type", "application/json");
            case 3:
                return h1_2.r("HIS-AUTH-KEY", "",
                        "Content-Type", "application/json");
            case 4:
                return h1_2.r("HIS-AUTH-KEY", "",
                        "Content-Type", "application/json");
            case 5:
                return h1_2.r("HIS-AUTH-KEY", "",
                        "Content-Type", "application/json");
            case 7:
                return h1_2.q(
                        "Content-Type", "application/json");
            case 8:
                return h1_2.q(
                        "Content-Type", "application/json");
            case 11:
                // Type 11 leaves the switch through the break and returns this empty mutable map.
                params = new HashMap();
                Integer appCode = AppConstants.appCode;
                break;
            default:
                // Collections.emptyMap is immutable, so code that adds headers to the result for
                // these types would get UnsupportedOperationException.
                return Collections.emptyMap();
        }
        return params;
    }

    @Override
    public Map getParams() {
        Map params;
        switch (type) {
            case 0: {
                // Type 0 sends the payment activity's merchant id and its response string.
                System.out.println("encString getParams = " + ((PayActivity) target).response);
                params = new HashMap();
                params.put("merchId", ((PayActivity) target).merchantId);
                params.put("", ((PayActivity) target).response);
                return params;
            }
            case 6: {
                params = new HashMap();
                // Type 6 takes the username from the session handler and reads password and salt
                // from the SharedPreferences held in its owner field, defaulting to empty strings.
                String user = ((DoctorDrawerHomeActivity) target).sessionHandler.getUsername();
                String pass = ((SharedPreferences) ((DoctorDrawerHomeActivity) ((ApiRequest) this).target).sessionHandler.owner).getString("password", "");
                String salt = ((SharedPreferences) ((DoctorDrawerHomeActivity) ((ApiRequest) this).target).sessionHandler.owner).getString("salt", "");
                params.put("user", user);
                params.put("pass", pass);
                params.put("salt", salt);
                params.toString();
                return params;
            }
            case 9: {
                // Types 9, 10, 13, 15, 16 and 18 share one shape: hospital code from
                // AppConstants.HOSCODE as a string, plus CR number and seat id, each taken from a
                // different helper on the target.
                params = new HashMap();
                Integer appCode = AppConstants.appCode;
                String crNoValue = ((MyReportsFragment) target).sessionHandler.getCrNo();
                String seatValue = ((MyReportsFragment) target).sessionHandler.getSeatId();
                params.put("hosp_code", String.valueOf(AppConstants.HOSCODE));
                params.put("", crNoValue);
                params.put("seatid", seatValue);
                return params;
            }
            case 10: {
                // Same fields as type 9, read through the report table's session handler.
                params = new HashMap();
                Integer appCode = AppConstants.appCode;
                String crNoValue = ((ReportTableFragment) target).sessionHandler.getCrNo();
                String seatValue = ((ReportTableFragment) target).sessionHandler.getSeatId();
                params.put("hosp_code", String.valueOf(AppConstants.HOSCODE));
                params.put("", crNoValue);
                params.put("seatid", seatValue);
                return params;
            }
            case 12: {
                // Answers 1 to 10 come from the feedback screen; rq11 to rq19 are always sent as
                // "0".
                params = new HashMap();
                Integer appCode = AppConstants.appCode;
                params.put("hospCode", String.valueOf(AppConstants.HOSCODE));
                params.put("crNo", ((FeedbackActivity) target).helper.getCrNo());
                params.put("rq1", ((FeedbackActivity) target).answers.answer1);
                params.put("rq2", ((FeedbackActivity) target).answers.answer2);
                params.put("rq3", ((FeedbackActivity) target).answers.answer3);
                params.put("rq4", ((FeedbackActivity) target).answers.answer4);
                params.put("rq5", ((FeedbackActivity) target).answers.answer5);
                params.put("rq6", ((FeedbackActivity) target).answers.answer6);
                params.put("rq7", ((FeedbackActivity) target).answers.answer7);
                params.put("rq8", ((FeedbackActivity) target).answers.answer8);
                params.put("rq9", ((FeedbackActivity) target).answers.answer9);
                params.put("rq10", ((FeedbackActivity) target).answers.answer10);
                params.put("rq11", "0");
                params.put("rq12", "0");
                params.put("rq13", "0");
                params.put("rq14", "0");
                params.put("rq15", "0");
                params.put("rq16", "0");
                params.put("rq17", "0");
                params.put("rq18", "0");
                params.put("rq19", "0");
                return params;
            }
            case 13: {
                // CR number and seat id come from the list adapter here.
                params = new HashMap();
                Integer appCode = AppConstants.appCode;
                String crNo = ((PatientListFragment) target).adapter.getCrNo();
                String seatId = ((PatientListFragment) target).adapter.getSeatId();
                params.put("hosp_code", String.valueOf(AppConstants.HOSCODE));
                params.put("", crNo);
                params.put("seatid", seatId);
                return params;
            }
            case 14: {
                // Only the department value is sent, read from the prescription image fragment.
                params = new HashMap();
                params.put("DeptValue", ((PrescriptionImageFragment) target).deptValue);
                params.toString();
                return params;
            }
            case 15: {
                // Same shape as type 9, read through the episode fragment's data loader.
                params = new HashMap();
                Integer appCode = AppConstants.appCode;
                String crNo = ((PrescriptionEpisodeFragment) target).dataLoader.getCrNo();
                String seatId = ((PrescriptionEpisodeFragment) target).dataLoader.getSeatId();
                params.put("hosp_code", String.valueOf(AppConstants.HOSCODE));
                params.put("", crNo);
                params.put("seatid", seatId);
                params.toString();
                return params;
            }
            case 16: {
                // Here the target is a list item object rather than a screen, read through its
                // session helper.
                params = new HashMap();
                Integer appCode = AppConstants.appCode;
                String crNo = ((VisitItem) target).sessionHelper.getCrNo();
                String seatId = ((VisitItem) target).sessionHelper.getSeatId();
                params.put("hosp_code", String.valueOf(AppConstants.HOSCODE));
                params.put("", crNo);
                params.put("seatid", seatId);
                return params;
            }
            case 17: {
                // Same single DeptValue field as type 14, taken from a DeptValueItem.
                params = new HashMap();
                params.put("DeptValue", ((DeptValueItem) target).deptValue);
                return params;
            }
            case 18: {
                // Same CR number and seat id fields, read from a ProfileItem's session helper.
                params = new HashMap();
                Integer appCode = AppConstants.appCode;
                String crNo = ((ProfileItem) target).sessionHelper.getCrNo();
                String seatId = ((ProfileItem) target).sessionHelper.getSeatId();
                params.put("hosp_code", String.valueOf(AppConstants.HOSCODE));
                params.put("", crNo);
                params.put("seatid", seatId);
                return params;
            }
            case 19: {
                // Type 19 sends the upload's image data, the hospital code from the activity
                // config and the request id, all read from activity fields.
                SessionHandler sessionHandler = new SessionHandler((DocumentUploadActivity) target);
                params = new HashMap();
                String imageData = ((DocumentUploadActivity) ((ApiRequest) this).target).imageData;
                String hospCode = ((DocumentUploadActivity) ((ApiRequest) this).target).config.hospCode;
                String requestID = ((DocumentUploadActivity) ((ApiRequest) this).target).requestId;
                String doctorCode = ((DocumentUploadActivity) ((ApiRequest) this).target).requestParam;
                params.put("ImageData", imageData);
                params.put("hospCode", hospCode);
                params.put("requestID", requestID);
                params.put("", doctorCode);
                return params;
            }
            case 20: {
                // Like type 9, but the CR number is sent under the key crNo.
                params = new HashMap();
                Integer appCode = AppConstants.appCode;
                String crNo = ((PatientEpisodeListActivity) target).episodeHelper.getCrNo();
                String seatId = ((PatientEpisodeListActivity) target).episodeHelper.getSeatId();
                params.put("hosp_code", String.valueOf(AppConstants.HOSCODE));
                params.put("crNo", crNo);
                params.put("seatid", seatId);
                return params;
            }
            case 21: {
                // Types 21 and 22 send the user id and hospital code from the nurse screen's
                // session.
                params = new HashMap();
                String userId = ((newDepartmentVisit) target).session.getUserId();
                String hospitalCode = ((newDepartmentVisit) ((ApiRequest) this).target).session.getHospitalCode();
                params.put("", userId);
                params.put("hospCode", hospitalCode);
                params.toString();
                return params;
            }
            case 22: {
                params = new HashMap();
                String userId = ((patientDemographic) target).session.getUserId();
                String hospitalCode = ((patientDemographic) ((ApiRequest) this).target).session.getHospitalCode();
                params.put("", userId);
                params.put("hospCode", hospitalCode);
                params.toString();
                return params;
            }
            case 23: {
                // Adds the seat id, episode code and visit number, so a vitals request is tied to
                // one visit.
                params = new HashMap();
                String userId = ((patient_vitals) target).session.getUserId();
                String hospitalCode = ((patient_vitals) ((ApiRequest) this).target).session.getHospitalCode();
                String userSeatId = ((patient_vitals) ((ApiRequest) this).target).session.getUserSeatId();
                String episodeCode = ((patient_vitals) ((ApiRequest) this).target).episodeCode;
                String visitNo = ((patient_vitals) ((ApiRequest) this).target).visitNo;
                params.put("", userId);
                params.put("hospital_code", hospitalCode);
                params.put("user_seat_id", userSeatId);
                params.put("episodecode", episodeCode);
                params.put("visitno", visitNo);
                params.toString();
                return params;
            }
            case 24: {
                // Username, password and salt come from stored preferences, with each missing
                // entry sent as an empty string.
                params = new HashMap();
                String user = ((ChooseDepartmentActivity) target).session.prefs.getString("username", "");
                String pass = ((ChooseDepartmentActivity) ((ApiRequest) this).target).session.prefs.getString("password", "");
                String salt = ((ChooseDepartmentActivity) ((ApiRequest) this).target).session.prefs.getString("salt", "");
                params.put("user", user);
                params.put("pass", pass);
                params.put("salt", salt);
                params.toString();
                return params;
            }
            case 25: {
                // Same three fields as type 24, read through the login screen's preference store.
                params = new HashMap();
                String user = ((LoginDrDesk) target).prefsStore.prefs.getString("username", "");
                String pass = ((LoginDrDesk) ((ApiRequest) this).target).prefsStore.prefs.getString("password", "");
                String salt = ((LoginDrDesk) ((ApiRequest) this).target).prefsStore.prefs.getString("salt", "");
                params.put("user", user);
                params.put("pass", pass);
                params.put("salt", salt);
                params.toString();
                return params;
            }
            case 26: {
                // The seat id is fixed at "1"; the hospital code and prescription number come from
                // the screen.
                params = new HashMap();
                String hospCode = ((ViewMoreRxActivity) target).session.getHospitalCode();
                String rxNo = ((ViewMoreRxActivity) ((ApiRequest) this).target).rxNo;
                String seatId = "1";
                params.put("hosp_code", hospCode);
                params.put("", rxNo);
                params.put("seatid", seatId);
                return params;
            }
            case 27: {
                params = new HashMap();
                // The department code stored under deptCode is sent as unit_code.
                String userSeatId = ((HomeFragment) target).prefs.getUserSeatId();
                String hospitalCode = ((HomeFragment) ((ApiRequest) this).target).prefs.getHospitalCode();
                String deptCode = ((HomeFragment) ((ApiRequest) this).target).prefs.prefs.getString("deptCode", "");
                params.put("user_seat_id", userSeatId);
                params.put("hospital_code", hospitalCode);
                params.put("unit_code", deptCode);
                params.toString();
                return params;
            }
            default:
                // Null means types without a branch here supply no form parameters.
                return null;
        }
    }
}

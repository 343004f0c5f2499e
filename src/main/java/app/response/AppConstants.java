/*
 * Central table of server addresses and switches. Every field is static: the flags and the
 * hospital code are mutable, so code anywhere can change them for the whole process, while the
 * URLs are final. appCode takes HOSCODE's value once when the class loads, so later changes to
 * HOSCODE do not reach it. Several URLs have the hospital code written out, and those do not
 * follow HOSCODE either. The literal URLs are compile-time constants, so classes compiled against
 * them keep the old text until rebuilt. Aliased fields share the referenced URL's value.
 */
package app.response;

import app.data.ApiUrls;

/**
 * Hospital code, feature flags and the patient-side service endpoints. URLs ending in "=" or "/"
 * take their first value appended by the caller, unencoded; the comment on each says what goes
 * there.
 */
public class AppConstants {

    /** Hospital code; callers send it as the literal "99918". */
    public static Integer HOSCODE = 99918;
    /** Read where the hospital code is used, so it is the same value. */
    public static Integer appCode = HOSCODE;

    /** The ABHA Create/Link dialog gates the OPD, e-visit and registration cards. */
    public static boolean ABDMENABLED = true;
    /** Registration from the CR list first asks for an ABHA when the patient has none. */
    public static boolean abhaLinkMandatory = true;
    /** The dialog path marks the ABHA screens it opens with "intentForLinking". */
    public static boolean isLinking = true;
    /** Read only to touch this class; the value is not used. */
    public static int state;

    // Registration and patient lookup
    /** States for the registration form. */
    public static final String registrationUrl = "https://his.example/HISServices/service/registration/stateList";
    /** + state code. */
    public static final String districtListUrl = "https://his.example/HISServices/service/registration/districtList?stateCode=";
    /** + hospital code, then "&patname=...". */
    public static final String patientLookupUrl = "https://his.example/HISServices/service/registration/patientLookup?hospcode=";
    /**
     * Ends at the path rather than "=" or "/", so by the class rule no value is appended to it.
     */
    public static final String REGISTRATION_URL = "https://his.example/HISServices/service/registration/savePatient";
    /** + mobile number, then "&smsFlag=". Answers with the patients on that mobile. */
    public static final String otpUrl = "https://his.example/HISServices/service/patientLogin/otpLogin?mobileNo=";
    /** + CR number. */
    public static final String patientDetailsUrl = "https://his.example/HISServices/service/registration/patientDetails?crNo=";
    /** + CR number, then "&hospcode=...&mobileno=...". */
    public static final String PATIENT_DETAILS_URL = "https://his.example/HISServices/service/registration/patientDetailsByCr?crNo=";

    // Lab reports; each + CR number, then "&hosCode=" or "&hospCode="
    public static final String reportListUrl = "https://his.example/HISServices/service/invService/reportList?crNo=";
    /**
     * Takes the CR number first like its neighbours. The hospital parameter's spelling (hosCode or
     * hospCode) differs by endpoint, so copy it from an existing caller.
     */
    public static final String labReportUrl = "https://his.example/HISServices/service/invService/labReportList?crNo=";
    /**
     * A separate endpoint from labReportUrl, although the names differ only in case and plural;
     * swapping the two calls the wrong service.
     */
    public static final String LAB_REPORTS_URL = "https://his.example/HISServices/service/invService/labReports?crNo=";
    /** + CR number, then "&reqDNo=...&hosCode=...". */
    public static final String LAB_REPORT_URL = "https://his.example/HISServices/service/invService/labReport?crNo=";
    /**
     * Same query shape as the other lab calls: the CR number goes right after "crNo=", then the
     * hospital parameter.
     */
    public static final String reportDetailUrl = "https://his.example/HISServices/service/invService/reportDetail?crNo=";
    /**
     * Also expects the CR number appended before any further parameter, like the rest of this
     * group.
     */
    public static final String reportRequestUrl = "https://his.example/HISServices/service/invService/reportRequest?crNo=";
    /** + hospital code, then "&RU=" and the CR number. */
    public static final String REPORT_PDF_URL = "https://his.example/HISServices/service/invService/reportPdf?hospCode=";
    /** + lab code ("0" for all labs). */
    public static final String headerPrefix = "https://his.example/HISServices/service/invService/labTestList?labCode=";

    // Doctor-desk patient data, posted with hosp_code, CR number and seat id
    public static final String detailsUrl = "https://his.example/HISDRDESK/services/restful/patdata/patientDetails";
    /**
     * Posted like the rest of the doctor-desk group; the URL carries no query of its own.
     */
    public static final String REPORT_URL = "https://his.example/HISDRDESK/services/restful/patdata/reports";
    /**
     * A separate endpoint beside REPORT_URL; the posted fields are the same three as its
     * neighbours.
     */
    public static final String smartReportUrl = "https://his.example/HISDRDESK/services/restful/patdata/smartReport";
    /**
     * Plain path; everything it needs arrives in the posted body.
     */
    public static final String PATIENT_LIST_URL = "https://his.example/HISDRDESK/services/restful/patdata/patientList";
    /**
     * Not the same endpoint as EPISODE_LIST_URL below. The two paths differ, so keep them apart
     * when editing.
     */
    public static final String episodesUrl = "https://his.example/HISDRDESK/services/restful/patdata/episodes";
    /**
     * The list counterpart of episodesUrl, posted the same way with nothing appended.
     */
    public static final String EPISODE_LIST_URL = "https://his.example/HISDRDESK/services/restful/patdata/episodeList";

    // Prescriptions
    public static final String prescriptionImageUrl = "https://hospital.example/HISDRDESK/services/restful/rx/get/rxImages";
    /**
     * This group's calls go to a different host from the other services, so moving servers means
     * updating both hosts.
     */
    public static final String RX_UPLOAD_URL = "https://hospital.example/HISDRDESK/services/restful/rx/save/rxImage";
    /** + file path, then "&uhid=...". */
    public static final String PRESCRIPTION_DOWNLOAD_URL = "https://hospital.example/HISDRDESK/services/restful/rx/get/prescription?filePath=";
    /** Callers add "&Modval=5&CrNo=...". */
    public static final String VISIT_DETAIL_URL = "https://hospital.example/HISDRDESK/services/restful/rx/get/patient/rxDetails?hospitalCode=99918";
    /** + hospital code. */
    public static final String getEChalantLookupActiveData = "https://hospital.example/HISDRDESK/services/restful/followup/activeDates?hospCode=";
    /** + search term, then "&state=active&semantictag=...". */
    public static final String termSearchUrl = ApiUrls.SNOMED_SEARCH_URL;

    // Appointments
    /** + CR number. */
    public static final String APPOINTMENT_LIST_URL = "https://his.example/HISServices/service/appointment/appointmentList?crNo=";
    /** Callers add "&patCrNo=...". */
    public static final String opdAppointmentUrl = "https://his.example/HISServices/service/appointment/opdAppointments?hospCode=99918";
    /** The booking's check before it is made (the booking's fields): status, duplicatecount or message. */
    public static final String APPOINTMENT_CHECK_URL = "https://his.example/HISServices/service/appointment/checkOpdAppointment";
    /**
     * The booking itself, which follows the check above; nothing is appended to its URL.
     */
    public static final String APPOINTMENT_BOOK_URL = "https://his.example/HISServices/service/appointment/bookOpdAppointment";
    /** + transaction number: the transaction's status (transaction_details) after the gateway. */
    public static final String TRANSACTION_STATUS_URL = "https://his.example/HISServices/service/appointment/transactionStatus?txnNo=";
    /**
     * A booking endpoint separate from APPOINTMENT_BOOK_URL. The two are not interchangeable, and
     * neither takes an appended value.
     */
    public static final String appointmentUrl = "https://his.example/HISServices/service/appointment/bookTeleAppointment";
    /** Free OPD slots of a unit on a day: + "?hospCode=...&unitCode=...&date=dd-MMM-yyyy". */
    public static final String OPD_SLOT_URL = "https://his.example/HISServices/service/appointment/slotList";
    /** The hospital's holidays (holiday_list): + "?hospCode=...". */
    public static final String HOLIDAY_LIST_URL = "https://his.example/HISServices/service/appointment/holidayList";
    /**
     * Plain path; the appointment to move is not part of the URL.
     */
    public static final String RESCHEDULE_URL = "https://his.example/HISServices/service/appointment/reschedule";
    /** + appointment number, then "&hospcode=...&crNo=...". */
    public static final String URL_getAppDetails = "https://his.example/HISServices/service/appointment/getAppDetails?appointmentNo=";
    /** Callers add "?deptCode=...&hospCode=...". */
    public static final String enquiryBaseUrl = "https://his.example/HISServices/service/opdDeptList/enquiryDeptList";
    /** + hospital code. */
    public static final String departmentListUrl = "https://his.example/HISServices/service/opdDeptList/deptList?hospCode=";

    // Billing and payments
    /** + "99918/" and the CR number. */
    public static final String billsUrl = "https://his.example/HISServices/service/billing/patientBills/";
    /** + "99918/" and the patient id. */
    public static final String apiBaseUrl = "https://his.example/HISServices/service/billing/passbook/";
    /** + hospital code, "/" and the request number. */
    public static final String tariffBaseUrl = "https://his.example/HISServices/service/billing/tariffDetails/";
    /** + CR number, then "&hospcode=...&mobileno=...". */
    public static final String tariffUrl = "https://his.example/HISServices/service/billing/pendingTariff?crNo=";
    /** + request number, then "&hospcode=...". */
    public static final String paymentUrl = "https://his.example/HISServices/service/billing/paymentInit?reqNo=";
    /** + transaction id, then "&sabpaisatxnid=...&hospcode=...&patwalletaccno=..." and the rest. */
    public static final String PAYMENT_STATUS_URL = "https://his.example/HISServices/service/billing/savePaymentStatus?txnId=";
    /** The same payment-status call, sent when a payment starts. */
    public static final String paymentInitUrl = PAYMENT_STATUS_URL;
    /** The same payment-status call, sent from the gateway page. */
    public static final String appCodeLabel = PAYMENT_STATUS_URL;
    /** + transaction number, then "&hospcode=...&crNo=...". */
    public static final String billPdfUrl = "https://his.example/HISServices/service/billing/receiptPdf?transactionNo=";
    /** + CR number. */
    public static final String TRANSACTION_LIST_URL = "https://his.example/HISServices/service/billing/transactionList?crNo=";

    // Patient wallet
    /** + hospital code, "/", account type, "/" and the account or CR number. */
    public static final String baseUrl = "https://his.example/HISServices/service/wallet/walletDetails/";
    /** + CR number, then "&hospcode=...&mobileno=...". */
    public static final String transactionHistoryUrl = "https://his.example/HISServices/service/wallet/transactionHistory?crNo=";
    /** + amount, then "&hospcode=...". */
    public static final String rechargeUrl = "https://his.example/HISServices/service/wallet/recharge?amount=";

    // Sysavan, e-visit and discharge
    public static final String SYSAVAN_LIST_URL = "https://his.example/HISServices/service/sysavan/requestList";
    /**
     * Plain path, like SYSAVAN_LIST_URL above it; nothing is appended.
     */
    public static final String SYSAVAN_MARK_URL = "https://his.example/HISServices/service/sysavan/markRequest";
    /** Department-unit screen lists (posted with patCRNo and hospCode): new department visits
     *  (newDepartmentVisit), old visits to renew (old_Visits) and booked appointments
     *  (Appointmentdtl), each with the puk of the patient. */
    public static final String SYSAVAN_NEW_DEPT_URL = "https://his.example/HISServices/service/sysavan/newDepartmentVisit";
    /**
     * The second of the three lists described above, posted the same way.
     */
    public static final String SYSAVAN_OLD_VISIT_URL = "https://his.example/HISServices/service/sysavan/oldVisits";
    /**
     * The third list, the booked appointments, posted with the same two fields.
     */
    public static final String SYSAVAN_APPOINTMENT_URL = "https://his.example/HISServices/service/sysavan/appointments";
    /** Saves a sysaVan visit request (form fields, see PaymentRequest mode 0). */
    public static final String SYSAVAN_SUBMIT_URL = "https://his.example/HISServices/service/sysavan/saveRequest";
    /** The CCAvenue gateway's RSA key for an order (read by its WebViewActivity). */
    public static final String CCAVENUE_RSA_KEY_URL = "https://his.example/HISServices/service/ccavenue/getRSAKey";
    /** The hospital's access code at the CCAvenue gateway, and the gateway's payment page. */
    public static final String CCAVENUE_ACCESS_CODE = "AVGK99918CCAV01";
    /**
     * Lives on a host outside the hospital services, so it does not change when their host does.
     */
    public static final String CCAVENUE_TRANS_URL = "https://payments.example/ccavenue/initTrans";
    /** + CR number, then "&hospcode=...&payment_ref_no=...". */
    public static final String sysaVanPdfUrl = "https://his.example/HISServices/service/sysavan/receiptPdf?crNo=";
    /** + record id, then "&hospCode=...". */
    public static final String UPLOADED_DOCUMENTS_URL = "https://his.example/HISServices/service/sysavan/uploadedDocuments?recordId=";
    /** Posted as is, or + registration number and "&hospcode=..." for the transaction number. */
    public static final String GALBERA_URL = "https://his.example/HISServices/service/galbera/transaction?regNo=";
    /** + CR number, optionally "&admno=...". */
    public static final String DISCHARGE_SUMMARY_URL = "https://his.example/HISServices/service/discharge/summaryList?crNo=";

    // Other patient services
    public static final String bloodStockUrl = "https://his.example/HISServices/service/bloodBank/bloodStock";
    /**
     * Plain path; nothing is appended.
     */
    public static final String DRUG_LIST_URL = "https://his.example/HISServices/service/drugAvailability/drugList";
    /**
     * Plain path for saving feedback; nothing is appended.
     */
    public static final String feedbackUrl = "https://his.example/HISServices/service/feedback/saveFeedback";

    // Health worker and screening
    /** Answers with the salt for the login hash. */
    public static final String PRE_LOGIN_URL = "https://his.example/HISServices/service/healthWorker/salt";
    /** Callers add "?user=...&pass=...". */
    public static final String LOGIN_URL = "https://his.example/HISServices/service/healthWorker/login";
    /**
     * Not the same endpoint as SERVICE_URL_1, although both paths end the same way; they sit under
     * different services.
     */
    public static final String HOSPITAL_LIST_URL = "https://his.example/HISServices/service/healthWorker/hospitalList";
    /**
     * See HOSPITAL_LIST_URL; this one sits under the screening service path.
     */
    public static final String SERVICE_URL_1 = "https://his.example/HISServices/service/screening/hospitalList";
    /**
     * Plain path; the enrolled list is fetched without appended values.
     */
    public static final String ENROLLED_URL = "https://his.example/HISServices/service/screening/enrolledList";

    // ABDM health ID
    /** Posted with the CR number; answers with the patient's details for the form. */
    public static final String ABHA_LINK_URL = "https://his.example/HISServices/service/abdm/patientDetails";
    /** + state code. */
    public static final String DISTRICT_URL = "https://his.example/HISServices/service/abdm/districtList?stateCode=";
    /**
     * Plain path; unlike the OTP calls around it, nothing is appended.
     */
    public static final String CREATE_HEALTH_ID_URL = "https://his.example/HISServices/service/abdm/createHealthId";
    /** + mobile number. */
    public static final String GENERATE_OTP_URL = "https://his.example/HISServices/service/abdm/generateOtp?mobileNo=";
    /** + OTP, then "&txnId=...". */
    public static final String VERIFY_OTP_URL = "https://his.example/HISServices/service/abdm/verifyOtp?otp=";
    /** + mobile number, then "&txnId=...". */
    public static final String MOBILE_OTP_URL = "https://his.example/HISServices/service/abdm/generateMobileOtp?mobileNo=";
    /** + health ID. */
    public static final String VERIFY_HEALTH_ID_URL = "https://his.example/HISServices/service/abdm/searchHealthId?healthId=";
    /** + auth method, then "&healthId=...". */
    public static final String LINK_GENERATE_OTP_URL = "https://his.example/HISServices/service/abdm/linkGenerateOtp?authMethod=";
    /** + health ID, then "&txnId=...&requestId=...&authMode=...&otp=...". */
    public static final String CONFIRM_OTP_URL = "https://his.example/HISServices/service/abdm/linkConfirmOtp?healthId=";
    /** + health ID or ABHA, then "&mobileNo=...&name=...&yob=...&gender=...&address=...&crno=...". */
    public static final String CONFIRM_LINKING_URL = "https://his.example/HISServices/service/abdm/linkHealthId?healthId=";
    /** Passed to the ABHA screens as "abdmlinkConfirm": the same CR-linking call. */
    public static final String abdmLinkConfirm = CONFIRM_LINKING_URL;
    /**
     * Upper-case alias, so it, abdmLinkConfirm and CONFIRM_LINKING_URL all hold one value and take
     * the same appended query.
     */
    public static final String ABDMLINKCONFIRM = abdmLinkConfirm;
    /** Passed to the ABHA screens as "abhaLinkingStatus". */
    public static final String abhaLinkingStatus = "https://his.example/HISServices/service/abdm/linkingStatus";
    /**
     * Upper-case alias of abhaLinkingStatus; both hold the same string.
     */
    public static final String ABHALINKINGSTATUS = abhaLinkingStatus;
}

/*
 * Central place for the compile-time feature switches and the web service endpoints the desk
 * calls. The class is abstract and has only static final members, so it serves as a namespace
 * rather than an object. The Boolean switches are defined through TRUE_VALUE and FALSE_VALUE, and
 * every endpoint but the token one shares a single service host. Constants ending in '=' are query
 * prefixes, so the caller appends the value, such as a CR number, hospital code or search term, as
 * in REPORT_DATA_URL + crNo.
 */
package app.data;

public abstract class ApiUrls {
    /**
     * The switches below alias these two boxed values, so changing a switch means pointing it at
     * the other constant.
     */
    public final static Boolean FALSE_VALUE = false;
    public final static Boolean TRUE_VALUE = true;

    /**
     * Alias of TRUE_VALUE, so it evaluates to true.
     */
    public final static Boolean TRUE_DEFAULT =  TRUE_VALUE;
    /**
     * When true, the dashboard goes on to load the drug list once the frequency list has loaded.
     */
    public final static Boolean FETCH_APPOINTMENTS = TRUE_VALUE;
    /**
     * A nurse (role 4) may log in to the desk only when this is true.
     */
    public final static Boolean isNurseDeskEnabled = TRUE_VALUE;
    /**
     * True when the desk runs as its own app. Here it runs inside the hospital app, so after login
     * it opens the app's doctor home by class name.
     */
    public final static Boolean isStandalone = FALSE_VALUE;
    public final static String SALT_URL = "https://his.example/HISServices/service/drlogin/salt";
    public final static String FORGOT_PASSWORD_URL = "https://his.example/HISServices/service/drlogin/forgotPassword";
    public final static String RESET_PASSWORD_URL = "https://his.example/HISServices/service/drlogin/resetPassword";
    public final static String CHECK_BEFORE_LOGIN_URL = "https://his.example/HISServices/service/genericNurseSysavan/checkBeforeLogin";
    /**
     * Unlike every other endpoint here, this one sits on a separate host and service path.
     */
    public final static String TOKEN_URL = "https://hospital.example/HisServicesMobileApp/fcmNotification/saveFCMForDoctor";
    public final static String SAVE_VITALS_URL = "https://his.example/HISServices/service/genericNurseSysavan/saveVitals";
    /**
     * Query prefix: the patient's CR number is concatenated directly, and no encoding is done
     * here.
     */
    public final static String PATIENT_DETAILS_URL = "https://his.example/HISServices/service/genericNurseSysavan/getpatientdetails?crno=";
    public final static String FETCH_VITALS_URL = "https://his.example/HISServices/service/drdesk/fetchvitals";
    public final static String OLD_VISIT_URL = "https://his.example/HISServices/service/genericSysavan/getOldVisitDtl";
    public final static String NEW_DEPT_VISIT_URL = "https://his.example/HISServices/service/genericSysavan/newDeptVisitDtl";
    public final static String SAVE_VISIT_URL = "https://his.example/HISServices/service/genericSysavan/saveVisit";
    public final static String CONFIRM_VISIT_URL = "https://his.example/HISServices/service/genericSysavan/confirmVisit";
    public final static String DR_DASHBOARD_URL = "https://his.example/HISServices/service/drdesk/drdashboard/single";
    public final static String LATEST_DATA_URL = "https://his.example/HISServices/service/drdesk/latestdata";
    public final static String FREQUENT_DATA_URL = "https://his.example/HISServices/service/drdesk/frequentdata";
    public final static String REPORT_DATA_URL = "https://his.example/HISServices/service/invService/reportData?crNo=";

    /**
     * The search term goes after 'term='. A term with spaces or symbols must be URL-encoded by the
     * caller, because nothing here encodes it.
     */
    public final static String SNOMED_SEARCH_URL = "https://his.example/AHIMSG5/snomedct/csnoserv/api/search/search?term=";

    public static final String INV_TEST_LIST_URL = "https://his.example/HISServices/service/drdesk/invtestlist";
    public static final String DRUG_DOSAGE_URL = "https://his.example/HISServices/service/drdesk/drugdosagelist";
    public static final String DRUG_LIST_URL = "https://his.example/HISServices/service/drdesk/druglistdata";
    public static final String SAVE_RX_URL = "https://his.example/HISServices/service/drdesk/saverx";
    /**
     * Takes hosp_code as the first parameter, so any further parameters must follow with '&'.
     */
    public static final String PATIENT_DATA_URL = "https://his.example/HISDRDESK/services/restful/patdata/digi?hosp_code=";
    public static final String DEPT_LIST_URL = "https://his.example/HISServices/service/opdDeptList/regdeptlist?hospCode=";
    public static final String TEST_DETAILS_URL = "https://his.example/HISServices/service/invService/testDetails?crNo=";
    public static final String USER_PAT_DATA_URL = "https://his.example/HISServices/service/UserService/getUserPatData";
    public static final String DOSE_FREQ_URL = "https://his.example/HISServices/service/drdesk/dosefreq";
}

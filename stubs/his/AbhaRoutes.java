// HIS stand-in (see HisServer): the ABHA health ID endpoints. The national ABHA gateway is an outside
// service that the app reaches through the same his.server setting, so its paths are served here too:
// Aadhaar holders, one ABHA address and a health facility are seeded; OTPs go by SMS (HisServer.sendOtp)
// to the Aadhaar's or account's mobile; created ABHA accounts (by Aadhaar, or addresses by mobile or for
// an ABHA number), sign-in sessions, the ABHA numbers linked to addresses, the CR numbers they are
// linked to (the patient's ndhmHealthId) and the profiles shared at counters are kept in memory.
package his;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AbhaRoutes {
    private static final String AADHAAR = "/hip/abdm/v1/registration/aadhaarone/";
    private static final String LOGIN = "/hip/phr/login/";
    private static final String REGISTRATION = "/hip/phr/registration/";
    private static final String PROFILE = "/hip/phr/profile/phr/";
    private static final String HIS_ABDM = "/HISServices/service/abdm/";

    private final HisServer his;
    /** Aadhaar holders by Aadhaar number: name, gender, date of birth, mobile, state, district. */
    private final Map<String, JSONObject> aadhaarHolders = new HashMap<>();
    /** Open creation transactions by txnId: the Aadhaar number (or, v1, the mobile) and whether its OTP was verified. */
    private final Map<String, JSONObject> transactions = new HashMap<>();
    /** ABHA accounts by ABHA address (healthId): the holder's details and healthIdNumber. */
    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    /** ABHA numbers by their digits: the holder's account as the number was made (a number outlives its addresses). */
    private final Map<String, JSONObject> numbers = new HashMap<>();
    /** Sign-in transactions by transactionId: the mobile the OTP went to, the addresses, verified. */
    private final Map<String, JSONObject> logins = new HashMap<>();
    /** Session tokens of signed-in ABHA addresses. */
    private final Map<String, String> tokens = new HashMap<>();
    /** The HIS's districts by state code (the codes of the health ID form's state list). */
    private final Map<String, JSONArray> districts = new HashMap<>();
    /** Health facilities (HIPs) by id: the name a scanned counter QR code leads to. */
    private final Map<String, String> providers = new HashMap<>();
    /** Profiles shared at each HIP counter ("hipId/counterId"), in order: the token number is the place. */
    private final Map<String, JSONArray> counterQueues = new HashMap<>();
    private int issued;

    AbhaRoutes(HisServer his) {
        this.his = his;
        addAadhaarHolder("234567890123", "Ramesh", "", "Kumar", "M", "12", "3", "1980", "9876543210",
                "Uttar Pradesh", "99", "Gorakhpur", "152");
        try {
            // An ABHA address made by mobile number, with no ABHA number (self-declared).
            accounts.put("ramesh.k@abdm", new JSONObject(aadhaarHolders.get("234567890123").toString())
                    .put("aadhaar", "").put("healthId", "ramesh.k@abdm").put("healthIdNumber", ""));
            districts.put("99", new JSONArray().put(new JSONObject().put("NAME", "Gorakhpur").put("ID", "152"))
                    .put(new JSONObject().put("NAME", "Lucknow").put("ID", "162"))
                    .put(new JSONObject().put("NAME", "Varanasi").put("ID", "187")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        providers.put("IN0910000199", "AIIMS Gorakhpur");
        his.route(AADHAAR + "generateOtp", this::aadhaarGenerateOtp);
        his.route(AADHAAR + "verifyOTP", this::aadhaarVerifyOtp);
        his.route(AADHAAR + "checkAndGenerateMobileOTP", this::checkAndGenerateMobileOtp);
        his.route(AADHAAR + "createHealthIdWithPreVerified", this::createHealthIdWithPreVerified);
        his.route(LOGIN + "phrAddress/search", this::searchPhrAddress);
        his.route(LOGIN + "phrAddress/init/otp", this::loginInitOtp);
        his.route(LOGIN + "phrAddress/verify", ex -> verify(ex, logins));
        his.route(LOGIN + "phrAddress/resend/otp", ex -> resendOtp(ex, logins));
        his.route(LOGIN + "mobile/resend/otp", ex -> resendOtp(ex, logins));
        his.route(LOGIN + "abhano/resend/otp", ex -> resendOtp(ex, logins));
        his.route(REGISTRATION + "abhano/resend/otp", ex -> resendOtp(ex, transactions));
        his.route(LOGIN + "mobile/userToken", this::userToken);
        his.route(LOGIN + "mobile/init/otp", ex -> mobileInitOtp(ex, logins));
        his.route(LOGIN + "mobile/verify", ex -> verify(ex, logins));
        his.route(LOGIN + "abhano/search", this::searchAbhaNumber);
        his.route(LOGIN + "abhano/init/otp", ex -> abhaNumberInitOtp(ex, logins));
        his.route(LOGIN + "abhano/verify", ex -> verify(ex, logins));
        his.route(REGISTRATION + "mobile/init/otp", ex -> mobileInitOtp(ex, transactions));
        his.route(REGISTRATION + "mobile/verify/otp", ex -> verify(ex, transactions));
        his.route(REGISTRATION + "mobile/create", this::registrationCreate);
        his.route(REGISTRATION + "abhano/init/otp", ex -> abhaNumberInitOtp(ex, transactions));
        his.route(REGISTRATION + "abhano/verify/otp", this::registrationAbhaNumberVerifyOtp);
        his.route(REGISTRATION + "abhano/create", this::registrationCreate);
        his.route(REGISTRATION + "suggestion", this::suggestion);
        his.route(PROFILE + "getprofile", this::getProfile);
        his.route(PROFILE + "updateProfile", this::updateProfile);
        his.route(PROFILE + "getQRCode", this::getQrCode);
        his.route(PROFILE + "getCardPdf", this::getCardPdf);
        his.route(PROFILE + "link", this::linkAbhaNumber);
        his.route(PROFILE + "logout", this::logout);
        his.route(PROFILE + "getProvider", this::getProvider);
        his.route(PROFILE + "shareProfile", this::shareProfile);
        his.route(HIS_ABDM + "generateOtp", this::mobileGenerateOtp);
        his.route(HIS_ABDM + "verifyOtp", this::mobileVerifyOtp);
        his.route(HIS_ABDM + "generateAadhaarOtp", this::hisAadhaarGenerateOtp);
        his.route(HIS_ABDM + "verifyAadhaarOtp", this::hisAadhaarVerifyOtp);
        his.route(HIS_ABDM + "generateMobileOtp", this::hisCheckMobile);
        his.route(HIS_ABDM + "createHealthIdWithAadhaar", this::hisCreateHealthIdWithAadhaar);
        his.route(HIS_ABDM + "searchHealthId", this::searchHealthId);
        his.route(HIS_ABDM + "linkGenerateOtp", this::linkGenerateOtp);
        his.route(HIS_ABDM + "linkConfirmOtp", this::linkConfirmOtp);
        his.route(HIS_ABDM + "patientDetails", this::patientDetails);
        his.route(HIS_ABDM + "districtList", this::districtList);
        his.route(HIS_ABDM + "createHealthId", this::createHealthId);
        his.route(HIS_ABDM + "linkHealthId", this::linkHealthId);
    }

    /** Adds a person to the Aadhaar register (the OTPs of the Aadhaar flows go to the mobile). */
    public synchronized void addAadhaarHolder(String aadhaar, String first, String middle, String last, String gender,
                                  String day, String month, String year, String mobile, String state, String stateCode,
                                  String district, String districtCode) {
        try {
            aadhaarHolders.put(aadhaar, new JSONObject().put("firstName", first).put("middleName", middle)
                    .put("lastName", last).put("gender", gender).put("dayOfBirth", day).put("monthOfBirth", month)
                    .put("yearOfBirth", year).put("mobile", mobile).put("stateName", state).put("stateCode", stateCode)
                    .put("districtName", district).put("districtCode", districtCode));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** {"aadhaar"}: an OTP goes to the Aadhaar's mobile; answers the new txnId. */
    private void aadhaarGenerateOtp(HttpExchange ex) throws IOException {
        try {
            String aadhaar = new JSONObject(HisServer.body(ex)).optString("aadhaar");
            synchronized (this) {
                JSONObject holder = aadhaarHolders.get(aadhaar);
                if (holder == null) {
                    HisServer.reply(ex, error("Invalid Aadhaar number"));
                    return;
                }
                String txnId = UUID.randomUUID().toString();
                transactions.put(txnId, new JSONObject().put("aadhaar", aadhaar).put("verified", false));
                his.sendOtp(holder.getString("mobile"));
                HisServer.reply(ex, new JSONObject().put("txnId", txnId));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** {"txnId", "otp"}: the OTP sent for the transaction verifies it. */
    private void aadhaarVerifyOtp(HttpExchange ex) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                JSONObject txn = transactions.get(body.optString("txnId"));
                if (txn == null || !txn.has("aadhaar") || txn.getBoolean("verified")) {
                    HisServer.reply(ex, error("Invalid transaction"));
                    return;
                }
                String mobile = aadhaarHolders.get(txn.getString("aadhaar")).getString("mobile");
                if (!body.optString("otp").equals(his.sentOtp(mobile))) {
                    HisServer.reply(ex, error("Invalid OTP"));
                    return;
                }
                txn.put("verified", true);
                HisServer.reply(ex, new JSONObject().put("txnId", body.getString("txnId")));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** {"txnId", "mobile"}: whether the mobile number is the one registered with the Aadhaar. */
    private void checkAndGenerateMobileOtp(HttpExchange ex) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                JSONObject txn = verifiedTransaction(body.optString("txnId"), "aadhaar");
                if (txn == null) {
                    HisServer.reply(ex, error("Invalid transaction"));
                    return;
                }
                String mobile = aadhaarHolders.get(txn.getString("aadhaar")).getString("mobile");
                boolean linked = mobile.equals(body.optString("mobile"));
                if (!linked) {
                    his.sendOtp(body.optString("mobile"));
                }
                HisServer.reply(ex, new JSONObject().put("txnId", body.getString("txnId")).put("mobileLinked", linked));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * {"healthId", "txnId"}: creates the ABHA account of the verified Aadhaar holder with that address,
     * or answers the one the holder has already (new=false). An address taken by someone else is refused.
     */
    private void createHealthIdWithPreVerified(HttpExchange ex) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                JSONObject txn = verifiedTransaction(body.optString("txnId"), "aadhaar");
                if (txn == null) {
                    HisServer.reply(ex, error("Invalid transaction"));
                    return;
                }
                JSONObject created = aadhaarAccount(body.optString("txnId"), body.optString("healthId"));
                HisServer.reply(ex, created != null ? created
                        : error("Health ID " + address(body.optString("healthId")) + " is already taken"));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * The profile of the verified Aadhaar transaction's holder: the account the holder has already
     * (new=false), or a new one with the health ID as its address (new=true, the transaction is used
     * up); null when the address belongs to someone else.
     */
    private JSONObject aadhaarAccount(String txnId, String healthId) throws JSONException {
        String aadhaar = transactions.get(txnId).getString("aadhaar");
        for (JSONObject account : accounts.values()) {
            if (account.getString("aadhaar").equals(aadhaar)) {
                return profile(account).put("new", false);
            }
        }
        if (accounts.containsKey(address(healthId))) {
            return null;
        }
        transactions.remove(txnId);
        return profile(newAccount(aadhaar, address(healthId))).put("new", true);
    }

    /** The Aadhaar holder's new ABHA account with this address and the next ABHA number. */
    private JSONObject newAccount(String aadhaar, String address) throws JSONException {
        issued++;
        String digits = "91" + aadhaar.substring(aadhaar.length() - 8) + String.format("%04d", issued);
        JSONObject account = new JSONObject(aadhaarHolders.get(aadhaar).toString()).put("aadhaar", aadhaar)
                .put("healthId", address).put("healthIdNumber", digits.substring(0, 2) + "-"
                        + digits.substring(2, 6) + "-" + digits.substring(6, 10) + "-" + digits.substring(10));
        accounts.put(address, account);
        numbers.put(digits(account.getString("healthIdNumber")), new JSONObject(account.toString()));
        return account;
    }

    /** Gives the Aadhaar holder an ABHA account with this address (as made earlier with Aadhaar); its ABHA number. */
    public synchronized String addAbhaAccount(String aadhaar, String healthId) {
        return HisServer.json(() -> newAccount(aadhaar, address(healthId)).getString("healthIdNumber"));
    }

    /** v1, GET ?mobileNo=: an OTP to the mobile; {status_code 1, message {"txnId"}}. */
    private void mobileGenerateOtp(HttpExchange ex) throws IOException {
        String mobile = HisServer.query(ex).getOrDefault("mobileNo", "");
        try {
            JSONObject answer = new JSONObject();
            synchronized (this) {
                if (!mobile.matches("\\d{10}")) {
                    answer.put("status_code", "0").put("message", "Invalid mobile number");
                } else {
                    String txnId = UUID.randomUUID().toString();
                    transactions.put(txnId, new JSONObject().put("mobile", mobile).put("verified", false));
                    his.sendOtp(mobile);
                    answer.put("status_code", "1").put("message", new JSONObject().put("txnId", txnId).toString());
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** v1, GET ?otp=&txnId=: the OTP sent for the transaction; {status_code 1, message {"token"}}. */
    private void mobileVerifyOtp(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        try {
            JSONObject answer = new JSONObject();
            synchronized (this) {
                JSONObject txn = transactions.get(q.get("txnId"));
                if (txn == null || !txn.has("mobile") || !q.getOrDefault("otp", "").equals(his.sentOtp(txn.getString("mobile")))) {
                    answer.put("status_code", "0").put("message", "Invalid OTP");
                } else {
                    String token = UUID.randomUUID().toString();
                    txn.put("verified", true).put("token", token);
                    answer.put("status_code", "1").put("message", new JSONObject().put("token", token).toString());
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** v1, POST form aadhaar=: an OTP to the Aadhaar's mobile; {status_code 1, message {"txnId"}}. */
    private void hisAadhaarGenerateOtp(HttpExchange ex) throws IOException {
        String aadhaar = HisServer.form(ex).getOrDefault("aadhaar", "");
        try {
            JSONObject answer = new JSONObject();
            synchronized (this) {
                JSONObject holder = aadhaarHolders.get(aadhaar);
                if (holder == null) {
                    answer.put("status_code", "0").put("message", "Invalid Aadhaar number");
                } else {
                    String txnId = UUID.randomUUID().toString();
                    transactions.put(txnId, new JSONObject().put("aadhaar", aadhaar).put("verified", false));
                    his.sendOtp(holder.getString("mobile"));
                    answer.put("status_code", "1").put("message", new JSONObject().put("txnId", txnId).toString());
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** v1, GET ?otp=&txnId=: the OTP sent to the Aadhaar's mobile verifies the transaction. */
    private void hisAadhaarVerifyOtp(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        try {
            JSONObject answer = new JSONObject();
            synchronized (this) {
                JSONObject txn = transactions.get(q.get("txnId"));
                if (txn == null || !txn.has("aadhaar") || !q.getOrDefault("otp", "")
                        .equals(his.sentOtp(aadhaarHolders.get(txn.getString("aadhaar")).getString("mobile")))) {
                    answer.put("status_code", "0").put("message", "Invalid OTP");
                } else {
                    txn.put("verified", true);
                    answer.put("status_code", "1").put("message", new JSONObject().put("txnId", q.get("txnId")).toString());
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** v1, GET ?mobileNo=&txnId=: whether the mobile is the one registered with the verified Aadhaar. */
    private void hisCheckMobile(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        try {
            JSONObject answer = new JSONObject();
            synchronized (this) {
                JSONObject txn = verifiedTransaction(q.get("txnId"), "aadhaar");
                if (txn == null) {
                    answer.put("status_code", "0").put("message", "Invalid transaction");
                } else {
                    boolean linked = aadhaarHolders.get(txn.getString("aadhaar")).getString("mobile").equals(q.get("mobileNo"));
                    txn.put("mobileLinked", linked);
                    answer.put("status_code", "1").put("message", new JSONObject().put("mobileLinked", String.valueOf(linked))
                            .put("txnId", q.get("txnId")).toString());
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * v1, form POST {txnId, healthId, names, password...}: the ABHA of the verified Aadhaar whose
     * mobile was found linked, as createHealthIdWithPreVerified makes it; the profile in message,
     * with its holder's whole name and address.
     */
    private void hisCreateHealthIdWithAadhaar(HttpExchange ex) throws IOException {
        Map<String, String> f = HisServer.form(ex);
        try {
            JSONObject answer = new JSONObject();
            synchronized (this) {
                JSONObject txn = verifiedTransaction(f.get("txnId"), "aadhaar");
                if (txn == null || !txn.optBoolean("mobileLinked")) {
                    answer.put("status_code", "0").put("message", "Aadhaar and mobile number not verified");
                } else {
                    JSONObject created = aadhaarAccount(f.get("txnId"), f.getOrDefault("healthId", ""));
                    if (created != null) {
                        JSONObject a = accounts.get(created.getString("healthId"));
                        created.put("name", fullName(a)).put("address", a.optString("addressLine", a.getString("districtName")));
                    }
                    answer.put("status_code", created == null ? "0" : "1").put("message", created == null
                            ? "Health ID " + address(f.getOrDefault("healthId", "")) + " is already taken" : created.toString());
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** v1, GET ?healthId=: the account's health ID and sign-in methods, or status_code 0. */
    private void searchHealthId(HttpExchange ex) throws IOException {
        String healthId = address(HisServer.query(ex).getOrDefault("healthId", ""));
        try {
            JSONObject answer = new JSONObject();
            synchronized (this) {
                if (!accounts.containsKey(healthId)) {
                    answer.put("status_code", "0").put("message", "Health ID " + healthId + " not found");
                } else {
                    answer.put("status_code", "1").put("message", new JSONObject().put("healthId", healthId)
                            .put("authMethods", new JSONArray().put("MOBILE_OTP")).toString());
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** v1, GET ?authMethod=&healthId=: an OTP to the account's mobile (MOBILE_OTP only); {status 1, transactionId, requestId}. */
    private void linkGenerateOtp(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String healthId = address(q.getOrDefault("healthId", ""));
        try {
            JSONObject answer = new JSONObject();
            synchronized (this) {
                JSONObject account = accounts.get(healthId);
                if (account == null || !"MOBILE_OTP".equals(q.get("authMethod"))) {
                    answer.put("status", "0");
                } else {
                    String txnId = UUID.randomUUID().toString();
                    String requestId = UUID.randomUUID().toString();
                    transactions.put(txnId, new JSONObject().put("link", healthId).put("requestId", requestId).put("verified", false));
                    his.sendOtp(account.getString("mobile"));
                    answer.put("status", "1").put("transactionId", txnId).put("requestId", requestId);
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** v1, GET ?healthId=&txnId=&requestId=&authMode=&otp=: the OTP confirms the link; the account's details. */
    private void linkConfirmOtp(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String healthId = address(q.getOrDefault("healthId", ""));
        try {
            JSONObject answer = new JSONObject().put("status", "0");
            synchronized (this) {
                JSONObject txn = transactions.get(q.get("txnId"));
                JSONObject account = accounts.get(healthId);
                if (txn != null && account != null && healthId.equals(txn.optString("link"))
                        && txn.getString("requestId").equals(q.get("requestId"))
                        && q.getOrDefault("otp", "").equals(his.sentOtp(account.getString("mobile")))) {
                    transactions.remove(q.get("txnId"));
                    answer.put("status", "1").put("patName", fullName(account))
                            .put("patNdhmHealthId", healthId).put("patGender", account.getString("gender"))
                            .put("patDob", account.getString("yearOfBirth")).put("patAddress", account.optString("addressLine", account.getString("districtName")))
                            .put("state", account.getString("stateName")).put("district", account.getString("districtName"))
                            .put("mobileno", account.getString("mobile"));
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** HIS, GET ?crNo=: the patient's details for the health ID form; what the record lacks is left out. */
    private void patientDetails(HttpExchange ex) throws IOException {
        String crNo = HisServer.query(ex).getOrDefault("crNo", "");
        try {
            JSONObject answer = new JSONObject().put("status_code", "0");
            synchronized (his) {
                for (JSONObject p : his.patients) {
                    if (p.optString("crno").equals(crNo)) {
                        answer.put("status_code", "1");
                        String[][] fields = {{"fname", "firstName"}, {"mname", "middleName"}, {"lname", "lastName"},
                                {"gender", "gender"}, {"address", "city"}, {"statecode", "stateId"},
                                {"districtcode", "districtId"}, {"mobileno", "mobileNo"}};
                        for (String[] f : fields) {
                            if (!p.optString(f[1]).isEmpty()) {
                                answer.put(f[0], p.optString(f[1]));
                            }
                        }
                    }
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** HIS, GET ?stateCode=: the state's districts, [{NAME, ID}]. */
    private void districtList(HttpExchange ex) throws IOException {
        String state = HisServer.query(ex).getOrDefault("stateCode", "");
        HisServer.reply(ex, districts.getOrDefault(state, new JSONArray()));
    }

    /**
     * v1, form POST: creates the health ID (address "&lt;healthId&gt;@abdm") for the verified mobile
     * transaction and its token. A taken health ID is refused with status_code 0.
     */
    private void createHealthId(HttpExchange ex) throws IOException {
        Map<String, String> f = HisServer.form(ex);
        try {
            JSONObject answer = new JSONObject();
            synchronized (this) {
                JSONObject txn = verifiedTransaction(f.get("txnId"), "mobile");
                String healthId = f.getOrDefault("healthId", "").trim().toLowerCase() + "@abdm";
                String[] dob = f.getOrDefault("dob", "").split("-");
                if (txn == null || !txn.optString("token").equals(f.get("token"))) {
                    answer.put("status_code", "0").put("message", "Mobile number not verified");
                } else if (accounts.containsKey(healthId)) {
                    answer.put("status_code", "0").put("message", "Health ID " + healthId + " is already taken");
                } else if (dob.length != 3) {
                    answer.put("status_code", "0").put("message", "Invalid date of birth");
                } else {
                    JSONObject account = new JSONObject().put("aadhaar", "").put("healthId", healthId).put("healthIdNumber", "")
                            .put("firstName", f.getOrDefault("firstName", "")).put("middleName", f.getOrDefault("middleName", ""))
                            .put("lastName", f.getOrDefault("lastName", "")).put("gender", f.getOrDefault("gender", ""))
                            .put("dayOfBirth", dob[0]).put("monthOfBirth", dob[1]).put("yearOfBirth", dob[2])
                            .put("mobile", txn.getString("mobile")).put("stateCode", f.getOrDefault("stateCode", ""))
                            .put("districtCode", f.getOrDefault("districtCode", "")).put("stateName", "")
                            .put("districtName", f.getOrDefault("address", ""));
                    accounts.put(healthId, account);
                    transactions.remove(f.get("txnId"));
                    answer.put("status_code", "1").put("message", profile(account).toString());
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * HIS side: links the health ID (or ABHA number) to the CR number; the patient record keeps it as
     * ndhmHealthId, and the birth date sent (yob) as ndhmYob. Answers status_code 1 with message {"result":"1"}, or 0 for an unknown CR number.
     */
    private void linkHealthId(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String healthId = q.getOrDefault("healthId", "");
        try {
            JSONObject answer = new JSONObject();
            synchronized (his) {
                JSONObject patient = null;
                for (JSONObject p : his.patients) {
                    if (p.optString("crno").equals(q.get("crno"))) {
                        patient = p;
                    }
                }
                if (patient == null || healthId.isEmpty() || healthId.equals("null")) {
                    answer.put("status_code", "0").put("message", "No patient with CR number " + q.get("crno"));
                } else {
                    patient.put("ndhmHealthId", healthId).put("ndhmYob", q.getOrDefault("yob", ""));
                    answer.put("status_code", "1").put("message", new JSONObject().put("result", "1")
                            .put("crno", q.get("crno")).put("healthId", healthId).toString());
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** {"phrAddress"}: the account's sign-in methods (AADHAAR_OTP only for one made with Aadhaar). */
    private void searchPhrAddress(HttpExchange ex) throws IOException {
        try {
            String address = new JSONObject(HisServer.body(ex)).optString("phrAddress");
            synchronized (this) {
                JSONObject account = accounts.get(address);
                if (account == null) {
                    HisServer.reply(ex, error("ABHA address " + address + " not found"));
                    return;
                }
                JSONArray methods = new JSONArray().put("MOBILE_OTP");
                if (!account.getString("aadhaar").isEmpty()) {
                    methods.put("AADHAAR_OTP");
                }
                HisServer.reply(ex, new JSONObject().put("phrAddress", address).put("authMethods", methods));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** {"phrAddress", "authMethod"}: an OTP to the account's (or its Aadhaar's) mobile; the transactionId. */
    private void loginInitOtp(HttpExchange ex) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                JSONObject account = accounts.get(body.optString("phrAddress"));
                if (account == null) {
                    HisServer.reply(ex, error("ABHA address not found"));
                    return;
                }
                String mobile = otpMobile(account, body.optString("authMethod"));
                String txnId = UUID.randomUUID().toString();
                logins.put(txnId, new JSONObject().put("mobile", mobile).put("verified", false)
                        .put("addresses", new JSONArray().put(account.getString("healthId"))));
                his.sendOtp(mobile);
                HisServer.reply(ex, new JSONObject().put("transactionId", txnId));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * {"txnId" (a new address: "transactionId"), "otp"}: verifies the sign-in or the new address's
     * mobile; lists the addresses the record keeps.
     */
    private void verify(HttpExchange ex, Map<String, JSONObject> records) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            String txnId = body.optString("txnId", body.optString("transactionId"));
            synchronized (this) {
                JSONObject login = records.get(txnId);
                if (login == null || !login.has("addresses") || !body.optString("otp").equals(his.sentOtp(login.getString("mobile")))) {
                    HisServer.reply(ex, error("Invalid OTP"));
                    return;
                }
                login.put("verified", true);
                String mobile = login.getString("mobile");
                HisServer.reply(ex, new JSONObject().put("transactionId", txnId)
                        .put("mobileEmail", "******" + mobile.substring(mobile.length() - 4))
                        .put("mappedPhrAddress", login.getJSONArray("addresses")));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * {"txnId" (a new address: "transactionId")}: a new OTP to the mobile of the open sign-in, link or
     * new address, as its first OTP went; the same transactionId.
     */
    private void resendOtp(HttpExchange ex, Map<String, JSONObject> records) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            String txnId = body.optString("txnId", body.optString("transactionId"));
            synchronized (this) {
                JSONObject record = records.get(txnId);
                if (record == null || !record.has("mobile")) {
                    HisServer.reply(ex, error("Invalid transaction"));
                    return;
                }
                his.sendOtp(record.getString("mobile"));
                HisServer.reply(ex, new JSONObject().put("transactionId", txnId));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** {"txnId", "phrAddress", "loginMethod"}: a session token for an address of the verified sign-in. */
    private void userToken(HttpExchange ex) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            String address = body.optString("phrAddress");
            synchronized (this) {
                JSONObject login = logins.get(body.optString("txnId"));
                if (login == null || !login.getBoolean("verified") || !login.getJSONArray("addresses").toString()
                        .contains(JSONObject.quote(address))) {
                    HisServer.reply(ex, error("Sign-in not verified"));
                    return;
                }
                logins.remove(body.getString("txnId"));
                String token = UUID.randomUUID().toString();
                tokens.put(token, address);
                HisServer.reply(ex, new JSONObject().put("token", token).put("phrAdress", address).put("expiresIn", 1800));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * {"mobile"}: an OTP to the mobile, for a sign-in (logins) or a new address (transactions); the
     * record keeps the ABHA addresses made with that mobile.
     */
    private void mobileInitOtp(HttpExchange ex, Map<String, JSONObject> records) throws IOException {
        try {
            String mobile = new JSONObject(HisServer.body(ex)).optString("mobile");
            synchronized (this) {
                String txnId = UUID.randomUUID().toString();
                records.put(txnId, new JSONObject().put("mobile", mobile).put("verified", false).put("addresses", addresses("mobile", mobile)));
                his.sendOtp(mobile);
                HisServer.reply(ex, new JSONObject().put("transactionId", txnId));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * {"abhaNumber", "authMethod"}: an OTP to the ABHA number's mobile, for a sign-in or link (logins)
     * or a new address (transactions); the record keeps the number and its addresses.
     */
    private void abhaNumberInitOtp(HttpExchange ex, Map<String, JSONObject> records) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                JSONObject account = numbered(body.optString("abhaNumber"));
                if (account == null) {
                    HisServer.reply(ex, error("ABHA number not found"));
                    return;
                }
                String number = account.getString("healthIdNumber");
                String mobile = otpMobile(account, body.optString("authMethod"));
                String txnId = UUID.randomUUID().toString();
                records.put(txnId, new JSONObject().put("mobile", mobile).put("verified", false)
                        .put("addresses", addresses("healthIdNumber", number)).put("abhaNumber", number));
                his.sendOtp(mobile);
                HisServer.reply(ex, new JSONObject().put("transactionId", txnId));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * {"abhaNumber", and "yearOfBirth" when signing in}: the sign-in methods of the ABHA number, as
     * searchPhrAddress gives them for an address; a wrong year of birth finds nothing.
     */
    private void searchAbhaNumber(HttpExchange ex) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                JSONObject account = numbered(body.optString("abhaNumber"));
                if (account == null || body.has("yearOfBirth") && !body.getString("yearOfBirth").equals(account.getString("yearOfBirth"))) {
                    HisServer.reply(ex, error("ABHA number " + body.optString("abhaNumber") + " not found"));
                    return;
                }
                JSONArray methods = new JSONArray().put("MOBILE_OTP");
                if (!account.getString("aadhaar").isEmpty()) {
                    methods.put("AADHAAR_OTP");
                }
                HisServer.reply(ex, new JSONObject().put("healthIdNumber", account.getString("healthIdNumber")).put("authMethods", methods));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * {"transactionId", "otp"}: verifies the ABHA number's OTP; the number's profile, and its
     * addresses as phrAddress ("" when it has none).
     */
    private void registrationAbhaNumberVerifyOtp(HttpExchange ex) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                JSONObject txn = transactions.get(body.optString("transactionId"));
                if (txn == null || !txn.has("abhaNumber") || !body.optString("otp").equals(his.sentOtp(txn.getString("mobile")))) {
                    HisServer.reply(ex, error("Invalid OTP"));
                    return;
                }
                txn.put("verified", true);
                JSONObject a = numbered(txn.getString("abhaNumber"));
                JSONArray addresses = addresses("healthIdNumber", txn.getString("abhaNumber"));
                HisServer.reply(ex, new JSONObject().put("sessionId", body.getString("transactionId"))
                        .put("phrAddress", addresses.length() == 0 ? "" : addresses).put("stateName", a.getString("stateName"))
                        .put("districtName", a.getString("districtName")).put("address", a.optString("addressLine", a.getString("districtName")))
                        .put("pincode", a.optString("pincode", "")).put("gender", a.getString("gender"))
                        .put("dateOfBirth", new JSONObject().put("date", a.getString("dayOfBirth")).put("month", a.getString("monthOfBirth"))
                                .put("year", a.getString("yearOfBirth")))
                        .put("name", new JSONObject().put("first", a.getString("firstName")).put("middle", a.getString("middleName"))
                                .put("last", a.getString("lastName"))));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * {"txnId"} (and the profile, for a mobile sign-up): ABHA addresses not yet taken, made of the
     * person's names and year of birth.
     */
    private void suggestion(HttpExchange ex) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                JSONObject txn = transactions.get(body.optString("txnId"));
                if (txn == null || !txn.optBoolean("verified")) {
                    HisServer.reply(ex, error("Invalid transaction"));
                    return;
                }
                JSONObject person = txn.has("abhaNumber") ? numbered(txn.getString("abhaNumber")) : body;
                String first = person.optString("firstName").toLowerCase().replaceAll("[^a-z]", "");
                String last = person.optString("lastName").toLowerCase().replaceAll("[^a-z]", "");
                String year = person.optString("yearOfBirth");
                JSONArray suggestions = new JSONArray();
                for (String s : new String[]{first + "." + last, first + "." + last + year, first + last + year, first + year}) {
                    if (!first.isEmpty() && s.length() >= 4 && !accounts.containsKey(address(s)) && !suggestions.toString().contains(JSONObject.quote(s))) {
                        suggestions.put(s);
                    }
                }
                HisServer.reply(ex, suggestions);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * {"txnId", "phrAddress"}, for a mobile sign-up with the profile: the new address of the verified
     * transaction, another address of the ABHA number's account or a self-declared account of the
     * mobile. {"phrAdress"}; an address taken already is refused.
     */
    private void registrationCreate(HttpExchange ex) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                JSONObject txn = transactions.get(body.optString("txnId"));
                String address = address(body.optString("phrAddress"));
                if (txn == null || !txn.has("mobile") || !txn.optBoolean("verified") || accounts.containsKey(address)) {
                    HisServer.reply(ex, error(txn == null || !txn.has("mobile") ? "Invalid transaction" : "ABHA address " + address + " is not available"));
                    return;
                }
                JSONObject account = new JSONObject();
                if (txn.has("abhaNumber")) {
                    account = new JSONObject(numbered(txn.getString("abhaNumber")).toString());
                } else {
                    for (String key : new String[]{"firstName", "middleName", "lastName", "gender", "dayOfBirth", "monthOfBirth",
                            "yearOfBirth", "stateName", "districtName", "stateCode", "districtCode", "pincode"}) {
                        account.put(key, body.optString(key));
                    }
                    account.put("aadhaar", "").put("healthIdNumber", "").put("mobile", txn.getString("mobile"))
                            .put("addressLine", body.optString("address"));
                }
                accounts.put(address, account.put("healthId", address));
                transactions.remove(body.getString("txnId"));
                HisServer.reply(ex, new JSONObject().put("phrAdress", address));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The signed-in (X-Token) account's profile. */
    private void getProfile(HttpExchange ex) throws IOException {
        try {
            synchronized (this) {
                JSONObject account = signedIn(ex);
                if (account == null) {
                    HisServer.reply(ex, new JSONObject().put("isSuccess", 0).put("Error", new JSONObject().put("error", "Invalid token")));
                    return;
                }
                JSONObject p = profile(account).put("phrAddress", account.getString("healthId"));
                // What the account lacks (middle name, ABHA number, a KYC check) is left out.
                for (String key : new String[]{"middleName", "healthIdNumber"}) {
                    if (p.getString(key).isEmpty()) {
                        p.remove(key);
                    }
                }
                if (!account.getString("aadhaar").isEmpty()) {
                    p.put("kycStatus", "VERIFIED");
                }
                p.put("address", new JSONObject().put("countryName", "India").put("stateName", account.getString("stateName"))
                        .put("districtName", account.getString("districtName")).put("stateCode", account.getString("stateCode")).put("districtCode", account.getString("districtCode"))
                        .put("addressLine", account.optString("addressLine", account.getString("districtName"))).put("pincode", account.optString("pincode", "273001")));
                HisServer.reply(ex, p);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The signed-in account's QR code (its address, number and name), a PNG in Base64. */
    private void getQrCode(HttpExchange ex) throws IOException {
        try {
            String text;
            synchronized (this) {
                JSONObject account = signedIn(ex);
                if (account == null) {
                    HisServer.reply(ex, error("Invalid token"));
                    return;
                }
                text = new JSONObject().put("phr", account.getString("healthId")).put("hidn", account.getString("healthIdNumber"))
                        .put("name", account.getString("firstName") + " " + account.getString("lastName")).toString();
            }
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            HisServer.reply(ex, new JSONObject().put("base64String", Base64.getEncoder().encodeToString(png.toByteArray())));
        } catch (JSONException | WriterException e) {
            throw new IOException(e);
        }
    }

    /**
     * The signed-in account's edited profile: the names and date of birth only while it is not
     * verified by KYC (Aadhaar), the address line and PIN code always.
     */
    private void updateProfile(HttpExchange ex) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                JSONObject account = signedIn(ex);
                if (account == null) {
                    HisServer.reply(ex, new JSONObject().put("isSuccess", 0).put("Error", new JSONObject().put("message", "Invalid token")));
                    return;
                }
                if (account.getString("aadhaar").isEmpty()) {
                    for (String key : new String[]{"firstName", "middleName", "lastName", "dayOfBirth", "monthOfBirth", "yearOfBirth"}) {
                        account.put(key, body.optString(key, account.getString(key)));
                    }
                }
                account.put("addressLine", body.optString("addressLine")).put("pincode", body.optString("pinCode"));
                HisServer.reply(ex, new JSONObject().put("success", true));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The signed-in account's ABHA card: a PDF of its name, number, address and birth date, in Base64. */
    private void getCardPdf(HttpExchange ex) throws IOException {
        try {
            List<String> lines;
            synchronized (this) {
                JSONObject a = signedIn(ex);
                if (a == null) {
                    HisServer.reply(ex, error("Invalid token"));
                    return;
                }
                lines = List.of("Ayushman Bharat Health Account (ABHA)",
                        "Name: " + fullName(a),
                        "ABHA number: " + a.getString("healthIdNumber"), "ABHA address: " + a.getString("healthId"),
                        "Gender: " + a.getString("gender"), "Date of birth: " + a.getString("dayOfBirth") + "-"
                                + a.getString("monthOfBirth") + "-" + a.getString("yearOfBirth"), "Mobile: " + a.getString("mobile"));
            }
            HisServer.reply(ex, new JSONObject().put("base64String", Base64.getEncoder().encodeToString(HisServer.pdf(lines))));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * {"transactionId"} of a verified ABHA-number sign-in, with the session token: links that number
     * to the signed-in address, or delinks it when the address has that number already.
     */
    private void linkAbhaNumber(HttpExchange ex) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                JSONObject account = signedIn(ex);
                JSONObject login = logins.get(body.optString("transactionId"));
                if (account == null || login == null || !login.getBoolean("verified") || !login.has("abhaNumber")) {
                    HisServer.reply(ex, error("Invalid transaction"));
                    return;
                }
                logins.remove(body.getString("transactionId"));
                String number = login.getString("abhaNumber");
                if (digits(account.getString("healthIdNumber")).equals(digits(number))) {
                    account.put("healthIdNumber", "").put("aadhaar", "");
                } else {
                    account.put("healthIdNumber", number).put("aadhaar", numbered(number).getString("aadhaar"));
                }
                HisServer.reply(ex, new JSONObject().put("success", true));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** Signs the session token out. */
    private void logout(HttpExchange ex) throws IOException {
        try {
            boolean signedOut;
            synchronized (this) {
                signedOut = tokens.remove(String.valueOf(ex.getRequestHeaders().getFirst("X-Token"))) != null;
            }
            HisServer.reply(ex, signedOut ? new JSONObject().put("success", true) : error("Invalid token"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** {"hipId"}: the facility of a scanned counter QR code, {"identifier": {"id", "name"}}. */
    private void getProvider(HttpExchange ex) throws IOException {
        try {
            String hipId = new JSONObject(HisServer.body(ex)).optString("hipId");
            String name;
            synchronized (this) {
                name = providers.get(hipId);
            }
            HisServer.reply(ex, name == null ? error("No health facility " + hipId)
                    : new JSONObject().put("identifier", new JSONObject().put("id", hipId).put("name", name)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * {"hipId", "counterId", "abhaAddress", "abhaNumber"} with the session token: shares the signed-in
     * profile at the counter; the token number is the profile's place in that counter's queue.
     */
    private void shareProfile(HttpExchange ex) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                JSONObject account = signedIn(ex);
                if (account == null || !account.getString("healthId").equals(body.optString("abhaAddress"))) {
                    HisServer.reply(ex, error("Invalid token"));
                    return;
                }
                if (!providers.containsKey(body.optString("hipId"))) {
                    HisServer.reply(ex, error("No health facility " + body.optString("hipId")));
                    return;
                }
                JSONArray queue = counterQueues.computeIfAbsent(body.getString("hipId") + "/" + body.optString("counterId"),
                        k -> new JSONArray());
                queue.put(new JSONObject().put("abhaAddress", body.getString("abhaAddress"))
                        .put("abhaNumber", body.optString("abhaNumber")));
                HisServer.reply(ex, new JSONObject().put("status", "SUCCESS").put("tokenNumber", String.valueOf(queue.length())));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** An ABHA address as the accounts are kept: lower case, with "@abdm" when it has no domain. */
    private static String address(String healthId) {
        String id = healthId.trim().toLowerCase();
        return id.contains("@") ? id : id + "@abdm";
    }

    private static String digits(String abhaNumber) {
        return abhaNumber.replaceAll("[^0-9]", "");
    }

    /** The ABHA number's holder (with or without its dashes), also when no address has it now; or null. */
    private JSONObject numbered(String abhaNumber) {
        return numbers.get(digits(abhaNumber));
    }

    /** The ABHA addresses whose account has this mobile ("mobile") or ABHA number ("healthIdNumber", dashes or not). */
    private JSONArray addresses(String key, String value) throws JSONException {
        JSONArray addresses = new JSONArray();
        for (JSONObject account : accounts.values()) {
            if (!digits(value).isEmpty() && digits(account.getString(key)).equals(digits(value))) {
                addresses.put(account.getString("healthId"));
            }
        }
        return addresses;
    }

    /** The mobile an account's OTP goes to: its Aadhaar's for AADHAAR_OTP, else its own. */
    private String otpMobile(JSONObject account, String authMethod) throws JSONException {
        return "AADHAAR_OTP".equals(authMethod) && !account.getString("aadhaar").isEmpty()
                ? aadhaarHolders.get(account.getString("aadhaar")).getString("mobile") : account.getString("mobile");
    }

    private JSONObject signedIn(HttpExchange ex) {
        String address = tokens.get(ex.getRequestHeaders().getFirst("X-Token"));
        return address == null ? null : accounts.get(address);
    }

    /** The verified transaction of the flow that keeps this key (Aadhaar: "aadhaar", v1 mobile: "mobile"). */
    private JSONObject verifiedTransaction(String txnId, String key) throws JSONException {
        JSONObject txn = transactions.get(txnId);
        return txn != null && txn.has(key) && txn.getBoolean("verified") ? txn : null;
    }

    private static JSONObject profile(JSONObject account) throws JSONException {
        JSONObject p = new JSONObject();
        for (String key : new String[]{"firstName", "middleName", "lastName", "healthId", "healthIdNumber", "gender",
                "dayOfBirth", "monthOfBirth", "yearOfBirth", "stateName", "districtName", "mobile"}) {
            p.put(key, account.getString(key));
        }
        return p;
    }

    /** The holder's first, middle and last names, one space apart (no middle name: none). */
    private static String fullName(JSONObject a) throws JSONException {
        return (a.getString("firstName") + " " + a.getString("middleName") + " " + a.getString("lastName")).replaceAll(" +", " ");
    }

    /** The gateway's error envelope, read by the ABHA screens' response handlers. */
    private static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("isSuccess", 0).put("Error", new JSONObject()
                .put("message", message).put("details", new JSONArray().put(new JSONObject().put("message", message))));
    }
}

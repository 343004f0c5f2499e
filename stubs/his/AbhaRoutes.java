// HIS stand-in (see HisServer): the ABHA health ID endpoints. The national ABHA gateway is an outside
// service that the app reaches through the same his.server setting, so its paths are served here too:
// Aadhaar holders, one ABHA address and a health facility are seeded; OTPs go by SMS (HisServer.sendOtp)
// to the Aadhaar's or account's mobile; created ABHA accounts, sign-in sessions, the CR numbers they
// are linked to (the patient's ndhmHealthId) and the profiles shared at counters are kept in memory.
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
import java.util.Map;
import java.util.UUID;

final class AbhaRoutes {
    private static final String AADHAAR = "/hip/abdm/v1/registration/aadhaarone/";
    private static final String LOGIN = "/hip/phr/login/";
    private static final String PROFILE = "/hip/phr/profile/phr/";
    private static final String HIS_ABDM = "/HISServices/service/abdm/";

    private final HisServer his;
    /** Aadhaar holders by Aadhaar number: name, gender, date of birth, mobile, state, district. */
    private final Map<String, JSONObject> aadhaarHolders = new HashMap<>();
    /** Open creation transactions by txnId: the Aadhaar number (or, v1, the mobile) and whether its OTP was verified. */
    private final Map<String, JSONObject> transactions = new HashMap<>();
    /** ABHA accounts by ABHA address (healthId): the holder's details and healthIdNumber. */
    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();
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
        his.route(LOGIN + "phrAddress/verify", this::loginVerify);
        his.route(LOGIN + "mobile/userToken", this::userToken);
        his.route(PROFILE + "getprofile", this::getProfile);
        his.route(PROFILE + "getQRCode", this::getQrCode);
        his.route(PROFILE + "getProvider", this::getProvider);
        his.route(PROFILE + "shareProfile", this::shareProfile);
        his.route(HIS_ABDM + "generateOtp", this::mobileGenerateOtp);
        his.route(HIS_ABDM + "verifyOtp", this::mobileVerifyOtp);
        his.route(HIS_ABDM + "patientDetails", this::patientDetails);
        his.route(HIS_ABDM + "districtList", this::districtList);
        his.route(HIS_ABDM + "createHealthId", this::createHealthId);
        his.route(HIS_ABDM + "linkHealthId", this::linkHealthId);
    }

    private void addAadhaarHolder(String aadhaar, String first, String middle, String last, String gender,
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
                String aadhaar = txn.getString("aadhaar");
                for (JSONObject account : accounts.values()) {
                    if (account.getString("aadhaar").equals(aadhaar)) {
                        HisServer.reply(ex, profile(account).put("new", false));
                        return;
                    }
                }
                String healthId = body.optString("healthId").trim().toLowerCase() + "@abdm";
                if (accounts.containsKey(healthId)) {
                    HisServer.reply(ex, error("Health ID " + healthId + " is already taken"));
                    return;
                }
                issued++;
                String digits = "91" + aadhaar.substring(aadhaar.length() - 8) + String.format("%04d", issued);
                JSONObject account = new JSONObject(aadhaarHolders.get(aadhaar).toString()).put("aadhaar", aadhaar)
                        .put("healthId", healthId).put("healthIdNumber", digits.substring(0, 2) + "-"
                                + digits.substring(2, 6) + "-" + digits.substring(6, 10) + "-" + digits.substring(10));
                accounts.put(healthId, account);
                transactions.remove(body.optString("txnId"));
                HisServer.reply(ex, profile(account).put("new", true));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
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
     * ndhmHealthId. Answers status_code 1 with message {"result":"1"}, or 0 for an unknown CR number.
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
                    patient.put("ndhmHealthId", healthId);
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
                String mobile = "AADHAAR_OTP".equals(body.optString("authMethod")) && !account.getString("aadhaar").isEmpty()
                        ? aadhaarHolders.get(account.getString("aadhaar")).getString("mobile") : account.getString("mobile");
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

    /** {"txnId", "authMethod", "otp"}: verifies the sign-in; lists the addresses it may sign in to. */
    private void loginVerify(HttpExchange ex) throws IOException {
        try {
            JSONObject body = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                JSONObject login = logins.get(body.optString("txnId"));
                if (login == null || !body.optString("otp").equals(his.sentOtp(login.getString("mobile")))) {
                    HisServer.reply(ex, error("Invalid OTP"));
                    return;
                }
                login.put("verified", true);
                String mobile = login.getString("mobile");
                HisServer.reply(ex, new JSONObject().put("transactionId", body.getString("txnId"))
                        .put("mobileEmail", "******" + mobile.substring(mobile.length() - 4))
                        .put("mappedPhrAddress", login.getJSONArray("addresses")));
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
                // What the account lacks (middle name, ABHA number) is left out.
                for (String key : new String[]{"middleName", "healthIdNumber"}) {
                    if (p.getString(key).isEmpty()) {
                        p.remove(key);
                    }
                }
                p.put("address", new JSONObject().put("countryName", "India").put("stateName", account.getString("stateName"))
                        .put("districtName", account.getString("districtName")).put("stateCode", account.getString("stateCode")).put("districtCode", account.getString("districtCode"))
                        .put("addressLine", account.getString("districtName")).put("pincode", "273001"));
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

    /** The gateway's error envelope, read by the ABHA screens' response handlers. */
    private static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("isSuccess", 0).put("Error", new JSONObject()
                .put("message", message).put("details", new JSONArray().put(new JSONObject().put("message", message))));
    }
}

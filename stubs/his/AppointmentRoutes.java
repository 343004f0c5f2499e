// HIS stand-in (see HisServer): the OPD appointment, sysaVan and Galbera endpoints.
package his;

import static his.HisServer.json;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Serves, from memory, the appointment, e-visit, self-registration and payment endpoints the app
 * calls, with each handler registered on the shared HisServer in the constructor. Units, bookings,
 * visits and transactions live in plain lists here, and every handler reads or changes them inside
 * synchronized (his), so they share one lock with the server's patient list; tests can also read
 * or change the public lists directly. The constructor adds three units, one booking a week ahead
 * on the first day that is neither a Sunday nor a fixed holiday, and two e-visit requests that are
 * still "Requested". Payment follows a set order: a GET to the galbera route opens an "Initiated"
 * transaction, getRSAKey makes a key pair for that order, the gateway page decrypts the amount
 * with it, and only pay() marks the transaction "Success" with a bank reference. book and
 * saveVisit then accept that transaction, or that bank reference, as proof the fee was paid.
 */
public final class AppointmentRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);
    private static final String BASE = "/HISServices/service/appointment/";

    private final HisServer his;
    /** OPD units that take appointments, as the department list sends them (UNIT_TYPE "1" general, "2" special). */
    private final List<JSONObject> units = new ArrayList<>();
    /** The hospital's fixed holidays (MM-dd) of every year. */
    public final List<String> holidays = new ArrayList<>(List.of("01-26", "08-15", "10-02"));
    /**
     * Visits registered at the hospital or asked for (sysaVan e-visits, Galbera self-registration),
     * in the e-visit list's column names plus patCRNo; STATUS "Requested" until the visit is
     * marked at the hospital, then "Confirmed" with ROOM_NO and QUEUE_NO.
     */
    public final List<JSONObject> visits = new ArrayList<>();
    /** Booked OPD appointments: the posted form plus appointmentNo, queueNo and status. */
    public final List<JSONObject> bookings = new ArrayList<>();
    /**
     * Payment transactions opened before a gateway (regNo, txnNo, status, and the amount the
     * gateway's page was sent); only a test's own call (pay) marks one paid.
     */
    public final List<JSONObject> transactions = new ArrayList<>();
    /** The hospital's access code at the CCAvenue gateway (the app's AppConstants.CCAVENUE_ACCESS_CODE). */
    static final String ACCESS_CODE = "AVGK99918CCAV01";
    /** The private half of the gateway's RSA key of each order (txnNo) it gave a key for. */
    private final Map<String, PrivateKey> gatewayKeys = new HashMap<>();
    /**
     * The names of the gateway result page's rows, in order: its name and value cells put the bank
     * reference in the 48th cell and the amount in the 88th.
     */
    private static final List<String> RESULT_FIELDS = List.of("order_id", "tracking_id", "order_status",
            "failure_message", "payment_mode", "card_name", "status_code", "status_message", "currency", "billing_name",
            "billing_address", "billing_city", "billing_state", "billing_zip", "billing_country", "billing_tel",
            "billing_email", "delivery_name", "delivery_address", "delivery_city", "delivery_state", "delivery_zip",
            "delivery_country", "bank_ref_no", "delivery_tel", "merchant_param1", "merchant_param2", "merchant_param3",
            "merchant_param4", "merchant_param5", "vault", "offer_type", "offer_code", "discount_value", "mer_amount",
            "eci_value", "retry", "response_code", "billing_notes", "trans_date", "bin_country", "trans_fee",
            "service_tax", "amount");

    AppointmentRoutes(HisServer his) {
        this.his = his;
        // Unit codes are the department's code (3 digits) and the unit's (2 digits).
        addUnit("10111", "Medicine (Unit I) OPD Room 5", "1", "10", "Medicine OPD Block A", "101", "10.00");
        addUnit("10211", "Orthopaedics (Unit I) OPD Room 9", "1", "11", "Orthopaedics OPD Block B", "102", "10.00");
        addUnit("10311", "Cardiology (Special Clinic) OPD Room 21", "2", "12", "Cardiology OPD Block C", "103", "");
        his.route(BASE + "opdAppointments", this::departments);
        his.route(BASE + "holidayList", this::holidayList);
        his.route(BASE + "slotList", this::slotList);
        his.route(BASE + "checkOpdAppointment", this::checkBooking);
        his.route(BASE + "bookOpdAppointment", this::book);
        his.route(BASE + "transactionStatus", this::transactionStatus);
        his.route(BASE + "appointmentList", this::appointmentList);
        his.route(BASE + "reschedule", this::reschedule);
        his.route("/HISServices/service/sysavan/requestList", this::visitList);
        his.route("/HISServices/service/sysavan/markRequest", this::markVisit);
        his.route("/HISServices/service/sysavan/newDepartmentVisit", this::newDepartmentVisit);
        his.route("/HISServices/service/sysavan/oldVisits", this::oldVisits);
        his.route("/HISServices/service/sysavan/appointments", this::appointments);
        his.route("/HISServices/service/sysavan/saveRequest", this::saveVisit);
        his.route("/HISServices/service/sysavan/receiptPdf", this::receiptPdf);
        his.route("/HISServices/service/galbera/transaction", this::galbera);
        his.route("/HISServices/service/ccavenue/getRSAKey", this::gatewayKey);
        his.route("/ccavenue/initTrans", this::gatewayPage);
        his.route("/HISServices/ccavResponseHandler.jsp", this::gatewayResult);

        // Ramesh Kumar's booked Medicine appointment a week on (the first working day from then).
        LocalDate day = LocalDate.now().plusDays(7);
        while (day.getDayOfWeek() == DayOfWeek.SUNDAY || isHoliday(day)) {
            day = day.plusDays(1);
        }
        JSONObject seeded = json(() -> new JSONObject().put("patCrNo", "999180000001").put("patFirstName", "Ramesh")
                .put("patMiddleName", "").put("patLastName", "Kumar").put("patGenderCode", "M").put("mobileNo", "9876543210")
                .put("deptUnitCode", "10111").put("deptUnitName", "Medicine (Unit I) OPD Room 5")
                .put("is_fees_paid", "0").put("payment_fee", "10.00"));
        store(seeded, day.format(DAY), "10:00", "10:30");
        // Ramesh Kumar's e-visit requests: yesterday's (never marked) and today's, both to Medicine.
        addVisit("999180000001", unit("10111"), LocalDate.now().minusDays(1), "Fever", "Requested");
        addVisit("999180000001", unit("10111"), LocalDate.now(), "Follow-up of fever", "Requested");
    }

    private JSONObject addVisit(String crNo, JSONObject unit, LocalDate day, String reason, String status) {
        String unitCode = unit.optString("UNITCODE");
        String name = unit.optString("DEPTNAME");
        JSONObject visit = json(() -> new JSONObject().put("patCRNo", crNo).put("DEPT_CODE", unitCode.substring(0, 3))
                .put("UNIT_CODE", unitCode).put("DEPT_NAME", name.substring(0, name.indexOf(" (")))
                .put("UNIT_NAME", name.substring(name.indexOf('(') + 1, name.indexOf(')')))
                .put("UNIQUE_SYSAVAN_NO", String.format("SV99918%05d", visits.size() + 1)).put("STATUS", status)
                .put("VISIT_REQUEST_DATE", day.format(DAY)).put("VISIT_REASON", reason).put("IS_PAID", "0")
                .put("TARIFF_ID", unit.optString("TARIFF_ID")).put("CHARGES", sysaVanCharge(unit))
                .put("PAYMENT_REF_NO", "0").put("ROOM_NO", "").put("QUEUE_NO", ""));
        visits.add(0, visit);
        return visit;
    }

    /** The e-visit fee of the unit: its OPD fee, "0" where it has none. */
    private static String sysaVanCharge(JSONObject unit) {
        return parse(unit.optString("CHARGE")) > 0 ? unit.optString("CHARGE") : "0";
    }

    /** Marks the visit as at the hospital: its room (the unit's OPD room) and the next queue number of the unit today. */
    private void confirm(JSONObject visit) {
        String name = unit(visit.optString("UNIT_CODE")).optString("DEPTNAME");
        int queue = 1;
        for (JSONObject other : visits) {
            if (other.optString("UNIT_CODE").equals(visit.optString("UNIT_CODE")) && "Confirmed".equals(other.optString("STATUS"))
                    && other.optString("VISIT_REQUEST_DATE").equals(LocalDate.now().format(DAY))) {
                queue++;
            }
        }
        int queueNo = queue;
        json(() -> visit.put("STATUS", "Confirmed").put("VISIT_REQUEST_DATE", LocalDate.now().format(DAY))
                .put("ROOM_NO", name.substring(name.lastIndexOf("Room ") + 5)).put("QUEUE_NO", String.valueOf(queueNo)));
    }

    private static JSONObject confirmed(JSONObject visit, String message) {
        return json(() -> new JSONObject().put("success", "1").put("department", visit.optString("DEPT_NAME"))
                .put("unit", visit.optString("UNIT_NAME")).put("room_no", visit.optString("ROOM_NO"))
                .put("queue_no", visit.optString("QUEUE_NO")).put("message", message));
    }

    /** The patient's (patCRNo) e-visits, newest first. */
    private void visitList(HttpExchange ex) throws IOException {
        String crNo = HisServer.form(ex).getOrDefault("patCRNo", "");
        JSONArray list = new JSONArray();
        synchronized (his) {
            for (JSONObject visit : visits) {
                if (visit.optString("patCRNo").equals(crNo)) {
                    list.put(visit);
                }
            }
        }
        HisServer.reply(ex, json(() -> new JSONObject().put("puk", crNo).put("evisits", list)));
    }

    /** Marks the patient's e-visit (unique_sysavan_no) asked for today: room and queue number. */
    private void markVisit(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        JSONObject answer;
        synchronized (his) {
            JSONObject visit = null;
            for (JSONObject v : visits) {
                if (v.optString("UNIQUE_SYSAVAN_NO").equals(form.get("unique_sysavan_no"))
                        && v.optString("patCRNo").equals(form.get("patCRNo"))) {
                    visit = v;
                }
            }
            if (visit == null || !"Requested".equals(visit.optString("STATUS"))
                    || !visit.optString("VISIT_REQUEST_DATE").equals(LocalDate.now().format(DAY))) {
                answer = json(() -> new JSONObject().put("success", "0")
                        .put("message", "No e-visit request of today to mark."));
            } else {
                confirm(visit);
                answer = confirmed(visit, "Visit marked successfully");
            }
        }
        HisServer.reply(ex, answer);
    }

    /**
     * The units the patient (patCRNo) can visit today; a unit already visited today is not allowed
     * again. puk repeats the CR number.
     */
    private void newDepartmentVisit(HttpExchange ex) throws IOException {
        String crNo = HisServer.form(ex).getOrDefault("patCRNo", "");
        JSONArray list = new JSONArray();
        synchronized (his) {
            for (JSONObject unit : units) {
                list.put(visitRow(crNo, unit));
            }
        }
        HisServer.reply(ex, json(() -> new JSONObject().put("puk", crNo).put("newDepartmentVisit", list)));
    }

    /** The unit as a row the patient can ask an e-visit to: its fee, and whether a visit is still allowed today. */
    private JSONObject visitRow(String crNo, JSONObject unit) {
        String unitCode = unit.optString("UNITCODE");
        String name = unit.optString("DEPTNAME");
        boolean visited = visitToday(crNo, unitCode) != null;
        return json(() -> new JSONObject().put("DEPT_CODE", unitCode.substring(0, 3))
                .put("DEPT_NAME", name.substring(0, name.indexOf(" (")))
                .put("UNIT_CODE", unitCode).put("UNIT_NAME", name.substring(name.indexOf('(') + 1, name.indexOf(')')))
                .put("IS_VISIT_ALLOWED", visited ? "0" : "1")
                .put("REASON_NOT_ALLOWED", visited ? "Your visit to this unit is already registered for today." : "")
                .put("IS_CHARGES_APPLICABLE", parse(sysaVanCharge(unit)) > 0 ? "1" : "0").put("IS_RENEWAL_REQUIRED", "0")
                .put("TARIFF_ID", unit.optString("TARIFF_ID")).put("CHARGES", sysaVanCharge(unit)));
    }

    /**
     * The units the patient (patCRNo) has asked e-visits to before (old_Visits), to renew: the
     * last visit's date (TO_CHAR) and reason and the number of visits (VISIT_NO), newest first.
     */
    private void oldVisits(HttpExchange ex) throws IOException {
        String crNo = HisServer.form(ex).getOrDefault("patCRNo", "");
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        synchronized (his) {
            for (JSONObject visit : visits) {
                if (visit.optString("patCRNo").equals(crNo)) {
                    JSONObject row = rows.computeIfAbsent(visit.optString("UNIT_CODE"), code -> json(() -> visitRow(crNo, unit(code))
                            .put("CR_NO", crNo).put("VISIT_NO", "0").put("TO_CHAR", visit.optString("VISIT_REQUEST_DATE"))
                            .put("VISIT_REASON", visit.optString("VISIT_REASON"))));
                    json(() -> row.put("VISIT_NO", String.valueOf(Integer.parseInt(row.optString("VISIT_NO")) + 1)));
                }
            }
        }
        HisServer.reply(ex, json(() -> new JSONObject().put("puk", crNo).put("old_Visits", new JSONArray(rows.values()))));
    }

    /**
     * The patient's (patCRNo) booked OPD appointments from today on (Appointmentdtl), to visit
     * by e-visit: DEPARTMENTCODE is the department's code and whether the fee is paid ("1"),
     * joined by '#'; UNITCODE the unit's.
     */
    private void appointments(HttpExchange ex) throws IOException {
        String crNo = HisServer.form(ex).getOrDefault("patCRNo", "");
        JSONArray list = new JSONArray();
        synchronized (his) {
            for (JSONObject b : bookings) {
                if (b.optString("patCrNo").equals(crNo) && !"0".equals(b.optString("status"))
                        && !LocalDate.parse(b.optString("appointmentDate"), DAY).isBefore(LocalDate.now())) {
                    JSONObject unit = unit(b.optString("deptUnitCode"));
                    String name = unit.optString("DEPTNAME");
                    String paid = b.optString("is_fees_paid", "0");
                    list.put(json(() -> new JSONObject().put("PATCRNO", crNo).put("PATAPTNO", b.optString("appointmentNo"))
                            .put("UNITCODE", unit.optString("UNITCODE"))
                            .put("DEPARTMENTCODE", unit.optString("UNITCODE").substring(0, 3) + "#" + paid)
                            .put("DEPARTMENT", name.substring(0, name.indexOf(" (")))
                            .put("UNIT", name.substring(name.indexOf('(') + 1, name.indexOf(')')))
                            .put("CHARGES", sysaVanCharge(unit)).put("PATFIRSTNAME", b.optString("patFirstName"))
                            .put("PATLASTNAME", b.optString("patLastName")).put("PATGENDERCODE", b.optString("patGenderCode"))
                            .put("PATAGE", b.optString("patAge")).put("PATAPTSLOT", b.optString("appointmentTime"))
                            .put("PATAPTQUEUENO", b.optString("queueNo")).put("PATAPTSTATUS", b.optString("status"))
                            .put("ISAPTFEEPAID", paid).put("TARIFFPAIDFOR", "1".equals(paid) ? unit.optString("TARIFF_ID") : "")));
                }
            }
        }
        HisServer.reply(ex, json(() -> new JSONObject().put("puk", crNo).put("Appointmentdtl", list)));
    }

    private JSONObject visitToday(String crNo, String unitCode) {
        for (JSONObject v : visits) {
            if (v.optString("patCRNo").equals(crNo) && v.optString("UNIT_CODE").equals(unitCode)
                    && "Confirmed".equals(v.optString("STATUS")) && v.optString("VISIT_REQUEST_DATE").equals(LocalDate.now().format(DAY))) {
                return v;
            }
        }
        return null;
    }

    /**
     * Registers the patient's visit to the unit today: room and queue number. A unit with a fee
     * takes only a paid visit (is_paid "1", payment_ref_no the bank reference of a transaction the
     * gateway was paid) or one from the patient's appointment (appt_no) to the unit whose fee is
     * paid; nothing here marks a visit paid.
     */
    private void saveVisit(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        JSONObject answer;
        synchronized (his) {
            String crNo = form.getOrDefault("patCRNo", "");
            JSONObject unit = unit(form.getOrDefault("unit_code", ""));
            if (patient(crNo) == null || unit == null) {
                answer = json(() -> new JSONObject().put("success", "0").put("message", "Unknown patient or unit."));
            } else if (visitToday(crNo, unit.optString("UNITCODE")) != null) {
                answer = json(() -> new JSONObject().put("success", "0")
                        .put("message", "Your visit to this unit is already registered for today."));
            } else if (parse(sysaVanCharge(unit)) > 0 && !("1".equals(form.get("is_paid")) && paidBy(form.get("payment_ref_no")))
                    && !paidAppointment(crNo, unit.optString("UNITCODE"), form.get("appt_no"))) {
                answer = json(() -> new JSONObject().put("success", "0")
                        .put("message", "The visit fee of Rs " + sysaVanCharge(unit) + " is not paid."));
            } else {
                JSONObject visit = addVisit(crNo, unit, LocalDate.now(), form.getOrDefault("visit_reason", ""), "Requested");
                json(() -> visit.put("IS_PAID", form.getOrDefault("is_paid", "0"))
                        .put("PAYMENT_REF_NO", form.getOrDefault("payment_ref_no", "0")));
                confirm(visit);
                answer = confirmed(visit, "Visit request registered");
            }
        }
        HisServer.reply(ex, answer);
    }

    /**
     * The receipt of the patient's (crNo) paid e-visit with this payment reference (the bank's),
     * as a Base64 PDF; empty when there is none.
     */
    private void receiptPdf(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String answer = "";
        synchronized (his) {
            for (JSONObject v : visits) {
                if (v.optString("patCRNo").equals(q.get("crNo")) && "1".equals(v.optString("IS_PAID"))
                        && v.optString("PAYMENT_REF_NO").equals(q.get("payment_ref_no"))) {
                    JSONObject p = patient(v.optString("patCRNo"));
                    answer = Base64.getEncoder().encodeToString(HisServer.pdf(List.of("sysaVan receipt " + v.optString("UNIQUE_SYSAVAN_NO"),
                            "Patient: " + p.optString("firstName") + " " + p.optString("lastName") + " (" + v.optString("patCRNo") + ")",
                            "Visit: " + v.optString("DEPT_NAME") + " (" + v.optString("UNIT_NAME") + ") on " + v.optString("VISIT_REQUEST_DATE"),
                            "Amount paid: Rs " + v.optString("CHARGES"), "Bank reference: " + v.optString("PAYMENT_REF_NO"))));
                }
            }
        }
        HisServer.reply(ex, answer);
    }

    /**
     * Galbera self-registration from the QR code at a unit's desk (JSON: hospitalcode,
     * deptunitcode, patcrno): registers today's visit to the unit, or gives the one already
     * registered. An unknown hospital or unit answers with msg alone. A GET (with regNo) asks
     * for a payment transaction number instead.
     */
    private void galbera(HttpExchange ex) throws IOException {
        if ("GET".equals(ex.getRequestMethod())) {
            transaction(ex, HisServer.query(ex).getOrDefault("regNo", ""));
            return;
        }
        String body = HisServer.body(ex);
        JSONObject asked = json(() -> new JSONObject(body));
        JSONObject answer;
        synchronized (his) {
            String crNo = asked.optString("patcrno");
            JSONObject unit = unit(asked.optString("deptunitcode"));
            JSONObject patient = patient(crNo);
            if (!"99918".equals(asked.optString("hospitalcode")) || unit == null || patient == null) {
                answer = json(() -> new JSONObject().put("msg", "This QR code is not of a unit of this hospital."));
            } else {
                JSONObject visit = visitToday(crNo, unit.optString("UNITCODE"));
                String registered = visit == null ? "registered" : "already registered";
                if (visit == null) {
                    visit = addVisit(crNo, unit, LocalDate.now(), "Self registration", "Requested");
                    confirm(visit);
                }
                String msg = "Dear " + patient.optString("firstName") + " " + patient.optString("lastName") + ", your visit to "
                        + visit.optString("DEPT_NAME") + " (" + visit.optString("UNIT_NAME") + ") is " + registered
                        + " for today. Room No: " + visit.optString("ROOM_NO") + ", Queue No: " + visit.optString("QUEUE_NO");
                answer = json(() -> new JSONObject().put("status", "1")
                        .put("details", new JSONArray().put(new JSONObject().put("MSG", msg))));
            }
        }
        HisServer.reply(ex, answer);
    }

    /**
     * Opens a payment transaction for the registration (CR) number regNo of a patient held here:
     * {status "1", slot_list [{HSTNUM_TXN_NO}]}, the transaction "Initiated"; else status "0".
     */
    private void transaction(HttpExchange ex, String regNo) throws IOException {
        JSONObject answer;
        synchronized (his) {
            if (patient(regNo) == null) {
                answer = json(() -> new JSONObject().put("status", "0").put("message", "Patient not registered."));
            } else {
                String txnNo = String.format("99918%08d", transactions.size() + 1);
                transactions.add(json(() -> new JSONObject().put("regNo", regNo).put("txnNo", txnNo).put("status", "Initiated")
                        .put("date", LocalDate.now().format(DAY)).put("amount", "")));
                answer = json(() -> new JSONObject().put("status", "1")
                        .put("slot_list", new JSONArray().put(new JSONObject().put("HSTNUM_TXN_NO", txnNo))));
            }
        }
        HisServer.reply(ex, answer);
    }

    /** Whether the patient's booked appointment (apptNo) to the unit has its fee paid. */
    private boolean paidAppointment(String crNo, String unitCode, String apptNo) {
        for (JSONObject b : bookings) {
            if (b.optString("appointmentNo").equals(apptNo) && b.optString("patCrNo").equals(crNo)
                    && b.optString("deptUnitCode").equals(unitCode) && "1".equals(b.optString("is_fees_paid"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the bank reference is that of a transaction the gateway was paid. */
    private boolean paidBy(String bankRefNo) {
        for (JSONObject txn : transactions) {
            if ("Success".equals(txn.optString("status")) && txn.optString("bankRefNo").equals(bankRefNo)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject transaction(String txnNo) {
        for (JSONObject txn : transactions) {
            if (txn.optString("txnNo").equals(txnNo)) {
                return txn;
            }
        }
        return null;
    }

    /** A test's own call: the gateway took the payment of the transaction, with a bank reference. */
    public void pay(String txnNo) {
        synchronized (his) {
            // No gateway in this server ever takes a payment, so this call is the only place a
            // transaction becomes "Success". txnNo must be a number that transaction() can find.
            // The bank reference is "BR" plus the digits after the first five, so "9991800000001"
            // gets "BR00000001", the value that paidBy later matches.
            json(() -> transaction(txnNo).put("status", "Success").put("bankRefNo", "BR" + txnNo.substring(5)));
        }
    }

    /**
     * A transaction (txnNo) as the app reads it (transaction_details): its patient, date, amount,
     * the gateway's status and bank reference.
     */
    private void transactionStatus(HttpExchange ex) throws IOException {
        JSONObject answer;
        synchronized (his) {
            JSONObject txn = transaction(HisServer.query(ex).get("txnNo"));
            JSONObject p = txn == null ? null : patient(txn.optString("regNo"));
            answer = p == null ? json(() -> new JSONObject().put("status", "0"))
                    : json(() -> new JSONObject().put("status", "1").put("transaction_details", new JSONArray().put(new JSONObject()
                    .put("PAT_FIRST_NAME", p.optString("firstName")).put("PAT_LAST_NAME", p.optString("lastName"))
                    .put("EMAIL", p.optString("email")).put("PAT_MOB_NO", p.optString("mobileNo"))
                    .put("TRANSACTION_DATE", txn.optString("date")).put("RESPONSE_STATUS", txn.optString("status"))
                    .put("PAY_MODE", "CCAvenue").put("SBI_ID", txn.optString("bankRefNo")).put("CLIENT_TRANSACTION_ID", txn.optString("txnNo"))
                    .put("AMOUNT", txn.optString("amount")).put("ORG_TXN_AMOUNT", txn.optString("amount")))));
        }
        HisServer.reply(ex, answer);
    }

    /**
     * The CCAvenue gateway's RSA key (form: access_code, order_id) for an open transaction of the
     * hospital: a new key pair per order, whose private half reads what the payment page is sent.
     */
    private void gatewayKey(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        String answer;
        synchronized (his) {
            JSONObject txn = transaction(form.get("order_id"));
            if (!ACCESS_CODE.equals(form.get("access_code")) || txn == null || !"Initiated".equals(txn.optString("status"))) {
                answer = "!ERROR!Invalid access code or order.";
            } else {
                try {
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                    generator.initialize(1024);
                    KeyPair pair = generator.generateKeyPair();
                    gatewayKeys.put(txn.optString("txnNo"), pair.getPrivate());
                    answer = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
                } catch (GeneralSecurityException e) {
                    throw new IOException(e);
                }
            }
        }
        HisServer.reply(ex, answer);
    }

    /**
     * The gateway's payment page (a plain page of this stand-in), posted access_code, order_id,
     * merchant_param4 and enc_val (amount and currency under the order's key). It takes no payment:
     * its one link returns the patient to the hospital's result page.
     */
    private void gatewayPage(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        String body;
        synchronized (his) {
            JSONObject txn = transaction(form.get("order_id"));
            Map<String, String> asked = new HashMap<>();
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, gatewayKeys.get(form.get("order_id")));
                for (String pair : new String(cipher.doFinal(Base64.getDecoder().decode(form.get("enc_val"))),
                        StandardCharsets.UTF_8).split("&")) {
                    asked.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            } catch (GeneralSecurityException | RuntimeException e) {
                asked.clear();
            }
            if (!ACCESS_CODE.equals(form.get("access_code")) || txn == null || asked.get("amount") == null) {
                body = "<p>The payment request could not be read. No payment was made.</p>";
            } else {
                // This differs from the real CCAvenue gateway, which takes the payment on this
                // page. Here the page only records the decrypted amount and merchant_param4 on the
                // transaction and never changes its status. Its link goes straight to the result
                // page, which marks any order not paid through pay() as "Aborted".
                json(() -> txn.put("amount", asked.get("amount")).put("merchantParam", form.getOrDefault("merchant_param4", "")));
                body = "<h3>Order " + txn.optString("txnNo") + "</h3><p>Amount: " + asked.get("currency") + " "
                        + asked.get("amount") + "</p><p>This gateway stand-in takes no payment.</p>"
                        + "<a href=\"/HISServices/ccavResponseHandler.jsp?order_id=" + txn.optString("txnNo")
                        + "\">Return to the hospital</a>";
            }
        }
        HisServer.page(ex, "<html><head><title>Payment</title></head><body>" + body + "</body></html>");
    }

    /**
     * The hospital's result page the gateway returns the patient to (order_id): the order as the
     * gateway left it, one row of name and value cells per field. An order nobody paid is Aborted.
     */
    private void gatewayResult(HttpExchange ex) throws IOException {
        StringBuilder table = new StringBuilder("<table>");
        synchronized (his) {
            JSONObject txn = transaction(HisServer.query(ex).getOrDefault("order_id", ""));
            JSONObject p = txn == null ? new JSONObject() : patient(txn.optString("regNo"));
            if (txn != null && !"Success".equals(txn.optString("status"))) {
                json(() -> txn.put("status", "Aborted"));
            }
            JSONObject order = txn == null ? new JSONObject() : txn;
            Map<String, String> values = Map.of("order_id", order.optString("txnNo"), "order_status", order.optString("status", "Invalid"),
                    "currency", "INR", "amount", order.optString("amount"), "bank_ref_no", order.optString("bankRefNo", "null"),
                    "billing_name", p.optString("firstName") + " " + p.optString("lastName"), "billing_tel", p.optString("mobileNo"),
                    "billing_email", p.optString("email"), "merchant_param4", order.optString("merchantParam"),
                    "trans_date", order.optString("date"));
            for (String field : RESULT_FIELDS) {
                table.append("<tr><td>").append(field).append("</td><td>").append(values.getOrDefault(field, "")).append("</td></tr>");
            }
        }
        HisServer.page(ex, "<html><head><title>Payment result</title></head><body>" + table + "</table></body></html>");
    }

    private void addUnit(String unitCode, String deptName, String unitType, String locCode, String locName,
                         String tariffId, String charge) {
        try {
            units.add(new JSONObject().put("UNITCODE", unitCode).put("DEPTNAME", deptName).put("UNIT_TYPE_CODE", unitType)
                    .put("UNIT_TYPE", unitType).put("LOCCODE", locCode).put("LOCNAME", locName)
                    .put("WORKINGDAYS", "1,2,3,4,5,6").put("NEWPATPORTALLIMIT", "4").put("OLDPATPORTALLIMIT", "4")
                    .put("LOWERAGELIMIT", "0").put("ISREFER", "0").put("ACTUALPARAMETERREFERENCEID", unitCode + "#" + locCode)
                    .put("IS_TELECONS_UNIT", "0").put("TARIFF_ID", tariffId).put("CHARGE", charge));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private JSONObject unit(String unitCode) {
        for (JSONObject unit : units) {
            if (unit.optString("UNITCODE").equals(unitCode)) {
                return unit;
            }
        }
        return null;
    }

    private boolean isHoliday(LocalDate day) {
        return holidays.contains(String.format("%02d-%02d", day.getMonthValue(), day.getDayOfMonth()));
    }

    /** The units of the asked type (unitType "1" or "2"; none: all) for a registered patient (patCrNo). */
    private void departments(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        JSONArray list = new JSONArray();
        synchronized (his) {
            if (patient(q.get("patCrNo")) != null) {
                for (JSONObject unit : units) {
                    String type = q.get("unitType");
                    if (type == null || type.isEmpty() || type.equals(unit.optString("UNIT_TYPE"))) {
                        list.put(unit);
                    }
                }
            }
        }
        HisServer.reply(ex, json(() -> new JSONObject().put("status", "1").put("dept_list", list)));
    }

    /** The holidays of this year and the next, as "yyyy-MM-dd 00:00:00". */
    private void holidayList(HttpExchange ex) throws IOException {
        JSONArray list = new JSONArray();
        int year = LocalDate.now().getYear();
        for (int y = year; y <= year + 1; y++) {
            for (String day : holidays) {
                String date = y + "-" + day + " 00:00:00";
                json(() -> list.put(new JSONObject().put("VARHOLIDAYDATE", date)));
            }
        }
        HisServer.reply(ex, json(() -> new JSONObject().put("status", "1").put("holiday_list", list)));
    }

    /** The unit's morning shift, 09:00 to 11:00 in slots of 30 minutes. */
    private static List<LocalTime> slotStarts() {
        List<LocalTime> starts = new ArrayList<>();
        for (LocalTime t = LocalTime.of(9, 0); t.isBefore(LocalTime.of(11, 0)); t = t.plusMinutes(30)) {
            starts.add(t);
        }
        return starts;
    }

    /** The free slots of the unit (unitCode) on the day (date, dd-MMM-yyyy); status "0" when none. */
    private void slotList(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        JSONArray list = new JSONArray();
        synchronized (his) {
            for (LocalTime start : freeSlots(q.get("unitCode"), q.get("date"))) {
                String st = start.toString();
                json(() -> list.put(new JSONObject().put("DT", q.get("date")).put("SHIFT", "1").put("SHIFTNAME", "Morning")
                        .put("SHIFTST", "09:00").put("SHIFTET", "11:00").put("SLOTST", st)
                        .put("SLOTET", start.plusMinutes(30).toString()).put("FREESLOTDETAIL", "1").put("SLOTSTATUS", "1")
                        .put("OPDSLOTS", "1").put("IPDSLOTS", "0").put("OPDBOOKEDSLOTS", "0").put("IPDBOOKEDSLOTS", "0")));
            }
        }
        JSONObject answer = list.length() == 0
                ? json(() -> new JSONObject().put("status", "0").put("message", "No slot available"))
                : json(() -> new JSONObject().put("status", "1").put("slot_list", list));
        HisServer.reply(ex, answer);
    }

    /** Slot starts of the unit on the day not booked yet; none on Sundays, holidays, past days or a bad date. */
    private List<LocalTime> freeSlots(String unitCode, String date) {
        List<LocalTime> free = new ArrayList<>();
        LocalDate day;
        try {
            day = LocalDate.parse(date, DAY);
        } catch (RuntimeException e) {
            return free;
        }
        if (unit(unitCode) == null || day.isBefore(LocalDate.now()) || day.getDayOfWeek() == DayOfWeek.SUNDAY
                || isHoliday(day)) {
            return free;
        }
        for (LocalTime start : slotStarts()) {
            if (booking(unitCode, date, start.toString()) == null) {
                free.add(start);
            }
        }
        return free;
    }

    private JSONObject booking(String unitCode, String date, String time) {
        for (JSONObject b : bookings) {
            if (b.optString("deptUnitCode").equals(unitCode) && b.optString("appointmentDate").equals(date)
                    && b.optString("appointmentTime").equals(time) && !"0".equals(b.optString("status"))) {
                return b;
            }
        }
        return null;
    }

    /**
     * Books the posted slot for the patient (patCrNo) when it is still free. The answer gives the
     * appointment number and says whether the unit's fee is paid (is_fees_paid "1" with the
     * transaction_id of a transaction the gateway was paid) or still due.
     */
    private void book(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        JSONObject answer;
        synchronized (his) {
            String date = form.getOrDefault("appointmentDate", "");
            String time = form.getOrDefault("appointmentTime", "");
            String refused = refusal(form);
            JSONObject txn = transaction(form.getOrDefault("transaction_id", ""));
            if (txn == null || !"Success".equals(txn.optString("status"))) {
                form.put("is_fees_paid", "0");
            }
            if (refused != null) {
                answer = json(() -> new JSONObject().put("status", "0").put("message", refused));
            } else {
                JSONObject b = store(new JSONObject(form), date, time, form.get("slotET"));
                String apptNo = b.optString("appointmentNo");
                String queue = b.optString("queueNo");
                double fee = parse(form.get("payment_fee"));
                String message = "Appointment booked. Appointment No. " + apptNo + " on " + date + " at " + time
                        + ", queue No. " + queue + ".";
                if (fee > 0 && !"1".equals(form.get("is_fees_paid"))) {
                    message += " OPD fee of Rs " + form.get("payment_fee") + " is not paid: please pay at the registration counter.";
                }
                String shown = message;
                answer = json(() -> new JSONObject().put("status", "1").put("message", shown)
                        .put("appointmentNo", apptNo).put("queueNo", queue));
            }
        }
        HisServer.reply(ex, answer);
    }

    /** Why the posted booking cannot be made (an unregistered patient, a slot not free), or null. */
    private String refusal(Map<String, String> form) {
        boolean free = false;
        for (LocalTime start : freeSlots(form.getOrDefault("deptUnitCode", ""), form.getOrDefault("appointmentDate", ""))) {
            free |= start.toString().equals(form.get("appointmentTime"));
        }
        return patient(form.get("patCrNo")) == null ? "Patient not registered."
                : free ? null : "The selected slot is no longer available. Please select another slot.";
    }

    /**
     * Checks the posted booking without making it: status "1" when it can be made, with
     * duplicatecount the patient's appointments booked in the unit's department from today on;
     * otherwise status "0" and why.
     */
    private void checkBooking(HttpExchange ex) throws IOException {
        Map<String, String> form = HisServer.form(ex);
        JSONObject answer;
        synchronized (his) {
            String refused = refusal(form);
            int count = 0;
            for (JSONObject b : refused == null ? bookings : List.<JSONObject>of()) {
                count += b.optString("patCrNo").equals(form.get("patCrNo")) && !"0".equals(b.optString("status"))
                        && b.optString("deptUnitCode").startsWith(form.getOrDefault("deptUnitCode", "").substring(0, 3))
                        && !LocalDate.parse(b.optString("appointmentDate"), DAY).isBefore(LocalDate.now()) ? 1 : 0;
            }
            int duplicates = count;
            answer = refused != null ? json(() -> new JSONObject().put("status", "0").put("message", refused))
                    : json(() -> new JSONObject().put("status", "1").put("duplicatecount", String.valueOf(duplicates)));
        }
        HisServer.reply(ex, answer);
    }

    /** Books the slot for the booking's patient and unit: numbers it and gives the next queue number of that day. */
    private JSONObject store(JSONObject b, String date, String time, String endTime) {
        int queue = 1;
        for (JSONObject other : bookings) {
            if (other.optString("deptUnitCode").equals(b.optString("deptUnitCode"))
                    && other.optString("appointmentDate").equals(date)) {
                queue++;
            }
        }
        int queueNo = queue;
        json(() -> b.put("appointmentNo", String.format("99918%07d", bookings.size() + 1)).put("queueNo", String.valueOf(queueNo))
                .put("appointmentDate", date).put("appointmentTime", time).put("slotET", endTime).put("status", "1"));
        bookings.add(b);
        return b;
    }

    /** The patient's (crNo) appointments, in the list's column names. */
    private void appointmentList(HttpExchange ex) throws IOException {
        String crNo = HisServer.query(ex).getOrDefault("crNo", "");
        JSONArray list = new JSONArray();
        synchronized (his) {
            for (JSONObject b : bookings) {
                if (!b.optString("patCrNo").equals(crNo)) {
                    continue;
                }
                JSONObject row = json(() -> new JSONObject().put("APPOINTMENTNO", b.optString("appointmentNo"))
                        .put("PATCRNO", crNo).put("EPISODECODE", "").put("PATFIRSTNAME", b.optString("patFirstName"))
                        .put("PATMIDDLENAME", b.optString("patMiddleName")).put("PATLASTNAME", b.optString("patLastName"))
                        .put("PATGUARDIANNAME", b.optString("patGuardianName")).put("PATGENDERCODE", b.optString("patGenderCode"))
                        .put("EMAILID", b.optString("emailId")).put("MOBILENO", b.optString("mobileNo"))
                        .put("APPOINTMENTQUEUENO", b.optString("queueNo")).put("APPOINTMENTTIME", b.optString("appointmentTime"))
                        .put("APPOINTMENTSTATUS", b.optString("status")).put("STATUSREMARKS", "").put("SLOTTYPE", "3")
                        .put("REMARKS", b.optString("remarks")).put("APPOINTMENTTYPEID", "1").put("MODULESPECIFICCODE", "")
                        .put("APPOINTMENTMODE", "13").put("MODULESPECIFICKEYNAME", "").put("PATAGE", b.optString("patAge"))
                        .put("PATSPOUSENAME", b.optString("patSpouseName")).put("APPOINTMENTDATE", b.optString("appointmentDate"))
                        .put("APPOINTMENTFORID", "1").put("APPOINTMENTFORNAME", "OPD")
                        .put("ACTUALPARAID1", b.optString("deptUnitCode")).put("ACTUALPARANAME1", b.optString("deptUnitName"))
                        .put("IS_FEES_PAID", b.optString("is_fees_paid", "0")));
                for (int i = 2; i <= 7; i++) {
                    String n = String.valueOf(i);
                    json(() -> row.put("ACTUALPARAID" + n, "").put("ACTUALPARANAME" + n, ""));
                }
                list.put(row);
            }
        }
        HisServer.reply(ex, json(() -> new JSONObject().put("status", "1").put("appointments_list", list)));
    }

    /**
     * Moves the patient's appointment (the posted JSON's appointmentNumber and crNo) to the posted
     * date and slot when that slot is free; the appointment is then "2" (rescheduled).
     */
    private void reschedule(HttpExchange ex) throws IOException {
        String body = HisServer.body(ex);
        JSONObject asked = json(() -> new JSONObject(body));
        JSONObject answer;
        synchronized (his) {
            JSONObject b = null;
            for (JSONObject other : bookings) {
                if (other.optString("appointmentNo").equals(asked.optString("appointmentNumber"))
                        && other.optString("patCrNo").equals(asked.optString("crNo"))) {
                    b = other;
                }
            }
            boolean free = false;
            String date = asked.optString("appointmentDate");
            String time = asked.optString("appointmentTime");
            for (LocalTime start : b == null ? List.<LocalTime>of() : freeSlots(b.optString("deptUnitCode"), date)) {
                free |= start.toString().equals(time);
            }
            if (!free || "0".equals(b.optString("status"))) {
                answer = json(() -> new JSONObject().put("SUCCESS", "false"));
            } else {
                JSONObject moved = b;
                json(() -> moved.put("appointmentDate", date).put("appointmentTime", time)
                        .put("slotET", asked.optString("slotEndTime")).put("status", "2"));
                answer = json(() -> new JSONObject().put("SUCCESS", "true").put("APPTNO", moved.optString("appointmentNo")));
            }
        }
        HisServer.reply(ex, answer);
    }

    private static double parse(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private JSONObject patient(String crNo) {
        for (JSONObject p : his.patients) {
            if (p.optString("crno").equals(crNo)) {
                return p;
            }
        }
        return null;
    }
}

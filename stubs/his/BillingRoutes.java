// HIS stand-in (see HisServer): the bills, passbook and wallet endpoints.
package his;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves the HIS bill, passbook and wallet paths from in-memory lists seeded in the constructor.
 * Each handler reads the path's last segment or a query parameter, filters the lists while holding
 * this object's lock (the patients list under the HisServer's lock) and replies JSON, mostly
 * Status "1" with rows or "0" without. A bill payment is recorded only when savePaymentStatus gets
 * "Initiated" with tariff ids whose rate x quantity sum equals the amount (T11@T12 of bill 1001
 * needs 400 or 400.0). Later statuses are only recorded and mark no bill paid. Recharge ("W") and
 * gateway ("G") ids share the nextTxn counter, and the gateway's encrypted answer returns through
 * savePaymentStatus.
 */
public final class BillingRoutes {
    private static final String BILLING = "/HISServices/service/billing/";
    private static final String WALLET = "/HISServices/service/wallet/";
    /** The wallet recharge's gateway page (a plain page of this stand-in: it takes no payment). */
    private static final String GATEWAY = "/sabpaisa/paymentRequest";
    /** The hospital's account with that gateway: client, user, password, AES key and IV (as the app holds them). */
    private static final String[] CLIENT = {"HOSP99918", "hosp99918", "placeholder", "0123456789abcdef", "fedcba9876543210"};

    /** A bill waiting for payment; its total is the sum of its tariffs (rate x quantity). */
    static final class Bill {
        final String crNo, reqNo, date, service, request, dept, category, hiddenValue;
        final List<String[]> tariffs = new ArrayList<>(); // id, name, group, rate, quantity
        boolean paid;

        Bill(String crNo, String reqNo, String date, String service, String request, String dept, String category,
             String hiddenValue) {
            this.crNo = crNo;
            this.reqNo = reqNo;
            this.date = date;
            this.service = service;
            this.request = request;
            this.dept = dept;
            this.category = category;
            this.hiddenValue = hiddenValue;
        }

        Bill tariff(String id, String name, String group, int rate, int qty) {
            tariffs.add(new String[] {id, name, group, String.valueOf(rate), String.valueOf(qty)});
            return this;
        }

        int total() {
            int sum = 0;
            for (String[] t : tariffs) {
                sum += Integer.parseInt(t[3]) * Integer.parseInt(t[4]);
            }
            return sum;
        }
    }

    /** A paid receipt of the bill history: account "0" is an OPD receipt, else the IPD account. */
    record Receipt(String crNo, String transactionNo, String dateTime, String tariffs, int amount, String payMode,
                   String serviceType, String receiptNo, String accountNo) {
    }

    /** One entry of a wallet account: a credit (positive amount) or a debit (negative). */
    public record WalletEntry(String crNo, String accountNo, String transactionNo, String dateTime, String description,
                              int amount) {
    }

    public final List<Bill> bills = new ArrayList<>();
    public final List<Receipt> receipts = new ArrayList<>();
    public final List<WalletEntry> walletEntries = new ArrayList<>();
    /** Payments by transaction id, as recorded: the parameters sent when started, then the reported status. */
    public final Map<String, JSONObject> payments = new LinkedHashMap<>();
    /** Wallet recharges started, by transaction id: amount and status ("Initiated" until a bank confirms). */
    public final Map<String, JSONObject> recharges = new LinkedHashMap<>();
    private final HisServer his;
    private int nextTxn = 1;

    BillingRoutes(HisServer his) {
        this.his = his;
        bills.add(new Bill("999180000001", "1001", "10-Dec-2026", "OPD", "Investigation", "Medicine", "General", "1001#11^0")
                .tariff("T11", "CBC", "Pathology", 150, 1).tariff("T12", "X-Ray Chest", "Radiology", 250, 1));
        bills.add(new Bill("999180000001", "1002", "11-Dec-2026", "IPD", "Ward", "Surgery", "General", "1002#11^1")
                .tariff("T21", "Bed charges", "Ward", 500, 2));
        bills.add(new Bill("999180000002", "1003", "12-Dec-2026", "OPD", "Investigation", "Gynaecology", "General", "1003#11^0")
                .tariff("T31", "Ultrasound", "Radiology", 600, 1));
        receipts.add(new Receipt("999180000001", "5001", "01-Dec-2026#10:15", "Registration,Consultation", 110,
                "Cash", "OPD", "R5001", "0"));
        receipts.add(new Receipt("999180000001", "5002", "03-Dec-2026#12:40", "Advance deposit", 2000,
                "Card", "IPD", "R5002", "20001"));
        walletEntries.add(new WalletEntry("999180000001", "70001", "6001", "02-Dec-2026#09:30", "Wallet recharge", 1000));
        walletEntries.add(new WalletEntry("999180000001", "70001", "6002", "04-Dec-2026#11:05", "CBC,Lipid profile", -250));

        his.route(BILLING + "patientBills/", this::patientBills);
        his.route(BILLING + "tariffDetails/", this::tariffDetails);
        his.route(BILLING + "tariffList", this::tariffList);
        his.route(BILLING + "pendingTariff", this::patientDetails);
        his.route(BILLING + "savePaymentStatus", this::savePaymentStatus);
        his.route(BILLING + "transactionList", this::transactionList);
        his.route(BILLING + "passbook/", this::passbook);
        his.route(BILLING + "receiptPdf", this::receiptPdf);
        his.route(WALLET + "walletDetails/", this::walletDetails);
        his.route(WALLET + "transactionHistory", this::patientDetails);
        his.route(WALLET + "recharge", this::recharge);
        his.route(GATEWAY, this::gatewayPage);
    }

    /** The last part of the request path, e.g. the CR number of .../patientBills/99918/CR. */
    private static String lastPart(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The CR number's unpaid bills: Status "1" with Pat_details, or "0" when there are none. */
    private void patientBills(HttpExchange ex) throws IOException {
        String crNo = lastPart(ex);
        JSONArray rows = new JSONArray();
        try {
            synchronized (this) {
                for (Bill b : bills) {
                    if (b.crNo.equals(crNo) && !b.paid) {
                        rows.put(new JSONObject().put("REQUESTNO", b.reqNo).put("REQUESTDATE", b.date)
                                .put("CHARGETYPE", "1").put("HOSPITAL_SERVICE", b.service).put("REQUEST", b.request)
                                .put("DEPT_NAME", b.dept).put("TOT_AMT", String.valueOf(b.total()))
                                .put("CAT_NAME", b.category).put("HIDDEN_VALUE", b.hiddenValue)
                                .put("HBLNUM_PATACCOUNT_NO", b.service.equals("IPD") ? "20001" : "0"));
                    }
                }
            }
            HisServer.reply(ex, new JSONObject().put("Status", rows.length() > 0 ? "1" : "0").put("Pat_details", rows));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The tariffs of the bill whose request number ends the path. */
    private void tariffDetails(HttpExchange ex) throws IOException {
        String reqNo = lastPart(ex);
        JSONArray rows = new JSONArray();
        try {
            synchronized (this) {
                for (Bill b : bills) {
                    if (b.reqNo.equals(reqNo)) {
                        for (String[] t : b.tariffs) {
                            int cost = Integer.parseInt(t[3]) * Integer.parseInt(t[4]);
                            rows.put(new JSONObject().put("HBLNUM_TARIFF_ID", t[0]).put("GSTR_TARIFF_ID", t[0])
                                    .put("TARIFF_NAME", t[1]).put("GROUP_NAME", t[2]).put("REQ_QTY", t[4])
                                    .put("HBLNUM_TARIFF_RATE", t[3]).put("HRGNUM_PUK", b.crNo)
                                    .put("TOT_NET_COST", String.valueOf(cost)).put("SBLNUM_SERVICE_ID", "1")
                                    .put("PAYABLE_AMT", String.valueOf(cost)).put("CONSUMABLE_CHARGE", "0")
                                    .put("AMTPAIDBYPAT", "0"));
                        }
                    }
                }
            }
            HisServer.reply(ex, new JSONObject().put("Status", rows.length() > 0 ? "1" : "0").put("Pat_details", rows));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The registered patient of the crNo parameter, under the HRGSTR_ names the payment screens read. */
    private void patientDetails(HttpExchange ex) throws IOException {
        String crNo = HisServer.query(ex).getOrDefault("crNo", "");
        JSONArray list = new JSONArray();
        try {
            synchronized (his) {
                for (JSONObject p : his.patients) {
                    if (p.optString("crno").equals(crNo)) {
                        list.put(new JSONObject().put("HRGSTR_FNAME", p.optString("firstName"))
                                .put("HRGSTR_LNAME", p.optString("lastName")).put("HRGSTR_EMAIL_ID", p.optString("email"))
                                .put("HRGSTR_ADDRESS_LINE1", p.optString("city")));
                    }
                }
            }
            HisServer.reply(ex, new JSONObject().put("status", list.length() > 0 ? "1" : "0").put("patientdetails", list));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * A payment's status. "Initiated" records a new payment of an unpaid bill, of the sum of the
     * tariffs chosen (tariffid), and answers with it in slot_list. Any other status is what the
     * device says the gateway showed: it is recorded, but no bill is marked paid from it, as only
     * the bank could confirm that. A reported failure is acknowledged (Status "1"); a claimed
     * success cannot be confirmed here, so Status is "0". A wallet recharge's return from the
     * gateway answers the recharge's status in slot_list.
     */
    private void savePaymentStatus(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String txnId = q.getOrDefault("txnId", "");
        String status = q.getOrDefault("responsestatus", "");
        try {
            JSONObject answer = new JSONObject();
            synchronized (this) {
                if (status.equalsIgnoreCase("Initiated")) {
                    Bill bill = null;
                    for (Bill b : bills) {
                        if (b.reqNo.equals(q.get("reqno")) && b.crNo.equals(q.get("crno")) && !b.paid) {
                            bill = b;
                        }
                    }
                    if (bill == null || txnId.isEmpty() || payments.containsKey(txnId)
                            || !paysChosenTariffs(bill, q.getOrDefault("tariffid", ""), q.getOrDefault("amount", ""))) {
                        answer.put("status", "0").put("message", "No such unpaid bill or amount");
                    } else {
                        JSONObject payment = new JSONObject(q).put("BANK_RESPONSE_STATUS", "Initiated");
                        payments.put(txnId, payment);
                        answer.put("status", "1").put("slot_list", new JSONArray().put(payment));
                    }
                } else if (recharges.containsKey(txnId)) {
                    // The wallet's gateway page came back (its status parameter is spelt "repsonsestatus"):
                    // recorded with the account it names; the recharge keeps the status held.
                    JSONObject recharge = recharges.get(txnId).put("patwalletaccno", q.getOrDefault("patwalletaccno", ""))
                            .put("crno", q.getOrDefault("crno", "")).put("REPORTED_STATUS", q.getOrDefault("repsonsestatus", ""));
                    answer.put("status", "1").put("slot_list", new JSONArray().put(new JSONObject()
                            .put("HBLSTR_TANSACTION_STATUS", recharge.getString("status"))));
                } else {
                    JSONObject payment = payments.get(txnId);
                    if (payment == null) {
                        answer.put("Status", "0").put("message", "Unknown transaction");
                    } else {
                        payment.put("REPORTED_STATUS", status).put("BANK_RESPONSE_STATUS", "Not confirmed");
                        boolean failure = !status.equalsIgnoreCase("SUCCESS");
                        answer.put("Status", failure ? "1" : "0");
                    }
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** Whether the amount, as a number, is the sum of the bill's tariffs whose ids are listed ("@"-separated). */
    private static boolean paysChosenTariffs(Bill bill, String tariffIds, String amount) {
        List<String> chosen = List.of(tariffIds.split("@"));
        int sum = 0;
        for (String[] t : bill.tariffs) {
            if (chosen.contains(t[0])) {
                sum += Integer.parseInt(t[3]) * Integer.parseInt(t[4]);
            }
        }
        return sum > 0 && amount.matches("[0-9]+(\\.[0-9]+)?") && Double.parseDouble(amount) == sum;
    }

    /**
     * The CR number's bill payments, as an array: order id, amount, date, mode and status, which is
     * "FAILED" for every payment the bank did not confirm (none here, unless a test sets it).
     */
    private void transactionList(HttpExchange ex) throws IOException {
        String crNo = HisServer.query(ex).getOrDefault("crNo", "");
        JSONArray rows = new JSONArray();
        try {
            synchronized (this) {
                for (JSONObject p : payments.values()) {
                    if (p.optString("crno").equals(crNo)) {
                        rows.put(new JSONObject().put("orderId", p.optString("txnId")).put("amount", p.optString("amount"))
                                .put("transactionDate", p.optString("txndate")).put("paymentMode", p.optString("paymode"))
                                .put("status", p.optString("BANK_RESPONSE_STATUS").equals("SUCCESS") ? "SUCCESS" : "FAILED"));
                    }
                }
            }
            HisServer.reply(ex, rows);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The CR number's receipts: Status "1" with Pat_details, or "0". */
    private void passbook(HttpExchange ex) throws IOException {
        String crNo = lastPart(ex);
        JSONArray rows = new JSONArray();
        try {
            synchronized (this) {
                for (Receipt r : receipts) {
                    if (r.crNo().equals(crNo)) {
                        rows.put(new JSONObject().put("TRANSACTION_NO", r.transactionNo())
                                .put("TRANSACTION_DATE", r.dateTime()).put("TARIFF_NAME", r.tariffs())
                                .put("DEPOSIT", String.valueOf(r.amount())).put("GETPAYMENTMODENAME", r.payMode())
                                .put("SERVICETYPE", r.serviceType()).put("RECIEPTNO", r.receiptNo())
                                .put("ACCOUNTNO", r.accountNo()));
                    }
                }
            }
            HisServer.reply(ex, new JSONObject().put("Status", rows.length() > 0 ? "1" : "0").put("Pat_details", rows));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * The receipt of the transaction and CR number (of the bill history or a wallet entry) as a
     * small PDF, Base64 in "pdf"; none for another patient's.
     */
    private void receiptPdf(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        String receipt = null;
        synchronized (this) {
            for (Receipt r : receipts) {
                if (r.transactionNo().equals(q.get("transactionNo")) && r.crNo().equals(q.get("crNo"))) {
                    receipt = "Receipt " + r.receiptNo() + " CR " + r.crNo() + " " + r.tariffs() + " Rs " + r.amount();
                }
            }
            for (WalletEntry e : walletEntries) {
                if (e.transactionNo().equals(q.get("transactionNo")) && e.crNo().equals(q.get("crNo"))) {
                    receipt = "Wallet " + e.accountNo() + " transaction " + e.transactionNo() + " CR " + e.crNo() + " "
                            + e.description() + (e.amount() < 0 ? " debited Rs " + -e.amount() : " credited Rs " + e.amount());
                }
            }
        }
        try {
            if (receipt == null) {
                HisServer.reply(ex, new JSONObject().put("status", "0"));
                return;
            }
            HisServer.reply(ex, new JSONObject().put("status", "1").put("pdf",
                    Base64.getEncoder().encodeToString(HisServer.pdf(List.of(receipt)))));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * .../walletDetails/hosp/2/CR: the CR number's wallet account with its balance (credits minus
     * debits); .../walletDetails/hosp/4/ACCOUNT: the account's entries.
     */
    private void walletDetails(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        String type = parts[parts.length - 2];
        String crNo = parts[parts.length - 1];
        try {
            JSONArray rows = new JSONArray();
            if (type.equals("2")) {
                String account = null;
                int balance = 0;
                synchronized (this) {
                    for (WalletEntry e : walletEntries) {
                        if (e.crNo().equals(crNo)) {
                            account = e.accountNo();
                            balance += e.amount();
                        }
                    }
                }
                if (account != null) {
                    rows.put(new JSONObject().put("PATWALLETACCNO", account).put("BALANCE", String.valueOf(balance))
                            .put("HOSPCODE", parts[parts.length - 3]).put("CRNO", crNo)
                            .put("MOBILENO", mobileOf(crNo)));
                }
            } else if (type.equals("4")) {
                synchronized (this) {
                    for (WalletEntry e : walletEntries) {
                        if (e.accountNo().equals(crNo)) {
                            rows.put(new JSONObject().put("TRANSACTION_NO", e.transactionNo())
                                    .put("TRANSACTION_DATE", e.dateTime()).put("TARIFF_NAME", e.description())
                                    .put("AMOUNT", String.valueOf(e.amount())));
                        }
                    }
                }
            }
            HisServer.reply(ex, new JSONObject().put("Status", rows.length() > 0 ? "1" : "0").put("Pat_details", rows));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private String mobileOf(String crNo) {
        synchronized (his) {
            for (JSONObject p : his.patients) {
                if (p.optString("crno").equals(crNo)) {
                    return p.optString("mobileNo");
                }
            }
        }
        return "";
    }

    /**
     * Starts a wallet recharge of a positive amount: answers a new transaction id. The recharge
     * stays "Initiated" (nothing is credited): only the bank could confirm it.
     */
    private void recharge(HttpExchange ex) throws IOException {
        String amount = HisServer.query(ex).getOrDefault("amount", "");
        try {
            JSONObject answer = new JSONObject();
            if (!amount.matches("[0-9]+(\\.[0-9]+)?") || Double.parseDouble(amount) <= 0) {
                answer.put("status", "0").put("message", "Invalid amount");
            } else {
                synchronized (this) {
                    String txnId = "W" + (nextTxn++);
                    recharges.put(txnId, new JSONObject().put("amount", amount).put("status", "Initiated"));
                    answer.put("status", "1").put("txnId", txnId);
                }
            }
            HisServer.reply(ex, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * The gateway's page for a wallet recharge: its query, AES-encrypted with the client's key,
     * names the client's user and password, the amount, the payer and the return pages. The page
     * shows the amount and offers only the way back, to the failure page with the gateway's
     * encrypted answer (its fields in the order the app reads them), whose status is "ABORTED"
     * with no pay mode: nothing can be paid here.
     */
    private void gatewayPage(HttpExchange ex) throws IOException {
        Map<String, String> q = HisServer.query(ex);
        Map<String, String> request = new LinkedHashMap<>();
        try {
            String query = new String(aes(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(q.getOrDefault("query", ""))),
                    StandardCharsets.UTF_8);
            for (String pair : query.replaceFirst("^\\?", "").split("&")) {
                int eq = pair.indexOf('=');
                request.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            request.clear();
        }
        if (!CLIENT[0].equals(q.get("clientName")) || !CLIENT[1].equals(request.get("usern"))
                || !CLIENT[2].equals(request.get("pass")) || !request.containsKey("failureURL")) {
            HisServer.page(ex, "<html><body><h1>Unknown client or request</h1></body></html>");
            return;
        }
        String gatewayTxnId;
        synchronized (this) {
            gatewayTxnId = "G" + (nextTxn++);
        }
        String amount = request.getOrDefault("amt", "");
        String answer = String.join("&", "payerName=" + request.get("firstName") + " " + request.get("lstName"),
                "clientTxnId=" + request.get("txnId"), "gatewayTxnId=" + gatewayTxnId, "payerMobile=" + request.get("contactNo"),
                "clientName=" + CLIENT[0], "currency=INR", "bankName=NA", "bankTxnId=NA", "challanNo=NA", "payMode=",
                "reference=NA", "message=No payment was made", "errorCode=NA", "udf1=NA", "udf2=NA", "udf3=NA", "udf4=NA",
                "transDate=" + LocalDateTime.now().withNano(0), "status=ABORTED", "statusCode=NA", "requestedAmount=" + amount,
                "charges=0", "amount=" + amount, "");
        try {
            String back = request.get("failureURL") + "?query="
                    + Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, answer.getBytes(StandardCharsets.UTF_8)))
                    .replace("+", "%2B");
            HisServer.page(ex, "<html><body><h1>Rs " + amount + "</h1><p>" + request.get("firstName") + " "
                    + request.get("lstName") + ", " + request.get("txnId") + "</p><p>No payment can be made here.</p>"
                    + "<a href=\"" + back + "\">Back to the hospital</a></body></html>");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static byte[] aes(int mode, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(CLIENT[3].getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(CLIENT[4].getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }

    /** The hospital's tariffs for the tariff enquiry: patient category, tariff name, charge, service id. */
    public final List<String[]> tariffList = new ArrayList<>(List.of(new String[] {"General", "CBC", "150", "1"},
            new String[] {"General", "X-Ray Chest", "250", "1"}, new String[] {"General", "Ultrasound", "600", "1"},
            new String[] {"Private", "Ultrasound", "900", "1"}));

    /** The tariff list of the hospital asked for (hospCode); another hospital has none here. */
    private void tariffList(HttpExchange ex) throws IOException {
        JSONArray rows = new JSONArray();
        try {
            synchronized (this) {
                for (String[] t : "99918".equals(HisServer.query(ex).get("hospCode")) ? tariffList : List.<String[]>of()) {
                    rows.put(new JSONObject().put("patCategory", t[0]).put("tariffName", t[1]).put("tariffCharge", t[2])
                            .put("tariffServiceID", t[3]));
                }
            }
            HisServer.reply(ex, rows);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}

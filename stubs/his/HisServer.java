// Stand-in for the hospital's HIS server (not part of the app): a plain JDK HTTP server on
// 127.0.0.1 that keeps its data in memory and answers the start path's calls from what it holds
// and what it is sent. The app reaches it through the his.server setting (com.facebook.imageutils.c_2).
package his;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HisServer {
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** The OTP last sent to each mobile number; it is used up by a right answer. */
    private final Map<String, String> sentOtps = new HashMap<>();
    /** Registered patients: CR number, names, mobile number and the rest of the record. */
    public final List<JSONObject> patients = new ArrayList<>();
    /** Features switched off for the hospital, by id: self-assessment (SA), which the app has no screen for. */
    public final List<String> disabledFeatures = new ArrayList<>(List.of("SA"));
    public int minVersionCode;
    /** The areas' routes, by class. */
    private final Map<Class<?>, Object> routes = new HashMap<>();

    private HisServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/HISServices/service/appSettings/featureList", this::featureList);
        server.createContext("/HISServices/service/patientLogin/otpLogin", this::otpLogin);
        seed();
        PatientRoutes registration = add(new PatientRoutes(this));
        add(new BillingRoutes(this));
        add(new AppointmentRoutes(this));
        add(new ReportRoutes(this));
        add(new DoctorReportRoutes(this));
        add(new TeleconsultRoutes(this, registration));
        add(new DoctorDeskRoutes(this));
        add(new AbhaRoutes(this));
        add(new ChatbotRoutes(this));
        add(new PrescriptionRoutes(this));
    }

    private <T> T add(T areaRoutes) {
        routes.put(areaRoutes.getClass(), areaRoutes);
        return areaRoutes;
    }

    /** The routes object of an area, with the data it holds (for tests: what it was sent). */
    public <T> T routes(Class<T> type) {
        return type.cast(routes.get(type));
    }

    /** Serves the path (and the paths below it) with the handler. */
    public void route(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** Starts the server on the port (0: any free port). */
    public static HisServer start(int port) throws IOException {
        HisServer his = new HisServer(port);
        his.server.start();
        return his;
    }

    public static void main(String[] args) throws IOException {
        HisServer his = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("HIS stand-in on " + his.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The OTP the server sent by SMS to the number: what the patient reads on the phone. */
    public synchronized String sentOtp(String mobileNo) {
        return sentOtps.get(mobileNo);
    }

    /** Sends a new OTP by SMS to the number (for the other areas' routes) and returns it. */
    public synchronized String sendOtp(String mobileNo) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        sentOtps.put(mobileNo, otp);
        return otp;
    }

    private void seed() {
        addPatient("999180000001", "Ramesh", "", "Kumar", "45 Yr", "M", "9876543210", "Gorakhpur");
        addPatient("999180000002", "Sita", "", "Devi", "40 Yr", "F", "9876543211", "Gorakhpur");
        addPatient("999180000003", "Anil", "", "Devi", "12 Yr", "M", "9876543211", "Gorakhpur");
    }

    /** The CR number a new registration gets: one above the highest held. */
    public synchronized String nextCrNo() {
        long last = 0;
        for (JSONObject p : patients) {
            last = Math.max(last, Long.parseLong(p.optString("crno", "0")));
        }
        return String.valueOf(last + 1);
    }

    public void addPatient(String crNo, String firstName, String middleName, String lastName, String age,
                           String gender, String mobileNo, String city) {
        try {
            JSONObject p = new JSONObject();
            p.put("crno", crNo).put("firstName", firstName).put("middleName", middleName).put("lastName", lastName)
                    .put("age", age).put("gender", gender).put("mobileNo", mobileNo).put("city", city)
                    .put("fatherName", "").put("motherName", "").put("spouseName", "").put("stateId", "")
                    .put("districtId", "").put("email", "").put("ndhmHealthId", "").put("regcardExp", "");
            synchronized (this) {
                patients.add(p);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void featureList(HttpExchange exchange) throws IOException {
        JSONObject settings = new JSONObject();
        try {
            JSONArray features = new JSONArray();
            synchronized (this) {
                for (String id : disabledFeatures) {
                    features.put(new JSONObject().put("featureId", id));
                }
                settings.put("minVersionCode", minVersionCode).put("features", features);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        reply(exchange, settings);
    }

    /**
     * smsFlag=1 sends a new OTP to the number. smsFlag=0 with an otp checks it (a right OTP is used
     * up) and lists the patients registered under the number; without an otp it lists them for a
     * session that is logged in already.
     */
    private void otpLogin(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String mobileNo = query.getOrDefault("mobileNo", "");
        JSONObject answer = new JSONObject();
        try {
            synchronized (this) {
                if ("1".equals(query.get("smsFlag"))) {
                    sendOtp(mobileNo);
                    answer.put("status", "1").put("message", "OTP sent");
                } else if (query.containsKey("otp") && !query.get("otp").equals(sentOtps.get(mobileNo))) {
                    answer.put("status", "0").put("message", "Invalid OTP");
                } else {
                    if (query.containsKey("otp")) {
                        sentOtps.remove(mobileNo);
                    }
                    JSONArray list = new JSONArray();
                    for (JSONObject p : patients) {
                        if (p.optString("mobileNo").equals(mobileNo)) {
                            list.put(p);
                        }
                    }
                    answer.put("status", "1").put("patientdetails", list);
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        reply(exchange, answer);
    }

    /** The URL's query parameters. */
    public static Map<String, String> query(HttpExchange exchange) {
        return decode(exchange.getRequestURI().getRawQuery());
    }

    /** The parameters of a form-encoded request body. */
    public static Map<String, String> form(HttpExchange exchange) throws IOException {
        return decode(body(exchange));
    }

    /** The request body as text (JSON or form data). */
    public static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Map<String, String> decode(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** Answers with the JSON object or array (or text) and status 200. */
    public static void reply(HttpExchange exchange, Object body) throws IOException {
        send(exchange, body.toString(), "application/json; charset=utf-8");
    }

    /** Answers with the HTML page (a payment gateway's) and status 200. */
    public static void page(HttpExchange exchange, String html) throws IOException {
        send(exchange, html, "text/html; charset=utf-8");
    }

    private static void send(HttpExchange exchange, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A one-page PDF that shows the lines in Helvetica. */
    public static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The SHA-256 digest of the bytes, in lower-case hex. */
    public static String sha256(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SHA-256 digest of the text's UTF-8 bytes, in lower-case hex (the logins' password hashes). */
    public static String sha256(String text) {
        return sha256(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Builds a JSON value whose keys are known to be valid. */
    public interface JsonMaker<T> {
        T make() throws JSONException;
    }

    public static <T> T json(JsonMaker<T> maker) {
        try {
            return maker.make();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

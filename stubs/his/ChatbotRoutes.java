// HIS stand-in (see HisServer): the chatbot (NLU, speech and feedback services) endpoints.
// The app sends these to service.example, tts.example, api.example and feedback.example; the
// his.server setting brings them here, so only the path is matched.
package his;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Answers the chatbot paths registered in the constructor from an in-memory base seeded there. nlu
 * lower-cases the message, splits it on anything but letters, marks and digits, and keeps only
 * entries of the same enquiry type and language. Among those, the first entry with the highest
 * count of shared keywords wins, and a best count of zero gives the fallback text. tts returns
 * silence of 480 samples per character, so 10 characters give 4800 samples in a 4844-byte WAV. asr
 * answers only audio whose SHA-256 was registered. Both feedback paths append to their list and
 * reply with its size.
 */
public final class ChatbotRoutes {
    /** One entry of the question/answer base: its enquiry type, the words that point to it, the answer. */
    record Entry(String enquiryType, String language, Set<String> keywords, String answer) {
    }

    private final List<Entry> base = new ArrayList<>();
    /** What the patient said in each recording, by the SHA-256 of the audio (the stand-in cannot hear). */
    private final Map<String, String> spokenTexts = new HashMap<>();
    /** Every question the NLU service was asked, as sent. */
    public final List<JSONObject> queries = Collections.synchronizedList(new ArrayList<>());
    /** Every text the speech service was asked to speak, as sent. */
    public final List<JSONObject> spoken = Collections.synchronizedList(new ArrayList<>());
    /** Feedback on single answers (feedback_service), as sent. */
    public final List<JSONObject> answerFeedback = Collections.synchronizedList(new ArrayList<>());
    /** Feedback on the whole chat (chatbot_level_feedback_service), as sent. */
    public final List<JSONObject> chatFeedback = Collections.synchronizedList(new ArrayList<>());

    ChatbotRoutes(HisServer his) {
        his.route("/nlu_service", this::nlu);
        his.route("/tts_service", this::tts);
        his.route("/asr_service", this::asr);
        his.route("/feedback_service", ex -> store(ex, answerFeedback));
        his.route("/chatbot_level_feedback_service", ex -> store(ex, chatFeedback));
        seed();
    }

    private void seed() {
        add("OPD_Enquiry", "EN", "general medicine opd schedule timing day",
                "General Medicine OPD runs Monday to Saturday, 9:00 AM to 1:00 PM|Registration counter 1, ground floor");
        add("OPD_Enquiry", "EN", "skin dermatology opd schedule timing day",
                "Dermatology (skin) OPD runs Tuesday, Thursday and Saturday, 9:00 AM to 1:00 PM|Room 14, first floor");
        add("Tariff_Enquiry", "EN", "dengue test charges cost price",
                "Dengue NS1 antigen test: Rs 250|Dengue IgM antibody test: Rs 300");
        add("Tariff_Enquiry", "EN", "malaria test charges cost price",
                "Malaria antigen test: Rs 100");
        add("Lab_Enquiry", "EN", "fungal culture lab name",
                "Fungal culture is done in the Microbiology lab, first floor");
        add("Lab_Enquiry", "EN", "cbc blood count lab",
                "CBC is done in the Central Pathology lab, ground floor");
        add("OPD_Enquiry", "HI", "जनरल मेडिसिन ओपीडी सोमवार समय",
                "जनरल मेडिसिन ओपीडी सोमवार से शनिवार, सुबह 9 बजे से दोपहर 1 बजे तक|पंजीकरण काउंटर 1, भूतल");
    }

    /** Adds an entry to the question/answer base. */
    public synchronized void add(String enquiryType, String language, String keywords, String answer) {
        base.add(new Entry(enquiryType, language, new HashSet<>(words(keywords)), answer));
    }

    /** Registers what was said in the recording with these bytes, for the speech recogniser. */
    public synchronized void registerSpeech(byte[] audio, String text) {
        spokenTexts.put(HisServer.sha256(audio), text);
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{M}\\p{N}]+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        return words;
    }

    /**
     * {sender, message, enquiry_type, app_name, language} -> [{recipient_id, text}]: the answer of
     * the entry of that enquiry type and language that shares the most words with the message.
     */
    private void nlu(HttpExchange ex) throws IOException {
        try {
            JSONObject q = new JSONObject(HisServer.body(ex));
            List<String> asked = words(q.optString("message"));
            String answer;
            synchronized (this) {
                queries.add(q);
                Entry best = null;
                int bestScore = 0;
                for (Entry e : base) {
                    if (!e.enquiryType().equalsIgnoreCase(q.optString("enquiry_type"))
                            || !e.language().equalsIgnoreCase(q.optString("language", "EN"))) {
                        continue;
                    }
                    int score = 0;
                    for (String w : asked) {
                        if (e.keywords().contains(w)) {
                            score++;
                        }
                    }
                    if (score > bestScore) {
                        best = e;
                        bestScore = score;
                    }
                }
                answer = best != null ? best.answer()
                        : "HI".equalsIgnoreCase(q.optString("language")) ? "क्षमा करें, इस प्रश्न का उत्तर नहीं मिला।"
                        : "Sorry, I could not find an answer to that. Please ask about " + q.optString("enquiry_type").replace('_', ' ');
            }
            HisServer.reply(ex, new JSONArray().put(new JSONObject()
                    .put("recipient_id", q.optString("sender")).put("text", answer)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** {text, app_name, language} -> {audio: Base64 WAV}: silence, 60 ms per character of the text. */
    private void tts(HttpExchange ex) throws IOException {
        try {
            JSONObject q = new JSONObject(HisServer.body(ex));
            synchronized (this) {
                spoken.add(q);
            }
            byte[] wav = silentWav(8000 * 60 / 1000 * Math.max(1, q.optString("text").length()));
            HisServer.reply(ex, new JSONObject().put("audio", Base64.getEncoder().encodeToString(wav)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** A mono 8 kHz 8-bit PCM WAV file of the given number of silent samples. */
    static byte[] silentWav(int samples) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + samples, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);
        le(out, 1, 2);          // PCM
        le(out, 1, 2);          // mono
        le(out, 8000, 4);       // sample rate
        le(out, 8000, 4);       // byte rate
        le(out, 1, 2);          // block align
        le(out, 8, 2);          // bits per sample
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, samples, 4);
        for (int i = 0; i < samples; i++) {
            out.write(0x80);    // 8-bit PCM silence
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xff);
        }
    }

    /**
     * {message: Base64 audio, app_name, language} -> {recognized_text}. The stand-in recognises no
     * speech: it answers the text registered for that audio, and an error for unknown audio.
     */
    private void asr(HttpExchange ex) throws IOException {
        try {
            JSONObject q = new JSONObject(HisServer.body(ex));
            String text;
            synchronized (this) {
                text = spokenTexts.get(HisServer.sha256(Base64.getDecoder().decode(q.optString("message"))));
            }
            HisServer.reply(ex, text != null ? new JSONObject().put("recognized_text", text)
                    : new JSONObject().put("error", "speech not recognised"));
        } catch (JSONException | IllegalArgumentException e) {
            throw new IOException(e);
        }
    }

    private void store(HttpExchange ex, List<JSONObject> into) throws IOException {
        try {
            JSONObject q = new JSONObject(HisServer.body(ex));
            int count;
            synchronized (this) {
                into.add(q);
                count = into.size();
            }
            HisServer.reply(ex, new JSONObject().put("msg", "Feedback stored").put("count", count));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}

/*
 * Volley hands the gateway's reply to onResponse, which casts the three stored objects to the pay
 * screen, its WebView and its dialog. The reply is split on "&" to find the encrypted part, which
 * is then decrypted and read as JSON. A token sends the WebView on to the checkout flow through a
 * new client that is given this handler, so the client can reach the same objects. Any exception
 * from casting, decrypting or parsing is caught and, like a missing token, ends in the error
 * dialog.
 */
package app.response2;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.android.volley.Response;
import com.lorrovia.atompaynetzsdk.PayActivity;

import org.json.JSONObject;

import app.dialog.AesCipher;
import app.dialog.DismissClickListener;
import app.dialog.PayWebViewClient;

/**
 * A holder of three values whose meaning depends on its user; kind 12 is the Atom AIPAY screen's
 * reply to the AUTH request: first is the screen's WebView, second its AlertDialog and third the
 * PayActivity. The reply ("...&encData=HEX") is decrypted with the response key and salt; its
 * atomTokenId is kept as the screen's initData and the gateway's checkout page is loaded, which
 * PayWebViewClient drives from there. A reply without a token shows the gateway's message and
 * starts no payment.
 */
public final class ResponseHandler implements Response.Listener {
    /** The gateway's checkout pages (outside service), beside its mobilesdk/param page. */
    public static final String UAT_PAGE = "https://pgtest.atomtech.in/mobilesdk/aipay-uat.html";
    public static final String PROD_PAGE = "https://payment.atomtech.in/mobilesdk/aipay-prod.html";

    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    /** The animation keyframe this handler drives, when it serves as one (PrescriptionDraft). */
    public Object keyframe;

    /**
     * The argument order differs from the field order: the first argument becomes third, the pay
     * screen.
     */
    public ResponseHandler(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onResponse(Object response) {
        PayActivity activity = (PayActivity) third;
        WebView webView = (WebView) first;
        AlertDialog alertDialog = (AlertDialog) second;
        // Fallback text, kept when the reply has no txnMessage or cannot be decrypted or parsed.
        String message = "Unable to start the payment. Please try again later.";
        try {
            String body = ((String) response).trim();
            String encData = body;
            // The last part starting with "encData=" wins, and with none the whole trimmed body is
            // decrypted. For example, "a=1&encData=AB12" yields "AB12".
            for (String part : body.split("&")) {
                if (part.startsWith("encData=")) {
                    encData = part.substring("encData=".length());
                }
            }
            // A failure here or in the JSON parse below jumps to the catch, so the fallback
            // message is shown.
            String decrypted = new AesCipher().decrypt(encData, activity.encResponse, activity.saltResponse);
            JSONObject reply = new JSONObject(decrypted);
            // optString returns the empty default when the key is missing, so a reply without a
            // token takes the error path.
            String token = reply.optString("atomTokenId", "");
            JSONObject details = reply.optJSONObject("responseDetails");
            // The gateway's message replaces the fallback even when a token is present, but it is
            // shown only if the payment does not start.
            if (details != null && details.has("txnMessage")) {
                message = details.optString("txnMessage");
            }
            if (!token.isEmpty()) {
                activity.initData = token;
                Intent result = new Intent();
                // The one-element arrays and the Intent are made fresh for each reply, so no
                // values carry over from an earlier attempt.
                webView.setWebViewClient(new PayWebViewClient(this, new String[]{""}, result, new int[]{0}));
                // isLive picks the production page; otherwise the test page is loaded.
                webView.loadUrl(activity.isLive ? PROD_PAGE : UAT_PAGE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after the catch as well as when the token is empty. Every failure closes the
        // progress dialog if it is still up, then shows the error.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        alertDialog.setTitle("Error");
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DismissClickListener());
        alertDialog.show();
    }
}

/*
 * Splits the payment start across two threads. doInBackground reads the activity's intent and key
 * and returns the Base64 ciphertext, or null. onPostExecute, back on the main thread, builds the
 * WebView and posts the form. The activity is the shared state: its intent supplies every form
 * field, and its responseBody must already hold the PEM key when the task runs. Each failure path
 * shows a message on the activity and stops.
 */
package app.handlers;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Opens the CCAvenue payment page once WebViewActivity holds the gateway's RSA key (responseBody).
 * In the background the amount and currency are encrypted with that key; then a WebView posts
 * access_code, order_id and the encrypted value to the gateway's transaction URL (the "trans_url"
 * extra, through the his.server setting). GatewayWebViewClient kind 0 watches the pages and
 * GatewayHtmlBridge ("HTMLOUT") reads the result page. Without a key or a transaction URL nothing
 * is posted and the screen says so.
 */
public final class WebViewTask extends AsyncTask<Void, Void, String> {
    public final WebViewActivity activity;

    public WebViewTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... voids) {
        String amount = activity.intent.getStringExtra("amount");
        String currency = activity.intent.getStringExtra("currency");
        // A missing or empty currency becomes INR, and a missing amount becomes empty, so the
        // plaintext reads e.g. "amount=100&currency=INR" or "amount=&currency=INR".
        if (currency == null || currency.isEmpty()) {
            currency = "INR";
        }
        String plain = "amount=" + (amount == null ? "" : amount) + "&currency=" + currency;
        try {
            // Removes the PEM header and footer lines and all whitespace, leaving only the Base64
            // body, whose decoded bytes X509EncodedKeySpec expects.
            String key = activity.responseBody.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            // With PKCS#1 v1.5 padding, the plaintext may be at most the key size minus 11 bytes,
            // e.g. 245 bytes for a 2048-bit key.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // NO_WRAP keeps the ciphertext on one line, so it URL-encodes into a single form
            // value.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onPostExecute(String encrypted) {
        String transUrl = activity.intent.getStringExtra("trans_url");
        // Checked before the URL, so a key problem is reported even when the URL is also missing.
        if (encrypted == null) {
            activity.showMessage("Unable to read the payment key. No payment was made.");
            return;
        }
        if (transUrl == null || transUrl.isEmpty()) {
            activity.showMessage("The payment page is not available. No payment was made.");
            return;
        }
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge and the client are attached before postUrl, so the very first page load is
        // already watched.
        webView.addJavascriptInterface(new GatewayHtmlBridge(this), "HTMLOUT");
        webView.setWebViewClient(new GatewayWebViewClient(0, this, webView));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(webView,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        try {
            // URLEncoder.encode throws NullPointerException when the access_code or order_id extra
            // is missing. The catch below turns that into the could-not-open message.
            String params = "access_code=" + URLEncoder.encode(activity.intent.getStringExtra("access_code"), "UTF-8")
                    + "&order_id=" + URLEncoder.encode(activity.intent.getStringExtra("order_id"), "UTF-8")
                    + "&merchant_param4=" + URLEncoder.encode(String.valueOf(activity.merchantParam), "UTF-8")
                    + "&enc_val=" + URLEncoder.encode(encrypted, "UTF-8");
            // postUrl sends the form as a UTF-8 POST body and loads the reply in the WebView added
            // above.
            webView.postUrl(com.facebook.imageutils.c_2.serverUrl(transUrl), params.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            activity.showMessage("The payment page could not be opened. No payment was made.");
        }
    }
}

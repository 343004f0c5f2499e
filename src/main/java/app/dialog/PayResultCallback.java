/*
 * Handles the string result of the script that PayWebViewClient runs on the payment result page,
 * then finishes the payment activity. A cancel marker skips decryption. Otherwise quotes are
 * stripped and the value is decrypted with the activity's encResponse as key and saltResponse as
 * salt. It then walks payInstrument, then responseDetails, to reach statusCode. Status and result
 * code go into single-element arrays shared with the client, and the decrypted JSON rides in the
 * client's intent to setResult.
 */
package app.dialog;

import android.webkit.ValueCallback;

import com.lorrovia.atompaynetzsdk.PayActivity;

import org.json.JSONObject;

public final class PayResultCallback implements ValueCallback {
    public final PayWebViewClient handler;

    public PayResultCallback(PayWebViewClient handler) {
        this.handler = handler;
    }

    @Override
    public void onReceiveValue(Object obj) {
        String value = (String) obj;
        if (value.contains("cancelTransaction")) {
            handler.statusCodes[0] = "";
        } else {
            AesCipher aesCipher = new AesCipher();
            try {
                // The script result arrives as a JSON-quoted string; quotes become spaces and trim
                // removes them at the ends.
                String trim = value.replace('\"', ' ').trim();

                PayActivity activity = (PayActivity) handler.host.third;
                String encResponse = activity.encResponse;
                String decrypt = aesCipher.decrypt(trim, encResponse, ((PayActivity) handler.host.third).saltResponse);
                JSONObject jSONObject = new JSONObject(decrypt);

                // payInstrument and responseDetails are themselves JSON text, so each is parsed
                // again before statusCode is read.
                String string = new JSONObject(jSONObject.getString("payInstrument")).getString("responseDetails");
                JSONObject jSONObject2 = new JSONObject(string);

                this.handler.statusCodes[0] = jSONObject2.getString("statusCode");
                this.handler.intent.putExtra("response", decrypt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The status maps to result code 1 or 2 on a match, otherwise to 0.
        if (this.handler.statusCodes[0].equals("") || this.handler.statusCodes[0].equals("")) {
            this.handler.resultCode[0] = 1;
        } else if (this.handler.statusCodes[0].equals("")) {
            this.handler.resultCode[0] = 2;
        } else {
            this.handler.resultCode[0] = 0;
        }
        ((PayActivity) this.handler.host.third).setResult(this.handler.resultCode[0], this.handler.intent);
        ((PayActivity) this.handler.host.third).finish();
    }
}

/*
 * Watches page loads in the payment gateway's web view and acts only when one of the two gateway
 * result pages starts loading. It takes the encrypted query value from that URL and decrypts it
 * with the AES key and IV of the gateway's PaymentRequest, the same pair buildUrl encrypted with.
 * The plain text is split into '&'-separated fields, and six of them are picked out by position.
 * It then replaces the page with a static one and sends the transaction details, together with
 * patient data held by the gateway, to the server. WalletRechargeCallback handles both the reply
 * and any error.
 */
package app.payment2;

import app.network.RetryPolicy;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.response.AppConstants;
import app.response.ResponseHandler;

import com.lanrano.aiimsgeneric.sabpaisa.SabpaisaGateway;


import app.network2.StringRequest;

import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PaymentPageClient extends WebViewClient {
    public final SabpaisaGateway gateway;

    public PaymentPageClient(SabpaisaGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        Vector v;
        String[] split;
        super.onPageStarted(webView, url, bitmap);
        // contains() still matches when parameters follow the page path. Every other URL is passed
        // to the superclass only.
        if (url.contains("https://hospital.example/HISServices/sabpaisagateway/MobileSucess.jsp") || url.contains("https://hospital.example/HISServices/sabpaisagateway/MobileError.jsp")) {
            SabpaisaGateway sabpaisaGateway = this.gateway;
            // A limit of 2 keeps everything after the first "query=" in one piece, and the value
            // ends at the next '&'. "%2B" is turned back into '+' because buildUrl escapes the '+'
            // signs produced by Base64. If the URL has no "query=", indexing split[1] throws.
            split = url.split("query=", 2);
            String encrypted = split[1].split("&")[0].replaceAll("%2B", "+");
            PaymentRequest paymentRequest = sabpaisaGateway.paymentRequest;
            String secretKey = paymentRequest.key;
            String initVector = paymentRequest.iv;
            // The gateway's answer, decrypted
            String url2 = "null&";
            Cipher cipher = null;
            SecretKeySpec secretKeySpec = null;
            IvParameterSpec ivSpec = null;
            try {
                ivSpec = new IvParameterSpec(initVector.getBytes("UTF-8"));
                secretKeySpec = new SecretKeySpec(secretKey.getBytes("UTF-8"), "AES");
                cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                // Mode 2 is Cipher.DECRYPT_MODE. Key and IV are the UTF-8 bytes of the request's
                // strings, so their lengths must suit AES. Any failure in decoding or decrypting
                // is logged and ends handling, leaving the page as it is.
                cipher.init(2, secretKeySpec, ivSpec);
                url2 = new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), "UTF-8");
            } catch (
                    Exception exception) {
                exception.printStackTrace();
                return;
            }
            // Split the response into its '&'-separated fields
            String str2 = "";
            v = new Vector();
            // Characters are collected up to each '&'. Empty fields, as between "&&", are dropped,
            // and a final field without a closing '&' is never added. Example: "a=1&&b=2&c=3"
            // yields only "a=1" and "b=2".
            for (int i = 0; i < url2.length(); i++) {
                if (url2.charAt(i) != '&') {
                    StringBuilder part = new StringBuilder();
                    part.append(str2);
                    part.append(url2.charAt(i));
                    str2 = part.toString();
                } else {
                    if (str2.length() != 0) {
                        v.add(str2);
                    }
                    str2 = "";
                }
            }
            // Fields are read by fixed position: 1, 2, 9, 17, 18 and 22. So the decrypted text
            // must produce at least 23 non-empty fields, or this throws. split("=", -1)[1] takes
            // the text after the first '=', and a value that itself holds '=' is cut short there.
            String sabClientTxnID = ((String) v.get(1)).split("=", -1)[1];
            split = ((String) v.get(2)).split("=", -1);
            String sabpaisaTxnID = split[1];
            String paymode = ((String) v.get(9)).split("=", -1)[1];
            String txndate = ((String) v.get(17)).split("=", -1)[1];
            String statusCode = ((String) v.get(18)).split("=", -1)[1];
            String amount = ((String) v.get(22)).split("=", -1)[1];
            WebView webView2;
            // Only a status of SUCCESS, in any case, picks the success page; any other value picks
            // the error page.
            if (statusCode.equalsIgnoreCase("SUCCESS")) {
                webView2 = this.gateway.webView;
                url = "https://hospital.example/HISServices/sabpaisagateway/MobileSucess.jsp";

            } else {
                webView2 = this.gateway.webView;
                url = "https://hospital.example/HISServices/sabpaisagateway/MobileError.jsp";
            }
            webView2.loadDataWithBaseURL(url, "<html><body><h1>null</h1></body></html>", "text/html", "UTF-8", null);
            SabpaisaGateway sabpaisaGateway2 = this.gateway;
            String str4 = String.valueOf(AppConstants.HOSCODE);
            String str5 = sabpaisaGateway2.txnId;
            Integer appCode = AppConstants.appCode;

            String patwalletaccno = sabpaisaGateway2.patWalletAccNo;
            // Only the first and last names are URI-encoded. Every other value is appended as it
            // is.
            String str7 = Uri.encode(sabpaisaGateway2.firstName);
            String str8 = Uri.encode(sabpaisaGateway2.lastName);
            String str9 = sabpaisaGateway2.mobileNo;
            String crno = sabpaisaGateway2.helper.getCrNo();
            String str11 = sabpaisaGateway2.episodeCode;
            String str12 = sabpaisaGateway2.patCatCode;
            StringBuilder sb = new StringBuilder();

            // The server URL starts with AppConstants.appCodeLabel, followed directly by the
            // gateway's own txnId, and then the named parameters.
            sb.append(AppConstants.appCodeLabel);
            sb.append(str5);
            sb.append("&sabpaisatxnid=");
            sb.append(sabpaisaTxnID);
            sb.append("&hospcode=");
            sb.append(str4);
            sb.append("&patwalletaccno=");
            sb.append(patwalletaccno);
            sb.append("&fname=");
            sb.append(str7);
            sb.append("&lname=");
            sb.append(str8);
            sb.append("&mobileno=");
            sb.append(str9);
            sb.append("&repsonsestatus=");
            sb.append(statusCode);
            sb.append("&amount=");
            sb.append(amount);
            sb.append("&txndate=");
            sb.append(txndate);
            sb.append("&crno=");
            sb.append(crno);
            sb.append("&episodecode=");
            sb.append(str11);
            sb.append("&patcatcode=");
            sb.append(str12);
            sb.append("&paymode=");
            sb.append(paymode);
            sb.append("&clienttxnid=");
            sb.append(sabClientTxnID);

            String str13 = sb.toString();
            WalletRechargeCallback walletRechargeCallback = new WalletRechargeCallback(this.gateway);
            // The same callback class is passed as both the success listener and the error
            // listener. The built request is then handed to the gateway's ResponseHandler, which
            // is the only step that sends it.
            StringRequest stringRequest = new StringRequest(0, str13, walletRechargeCallback, new WalletRechargeCallback(this.gateway));
            stringRequest.setRetryPolicy(new RetryPolicy(500000));
            ResponseHandler.getInstance(this.gateway).setConfig(stringRequest);
        }
    }
}

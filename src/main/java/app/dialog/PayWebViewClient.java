/*
 * Drives the payment WebView through its pages. When a gateway page finishes loading, it injects
 * an init call with the activity's payment data; when the result page loads, it runs a script and
 * hands the output to PayResultCallback. The host fields are used as WebView (first), AlertDialog
 * (second) and PayActivity (third). statusCodes, resultCode and intent are shared with that
 * callback, which fills them and finishes the activity. Load errors and failed app launches reuse
 * the host dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lorrovia.atompaynetzsdk.PayActivity;

import app.response2.ResponseHandler;

public final class PayWebViewClient extends WebViewClient {
    public final ResponseHandler host;
    /**
     * One-element arrays let the callback write results that the creator of this client can also
     * see.
     */
    public final String[] statusCodes;
    public final Intent intent;
    public final int[] resultCode;

    public PayWebViewClient(ResponseHandler host, String[] statusCodes, Intent intent, int[] resultCode) {
        this.host = host;
        this.statusCodes = statusCodes;
        this.intent = intent;
        this.resultCode = resultCode;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The progress dialog is dismissed after every page load, whichever URL finished.
        if (((PayActivity) host.third).progressDialog.isShowing()) {
            ((PayActivity) host.third).progressDialog.dismiss();
        }
        if (url.contains("aipay-uat.html") || url.contains("aipay-prod.html")) {
            String localUrl;
            // The live flag picks production or test parameter endpoint, stored on the activity
            // before being read back for the script.
            if (((PayActivity) host.third).isLive) {
                localUrl = "https://payment.atomtech.in/mobilesdk/param";
            } else {
                localUrl = "https://pgtest.atomtech.in/mobilesdk/param";
            }
            ((PayActivity) host.third).paramUrl = localUrl;
            String encData = ((PayActivity) host.third).initData;
            String merchId = ((PayActivity) host.third).merchantId;
            String custEmail = ((PayActivity) host.third).customerEmail;
            String custMob = ((PayActivity) host.third).customerMobile;
            String url1 = ((PayActivity) host.third).paramUrl;
            // Calls the page's init function with encrypted data, merchant id, email, mobile and
            // parameter URL, in that order.
            String urlString = "javascript:init('" + encData + "', '" + merchId + "', '" + custEmail + "', '" + custMob + "', '" + url1 + "');";
            view.loadUrl(urlString);
        }
        // Checked separately from the gateway check, so a URL matching both runs both steps.
        if (url.contains("mobilesdk/param")) {
            // reads the encrypted result out of the first h5 element of the response page
            String localScript = "(function() { let htmlH5 = document.getElementsByTagName('h5')[0].innerHTML; let encDataSplit = htmlH5.split('|'); let encData = encDataSplit[1]; let encData_split = encData.split('='); return encData_split[1] })();";
            ((WebView) host.first).evaluateJavascript(localScript, new PayResultCallback(this));
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Shows the description as a toast, then reuses the host dialog to show it with an Error
        // title.
        Toast.makeText((PayActivity) host.third, "" + description, Toast.LENGTH_SHORT).show();
        ((AlertDialog) host.second).setTitle("Error");
        ((AlertDialog) host.second).setMessage(description);
        ((AlertDialog) host.second).setButton("", new DismissClickListener());
        ((AlertDialog) host.second).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("")) {
            try {
                // The URL goes to an external app via ACTION_VIEW; if none can open it,
                // startActivity throws and the error dialog is shown instead.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                ((PayActivity) host.third).startActivity(intent);
                return true;
            } catch (Exception e) {
                ((AlertDialog) host.second).setTitle("Error");
                ((AlertDialog) host.second).setMessage("Check if you have UPI apps installed or not !");
                ((AlertDialog) host.second).setButton("", new DismissClickListener());
                ((AlertDialog) host.second).show();
                return true;
            }
        } else {
            // Other URLs are loaded into the same WebView, and returning true stops the default
            // handling from loading them a second time.
            view.loadUrl(url);
            return true;
        }
    }
}

/*
 * Reacts to page events of the payment web views, choosing its behaviour by the type it was built
 * with; any type without a branch gets the plain WebViewClient behaviour. Type 0 shows a progress
 * indicator while pages load, hides it when they finish, and on the ccav response page injects
 * script that hands the page markup to the JS bridge registered as HTMLOUT. That same type also
 * asks the user before going on after an SSL error. Type 1 matches finished urls against fixed
 * success and error pages, reads the result from the query string, and either saves it, returns it
 * as the activity result, or passes the activity to completePayment. Type 2 turns every url load
 * into an event on the web view.
 */
package app.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.AppUtils;

import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgeneric.sbigateway.GatewayWebViewActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import app.response.AppConstants;

import webview.EventEmitter;
import events.UrlEvent;

// Web client for the payment web views. The type picks the behaviour:
// 0 drives the ccav page, 1 follows the sbi gateway status urls and hands
// the result back to the activity, 2 forwards url loads as events.

public final class GatewayWebViewClient extends WebViewClient {

    /**
     * Chosen once at construction; every callback switches on it.
     */
    public final int type;
    /**
     * Cast differently per type: type 0 reads the activity from it as a WebViewTask, type 1 uses
     * it as the GatewayWebViewActivity that receives the result.
     */
    public final Object host;
    /**
     * For types 0 and 2 this is the WebView to act on; for type 1 it is a String that is logged
     * and passed on as the formattedDate.
     */
    public final Object payload;

    public GatewayWebViewClient(int value, Object host, Object requestModal) {
        this.type = value;
        this.host = host;
        this.payload = requestModal;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (this.type){
            default: {
                super.onPageFinished(view, url);
                return;
            }
            case 0: {
                // The script is loaded into the payload web view, not the one passed to the
                // callback.
                WebView webView = (WebView) this.payload;
                super.onPageFinished(webView, url);
                // Ends the progress shown by onPageStarted for the same type.
                AppUtils.hideProgress();
                if(url.indexOf("/ccavResponseHandler.jsp") != -1){
                    // Char 39 is a single quote, which opens the JavaScript string. For a page
                    // whose html innerHTML is "<body>x</body>", the script runs
                    // processHTML('<head><body>x</body></head>').
                    webView.loadUrl("javascript:window.HTMLOUT.processHTML(" + ((char) 39) + "<head>"
                            + "'+document.getElementsByTagName('html')[0].innerHTML+'</head>" + "'" + ");");}
                return;

            }
            case 1: {
            Integer appCode = AppConstants.appCode;
            String expectedSuccessUrl =  "https://payments.example/HISServices/sbigateway/MobileSucess.jsp";
            String expectedErrorUrl =  "https://payments.example/HISServices/sbigateway/MobileError.jsp";
            // Handle success status
            if (url.contains(expectedSuccessUrl)) {
                try {
                    Bundle params = new Bundle();
                    params.putString("paymentStatus", "success");

                    // A host of another class throws here, and the catch below only prints the
                    // exception.
                    GatewayWebViewActivity ho = (GatewayWebViewActivity) this.host;

                    // A null moduleName throws inside the try, so nothing is saved and the
                    // activity stays open.
                    if (ho.moduleName.equalsIgnoreCase("eBilling")) {
                        Uri callbackUrl = Uri.parse(url);
                        // getQueryParameter returns null for any parameter that is absent, and
                        // those nulls are passed on unchanged.
                        String orderId = callbackUrl.getQueryParameter("orderId");
                        String sbiRef = callbackUrl.getQueryParameter("SBIReferenceId");
                        String statusParam = callbackUrl.getQueryParameter("status");
                        String amountStr = callbackUrl.getQueryParameter("amount");
                        String payModeStr = callbackUrl.getQueryParameter("payMode");
                        String bankNameStr = callbackUrl.getQueryParameter("bankCode");
                        String bankRefNoStr = callbackUrl.getQueryParameter("bankReferenceNo");
                        String errorStr = callbackUrl.getQueryParameter("reason");

                        System.out.println("orderId: "+orderId);
                        System.out.println("SBIReferenceId: "+sbiRef);
                        System.out.println("status: "+statusParam);
                        System.out.println("amount: "+amountStr);
                        System.out.println("payMode: "+payModeStr);
                        System.out.println("bankCode: "+bankNameStr);
                        System.out.println("bankReferenceNo: "+ bankRefNoStr);
                        System.out.println("reason: "+errorStr);
                        System.out.println("transactionId: "+ho.transactionId);
                        System.out.println("formattedDate: "+(String) this.payload);

                        // orderId goes in as both the first and the seventh argument, and the
                        // payload string goes in as the fifth.
                        ho.saveBillingPayment(orderId, sbiRef, statusParam, amountStr, (String) this.payload, payModeStr, orderId, bankRefNoStr, ho.session.getUserId());
                    } else if (ho.moduleName.equalsIgnoreCase("sysaVan")) {
                        Uri callbackUrl = Uri.parse(url);
                        String orderId = callbackUrl.getQueryParameter("orderId");
                        String sbiRef = callbackUrl.getQueryParameter("SBIReferenceId");
                        String statusParam = callbackUrl.getQueryParameter("status");
                        String amountStr = callbackUrl.getQueryParameter("amount");
                        String payModeStr = callbackUrl.getQueryParameter("payMode");
                        String bankNameStr = callbackUrl.getQueryParameter("bankCode");
                        String bankRefNoStr = callbackUrl.getQueryParameter("bankReferenceNo");
                        String errorStr = callbackUrl.getQueryParameter("reason");

                        System.out.println("orderId: "+orderId);
                        System.out.println("SBIReferenceId: "+sbiRef);
                        System.out.println("status: "+statusParam);
                        System.out.println("amount: "+amountStr);
                        System.out.println("payMode: "+payModeStr);
                        System.out.println("bankCode: "+bankNameStr);
                        System.out.println("bankReferenceNo: "+ bankRefNoStr);
                        System.out.println("reason: "+errorStr);
                        System.out.println("transactionId: "+ho.transactionId);
                        System.out.println("formattedDate: "+(String) this.payload);

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("orderId", orderId);
                        resultIntent.putExtra("SBIReferenceId", sbiRef);
                        resultIntent.putExtra("status", statusParam);
                        resultIntent.putExtra("amount", amountStr);
                        resultIntent.putExtra("payMode", payModeStr);
                        resultIntent.putExtra("bankCode", bankNameStr);
                        resultIntent.putExtra("bankReferenceNo", bankRefNoStr);
                        resultIntent.putExtra("reason", errorStr);
                        resultIntent.putExtra("transactionId", ho.transactionId);
                        resultIntent.putExtra("formattedDate", (String) this.payload);

                        // The result is RESULT_OK whatever the status parameter says, so the
                        // caller has to read the status extra to tell the outcome.
                        ho.setResult(Activity.RESULT_OK, resultIntent);
                        ho.finish();
                    } else {
                        // Every module other than eBilling and sysaVan is finished by the static
                        // completePayment.
                        GatewayWebViewActivity.completePayment(ho);
                    }
                } catch (Exception e) {
                    // After any failure in this branch, the web view stays on the success page and
                    // no result is set.
                    e.printStackTrace();
                }
            }
            // Handle error status
            else if (url.contains(expectedErrorUrl)) {
                try {
                    // The reason is the text after the last '=', taken raw and not URL-decoded.
                    // For "MobileError.jsp?orderId=5&reason=Declined" it is "Declined", and it is
                    // the value of whichever parameter comes last. With no '=' at all, lastIndexOf
                    // gives -1, so the whole url is taken.
                    int lastIndex = url.lastIndexOf("=");
                    String error = url.substring(lastIndex + 1);

                    Bundle errorParams = new Bundle();
                    errorParams.putString("paymentStatus", "failure");
                    errorParams.putString("reason", error);

                    GatewayWebViewActivity ho = (GatewayWebViewActivity) this.host;

                    if (ho.moduleName.equalsIgnoreCase("eBilling")) {
                        Uri callbackUrl = Uri.parse(url);
                        String orderId = callbackUrl.getQueryParameter("orderId");
                        String sbiRef = callbackUrl.getQueryParameter("SBIReferenceId");
                        String statusParam = callbackUrl.getQueryParameter("status");
                        String amountStr = callbackUrl.getQueryParameter("amount");
                        String payModeStr = callbackUrl.getQueryParameter("payMode");
                        String bankNameStr = callbackUrl.getQueryParameter("bankCode");
                        String bankRefNoStr = callbackUrl.getQueryParameter("bankReferenceNo");

                        System.out.println("orderId: "+orderId);
                        System.out.println("SBIReferenceId: "+sbiRef);
                        System.out.println("status: "+statusParam);
                        System.out.println("amount: "+amountStr);
                        System.out.println("payMode: "+payModeStr);
                        System.out.println("bankCode: "+bankNameStr);
                        System.out.println("bankReferenceNo: "+ bankRefNoStr);
                        System.out.println("reason: "+error);
                        System.out.println("transactionId: "+ho.transactionId);
                        System.out.println("formattedDate: "+(String) this.payload);

                        // The reason string is not passed here; only the query values and the
                        // payload are saved.
                        ho.saveBillingPayment(orderId, sbiRef, statusParam, amountStr, (String) this.payload, payModeStr, orderId, bankRefNoStr, ho.session.getUserId());
                    }
                    else if (ho.moduleName.equalsIgnoreCase("sysaVan")) {
                        Uri callbackUrl = Uri.parse(url);
                        String orderId = callbackUrl.getQueryParameter("orderId");
                        String sbiRef = callbackUrl.getQueryParameter("SBIReferenceId");
                        String statusParam = callbackUrl.getQueryParameter("status");
                        String amountStr = callbackUrl.getQueryParameter("amount");
                        String payModeStr = callbackUrl.getQueryParameter("payMode");
                        String bankNameStr = callbackUrl.getQueryParameter("bankCode");
                        String bankRefNoStr = callbackUrl.getQueryParameter("bankReferenceNo");

                        System.out.println("orderId: "+orderId);
                        System.out.println("SBIReferenceId: "+sbiRef);
                        System.out.println("status: "+statusParam);
                        System.out.println("amount: "+amountStr);
                        System.out.println("payMode: "+payModeStr);
                        System.out.println("bankCode: "+bankNameStr);
                        System.out.println("bankReferenceNo: "+ bankRefNoStr);
                        System.out.println("reason: "+error);
                        System.out.println("transactionId: "+ho.transactionId);
                        System.out.println("formattedDate: "+(String) this.payload);

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("orderId", orderId);
                        resultIntent.putExtra("SBIReferenceId", sbiRef);
                        resultIntent.putExtra("status", statusParam);
                        resultIntent.putExtra("amount", amountStr);
                        resultIntent.putExtra("payMode", payModeStr);
                        resultIntent.putExtra("bankCode", bankNameStr);
                        resultIntent.putExtra("bankReferenceNo", bankRefNoStr);
                        // Unlike the other extras, this reason is the raw substring from above
                        // rather than a decoded query value.
                        resultIntent.putExtra("reason", error);
                        resultIntent.putExtra("transactionId", ho.transactionId);
                        resultIntent.putExtra("formattedDate", (String) this.payload);

                        // A failure page is also returned as RESULT_OK, and the status and reason
                        // extras carry the difference.
                        ho.setResult(Activity.RESULT_OK, resultIntent);
                        ho.finish();
                    } else {
                        GatewayWebViewActivity.completePayment(ho);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Type 1 urls that match neither page are ignored.
            return;
        }
    }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (this.type){
            default:
                super.onPageStarted(view, url, favicon);
                return;
            case 0:
                super.onPageStarted(view, url, favicon);
                // For type 0 the host must be a WebViewTask whose activity is a WebViewActivity,
                // or this cast throws on the first page load.
                AppUtils.showProgress((WebViewActivity) ((WebViewTask) this.host).activity);

                return;
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (this.type){
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
            // Type 1 behaves the same as the default here.
            case 1:
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (this.type){
            default:
                super.onReceivedSslError(view, handler, error);
                return;
            case 0:
                // Show a dialog to confirm that the user wants to continue
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder((WebViewActivity) ((WebViewTask) this.host).activity);
                dialogBuilder.setMessage("Confirm to proceed.");
                dialogBuilder.setPositiveButton("continue", new SslDialogClickListener(this, handler, 0));
                dialogBuilder.setNegativeButton("cancel", new SslDialogClickListener(this, handler, 1));
                AlertDialog dialog = dialogBuilder.create();
                dialog.show();
                // The super call is skipped for type 0, so the default handling of the SSL error
                // does not run, and the outcome depends on the dialog listeners.
                return;
    }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (this.type){
            default:
                return super.shouldOverrideUrlLoading(webView, url);
            // Returning true means the web view does not load the url itself; the url is only
            // reported as an event.
            case 2:
                WritableMap event = Arguments.createMap();
                event.putString("targetUrl", url);
                WebView view = (WebView) this.payload;
                ((EventEmitter) view).dispatchEvent(view, new UrlEvent(view.getId(), event));
                return true;
        }
    }
}

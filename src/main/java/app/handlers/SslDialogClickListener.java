/*
 * Handles a click on an SSL error dialog. The SSL request is cancelled in every case, and the
 * button pressed is ignored, so the outcome is fixed by errorAction when the listener is built.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.SslErrorHandler;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;

public final class SslDialogClickListener implements DialogInterface.OnClickListener {
    public final int errorAction;
    public final GatewayWebViewClient parent;
    public final SslErrorHandler sslHandler;

    public SslDialogClickListener(GatewayWebViewClient gatewayWebViewClient2, SslErrorHandler sslErrorHandler, int errorAction) {
        this.errorAction = errorAction;
        parent = gatewayWebViewClient2;
        sslHandler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.errorAction;
        SslErrorHandler sslHandler1 = this.sslHandler;
        if (action != 0) {
            // abort the page and return to the login screen
            sslHandler1.cancel();
            // The casts require parent.host to be a WebViewTask whose activity is a
            // WebViewActivity. The login screen is started before that activity finishes, so the
            // user leaves the gateway page.
            Intent intent = new Intent((WebViewActivity) ((WebViewTask) parent.host).activity, LoginMainScreenActivity.class);
            WebViewTask task = (WebViewTask) parent.host;
            ((WebViewActivity) task.activity).startActivity(intent);
            ((WebViewActivity) task.activity).finish();
        } else {
            sslHandler1.cancel();
        }
    }
}

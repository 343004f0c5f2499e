/*
 * Dialog button listener that settles a pending WebView SSL error, either letting the page load
 * continue or stopping it, depending on the mode fixed at construction.
 */
package app.ssl;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import app.response.AppConstants;

public final class SslErrorClickListener implements DialogInterface.OnClickListener {
    // 0 proceeds past the SSL error, any other value cancels the load
    public final int switching_field;
    public final SslErrorHandler sslHandler;

    public SslErrorClickListener(SslErrorHandler sslHandler, int i) {
        this.switching_field = i;
        this.sslHandler = sslHandler;
    }

    /**
     * The dialog's button index is ignored, so one instance acts the same on any button; a dialog
     * needs a separate instance per choice.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (switching_field) {
            case 0:
                int stateOnProceed = AppConstants.state;
                this.sslHandler.proceed();
                return;
            default:
                SslErrorHandler sslErrorHandler = this.sslHandler;
                int stateOnCancel = AppConstants.state;
                sslErrorHandler.cancel();
                return;
        }
    }
}

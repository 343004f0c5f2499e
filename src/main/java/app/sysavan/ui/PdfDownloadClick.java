/*
 * Starts a PDF download for one request row when its button is clicked. It shows the list's
 * progress card, builds a URL from the session's CR number and the row's payment reference, and
 * queues a request whose reply and errors go to handlers bound to the list activity.
 */
package app.sysavan.ui;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import android.view.View;

import app.handlers.SessionHandler;
import app.profile.listeners.PrefsUtil;
import app.response.AppConstants;
import app.response.ResponseHandler;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;

public final class PdfDownloadClick implements View.OnClickListener {
    public final RequestContext requestContext;
    public final SysaVanRequestItem requestItem;

    public PdfDownloadClick(RequestContext requestContext, SysaVanRequestItem item) {
        this.requestContext = requestContext;
        this.requestItem = item;
    }

    @Override
    public void onClick(View view) {
        // The RequestContext handed over by the adapter must actually be a sysaVanRequestList, or
        // this cast throws.
        sysaVanRequestList list = (sysaVanRequestList) this.requestContext;
        list.getClass();
        Integer appCode = AppConstants.appCode;
        String cr = list.session.getCrNo();
        String paymentRef = this.requestItem.paymentRef;
        list.progressCard.setVisibility(0);
        System.out.println("DownloadPDF: " + cr + "&hospcode=" + AppConstants.HOSCODE + "&payment_ref_no=" + paymentRef);
        // The URL is the configured base, then the CR number, then the configured hospcode and
        // payment_ref_no parameters. The printed line above shows the same URL without the base.
        Request request = new StringRequest(0, PrefsUtil.concat(new StringBuilder(), AppConstants.sysaVanPdfUrl, cr, "&hospcode=" + AppConstants.HOSCODE + "&payment_ref_no=", paymentRef), new app.data.ResponseHandler(list, cr, 13), new SessionHandler(list, 2));
        request.setRetryPolicy(new RetryPolicy(500000));
        // The request joins the shared queue for this activity. The progress card stays visible,
        // because nothing in this method hides it again.
        ResponseHandler.getInstance(list).addToRequestQueue(request);
    }
}

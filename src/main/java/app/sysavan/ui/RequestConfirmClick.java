/*
 * Confirms an e-visit request when its row button is clicked. Without location permission it asks
 * for it. With permission it copies the row's details into the list activity's pending fields,
 * shows the progress card and starts the location helper.
 */
package app.sysavan.ui;

import android.app.AlertDialog;
import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.emoji2.text.u_2;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;

public final class RequestConfirmClick implements View.OnClickListener {
    public final RequestContext requestContext;
    public final SysaVanRequestItem requestItem;

    public RequestConfirmClick(RequestContext requestContext, SysaVanRequestItem item) {
        this.requestContext = requestContext;
        this.requestItem = item;
    }

    @Override
    public void onClick(View view) {
        sysaVanRequestList list = (sysaVanRequestList) this.requestContext;
        list.getClass();
        // checkSelfPermission returns 0 when granted, so the dialog appears only when neither fine
        // nor coarse location is granted. Either one is enough to continue.
        if (ContextCompat.checkSelfPermission(list, "android.permission.ACCESS_FINE_LOCATION") != 0
                && ContextCompat.checkSelfPermission(list, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(list);
            builder.setTitle("Location permission");
            builder.setMessage("Please grant Location permission for use this functionality");
            builder.setPositiveButton("Grant Permission", new DialogActionClickListener(list, 0));
            builder.setNegativeButton("Denied", new DialogActionClickListener(list, 1));
            builder.show();
        } else {
            // Each tap overwrites the pending values left by the previous row. Note that
            // pendingCrNo receives the row's visitNo.
            SysaVanRequestItem item = this.requestItem;
            list.pendingHospCode = item.hospCode;
            list.pendingMobileNo = item.mobileNo;
            list.pendingName = item.name;
            list.pendingVisitReason = item.visitReason;
            list.pendingTariffId = item.tariffId;
            list.pendingAmount = item.amount;
            list.pendingPaymentRef = item.paymentRef;
            list.pendingCrNo = item.visitNo;
            list.progressCard.setVisibility(0);
            u_2 helper = list.locationHelper;
            // The helper is created on the first tap and kept on the activity. On later taps a()
            // runs again only while the helper's a flag is false.
            if (helper == null) {
                list.locationHelper = new u_2(list, list);
                list.locationHelper.a();
            } else if (!helper.a) {
                helper.a();
            }
        }
    }
}

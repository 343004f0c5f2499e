/*
 * Shows a dialog with the client name, the amount to pay and yes/no buttons. While it is shown, a
 * background thread runs a ProgressRunnable created with 16, the activity and this fragment.
 * onCreateView starts that thread and keeps it in loadingThread so onDestroy can interrupt it. The
 * amount is built from activeMapping's fee list: the matching slab's total, or the plain request
 * amount if none matches. The donation is added and the sum is formatted to two decimals. Both
 * buttons use RedirectClickListener.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.http.KotlinChecks;
import app.payment.PaymentUtils;

import com.lanrano.aiimsgorakhpur.R;
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping;
import com.sabpaisa.gateway.android.sdk.models.FeeList;
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import tasks.ProgressRunnable;

public final class NetbankingRedirectFragment extends DialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public final ActiveMapping activeMapping;
    public TextView amountView;
    public Button noButton;
    public final PaymentDetailsModel paymentDetails;
    public ProgressBar progressBar;
    public int progressValue;
    public Button yesButton;
    public TextView titleView;
    /**
     * Held so onDestroy can interrupt the thread started in onCreateView.
     */
    public Thread loadingThread;

    public NetbankingRedirectFragment(PaymentDetailsModel paymentDetails,
                                      ActiveMapping activeMapping) {
        this.paymentDetails = paymentDetails;
        this.activeMapping = activeMapping;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinChecks.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.sabpaisa_netbanking_redirect_layout, viewGroup, false);
        KotlinChecks.checkNotNullExpressionValue(view, "view");
        this.yesButton = (Button) view.findViewById(R.id.yes_button);
        this.noButton = (Button) view.findViewById(R.id.no_button);
        ProgressBar progressBar1 = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar2);
        this.titleView = (TextView) view.findViewById(R.id.title_text);
        this.amountView = (TextView) view.findViewById(R.id.pay_amount);
        View view2 = this.yesButton;
        if (view2 != null) {
            view2.setOnClickListener(new RedirectClickListener(this, 0));
        }
        view2 = this.noButton;
        if (view2 != null) {
            view2.setOnClickListener(new RedirectClickListener(this, 1));
        }
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            // The tint is applied to progress_bar2 only, through a single-colour ColorStateList
            // from sabpaisa_progress_color.
            progressBar2.setProgressTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.sabpaisa_progress_color
                            )));
        }
        FragmentActivity activity = getActivity();
        // The thread starts as soon as the views are found, before the title and amount are
        // filled; it gets the activity from getActivity, which may be null if the fragment is not
        // attached.
        Thread thread = new Thread(new ProgressRunnable(
                16, activity, this));
        this.loadingThread = thread;
        thread.start();
        TextView textView = this.titleView;
        if (textView != null) {
            PaymentDetailsModel paymentDetails = this.paymentDetails;
            // Null paymentDetails leaves the title empty, since setText(null) shows nothing.
            textView.setText(paymentDetails != null ? paymentDetails.getClientName() : null);
        }
        TextView amountView = this.amountView;
        if (amountView != null) {
            // d stays null when activeMapping is null; the formatter then prints the text "null"
            // for the amount.
            Number d = null;
            Object[] objArr = new Object[1];
            PaymentDetailsModel paymentDetailsModel = this.paymentDetails;
            ActiveMapping activeMapping = this.activeMapping;
            if (activeMapping != null) {
                ArrayList feeList = activeMapping.getFeeList();
                KotlinChecks.checkNotNull(feeList);
                FeeList feeList2 = null;
                // The last fee slab whose floor and ceiling enclose the requested amount wins
                for (Object obj : (Iterable<? extends Object>) feeList) {
                    FeeList fee = (FeeList) obj;
                    Double requestAmount = paymentDetailsModel != null ? paymentDetailsModel.getRequestAmount() : null;
                    KotlinChecks.checkNotNull(requestAmount);
                    double slabFloor = fee.getSlabFloor();
                    if (requestAmount.doubleValue() >= slabFloor) {
                        Double requestAmount2 = paymentDetailsModel.getRequestAmount();
                        KotlinChecks.checkNotNull(requestAmount2);
                        double slabCeiling = fee.getSlabCeiling();
                        // Both bounds are inclusive. With slabs 0–1000 and 1000–5000, an amount of
                        // 1000 matches both, and the later slab, 1000–5000, is kept.
                        if (requestAmount2.doubleValue() <= slabCeiling) {
                            feeList2 = fee;
                        }
                    }
                }
                // When no slab encloses the amount, feeList2 stays null and no fee is added: the
                // request amount is shown as it is, as the UPI request sends it.
                BigDecimal selectedFee = feeList2 != null
                        ? PaymentUtils.computeTotalAmount(feeList2, paymentDetailsModel, activeMapping)
                        : new BigDecimal(String.valueOf(paymentDetailsModel.getRequestAmount()));
                KotlinChecks.checkNotNull(selectedFee);
                Float donationValue = paymentDetailsModel != null ? paymentDetailsModel.getDonationAmount() : null;
                KotlinChecks.checkNotNull(donationValue);
                float donationAmount = donationValue;
                // Going through String.valueOf gives BigDecimal the float's short decimal text:
                // 10.1f becomes "10.1", whereas the float's exact binary value would add many
                // extra digits.
                String donation = String.valueOf(donationAmount);
                // Example: a total of 1020 plus a donation of 10.0 gives 1030.0, shown as
                // "1030.00".
                selectedFee = selectedFee.add(new BigDecimal(donation));

                KotlinChecks.checkNotNullExpressionValue(selectedFee, "selectedFee?.let { Sabpa\u2026nAmount!!.toBigDecimal())");
                d = selectedFee;
            }
            objArr[0] = d;
            // For a BigDecimal, %.02f rounds half up to two places, e.g. 1030.005 becomes
            // "1030.01". The default locale is used, so the decimal separator follows the device
            // settings.
            String formatted = String.format("%.02f", Arrays.copyOf(objArr, objArr.length));
            KotlinChecks.checkNotNullExpressionValue(formatted, "format(format, *args)");
            amountView.setText(formatted);
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Thread thread = this.loadingThread;
        if (thread != null) {
            // Interrupting is the only stop signal sent here; the thread ends only if
            // ProgressRunnable reacts to it.
            thread.interrupt();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape and corners show
                // instead of the default dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                 window2.setLayout(-1, -2);
            }
        }
    }
}

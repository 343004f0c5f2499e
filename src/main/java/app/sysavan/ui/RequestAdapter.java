/*
 * Supplies rows for three different lists from one class: e-visit request rows, selectable message
 * labels, or donation toggles, depending on which constructor ran. viewType is fixed at
 * construction and every overridden method switches on it, so items, extra and listener mean
 * different things in each mode. b() returns the list size, i() fills a holder and attaches click
 * listeners, and j() inflates the mode's layout and looks up its views once per holder.
 */
package app.sysavan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.ActionClickListener;
import app.chat.LabelViewHolder;
import app.chat.OptionSelectionListener;
import app.chat.SelectionClickListener;
import app.chat.SelectionOption;
import app.checkout.ui.CheckoutClickHandler;
import app.http.KotlinChecks;
import app.paymode.DonationViewHolder;
import androidx.core.content.ContextCompat;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;
import com.lanrano.aiimsgorakhpur.R;
import com.sabpaisa.gateway.android.sdk.models.DonationData;
import v1.x0_2;
import v1.x1_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class RequestAdapter extends x0_2 {
    // 0: e-visit requests, 1: selection messages, otherwise: donations
    public final int viewType;
    /**
     * Holds SysaVanRequestItem, SelectionOption or DonationData objects depending on the mode.
     * Bind positions index straight into it.
     */
    public final ArrayList items;
    /**
     * In selection mode this is the OptionSelectionListener, and in donation mode the list of
     * selected donation IDs that binding checks membership against.
     */
    public final Object extra;
    /**
     * Request mode keeps the owning activity here for row clicks. Selection mode keeps a list of
     * every inflated row view, and donation mode keeps the CheckoutClickHandler.
     */
    public final Object listener;
    /**
     * Static, so only the request-mode constructor sets it and every instance shares the last
     * value. Request rows use it to resolve status colours.
     */
    public static Context context;

    /**
     * E-visit requests: items holds SysaVanRequestItem, and listener is the owner, which the row
     * click listeners use as RequestContext.
     */
    public RequestAdapter(sysaVanRequestList requestActivity, ArrayList requestList, sysaVanRequestList owner) {
        this.viewType = 0;
        context = requestActivity;
        this.items = requestList;
        this.extra = com.facebook.imageutils.c_2.A(requestActivity);
        this.listener = owner;
    }

    /**
     * Selection mode starts listener as an empty list that j fills with each row view it inflates,
     * in creation order rather than position order.
     */
    public RequestAdapter(ArrayList options, OptionSelectionListener selectionListener) {
        this.viewType = 1;
        this.listener = new ArrayList<>();
        this.items = options;
        this.extra = selectionListener;
    }

    @Override
    public final int b() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void i(x1_2 holder, int position) {
        switch (this.viewType) {
            case 0:
                RequestViewHolder requestViewHolder = (RequestViewHolder) holder;
                SysaVanRequestItem requestItem = (SysaVanRequestItem) this.items.get(position);
                RequestContext requestContext = (RequestContext) this.listener;
                // Formatting with pattern dd-MMM-yyyy and Locale.US gives English month
                // abbreviations on any device language. The checks below compare visitDate with
                // this as text, so they recognise today only when visitDate uses that exact
                // pattern.
                String currentDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
                String deptNameValue = requestItem.deptName;
                requestViewHolder.deptName.setText(deptNameValue);
                String deptUnitNameValue = requestItem.deptUnitName;
                requestViewHolder.deptUnitName.setText(deptUnitNameValue);
                String visitNoValue = requestItem.visitNo;
                requestViewHolder.visitNo.setText(visitNoValue);
                String roomNoValue = requestItem.roomNo;
                requestViewHolder.roomNo.setText(roomNoValue);
                String queueNoValue = requestItem.queueNo;
                requestViewHolder.queueNo.setText(queueNoValue);
                String reqStatusValue = requestItem.status;
                requestViewHolder.reqStatus.setText(reqStatusValue);
                String visitDateValue = requestItem.visitDate;
                requestViewHolder.visitDate.setText(visitDateValue);
                // Three status cases are checked in order. Requested for today shows the confirm
                // button and visit number in red status text. Requested for any other day is
                // relabelled Expired. Confirmed shows room and queue numbers instead.
                if (reqStatusValue.equalsIgnoreCase("Requested") && visitDateValue.equalsIgnoreCase(currentDate)) {
                    requestViewHolder.confirmButton.setVisibility(0);
                    requestViewHolder.visitNo.setVisibility(0);
                    requestViewHolder.visitNoHead.setVisibility(0);
                    requestViewHolder.roomNo.setVisibility(8);
                    requestViewHolder.queueNo.setVisibility(8);
                    requestViewHolder.roomNoHead.setVisibility(8);
                    requestViewHolder.queueNoHead.setVisibility(8);
                    requestViewHolder.reqStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
                }
                // Any visitDate that is not today's text lands here, including future dates and
                // dates written in another format, so all of those rows read Expired.
                if (reqStatusValue.equalsIgnoreCase("Requested") && !visitDateValue.equalsIgnoreCase(currentDate)) {
                    requestViewHolder.reqStatus.setText("Expired");
                    requestViewHolder.reqStatus.setTextColor(ContextCompat.getColor(context, R.color.vitals_orange));
                    requestViewHolder.confirmButton.setVisibility(8);
                    requestViewHolder.visitNo.setVisibility(0);
                    requestViewHolder.visitNoHead.setVisibility(0);
                    requestViewHolder.roomNo.setVisibility(8);
                    requestViewHolder.queueNo.setVisibility(8);
                    requestViewHolder.roomNoHead.setVisibility(8);
                    requestViewHolder.queueNoHead.setVisibility(8);
                }
                // Only the status text decides this case, whatever visitDate holds.
                if (reqStatusValue.equalsIgnoreCase("Confirmed")) {
                    requestViewHolder.confirmButton.setVisibility(8);
                    requestViewHolder.roomNo.setVisibility(0);
                    requestViewHolder.queueNo.setVisibility(0);
                    requestViewHolder.roomNoHead.setVisibility(0);
                    requestViewHolder.queueNoHead.setVisibility(0);
                    requestViewHolder.visitNo.setVisibility(8);
                    requestViewHolder.visitNoHead.setVisibility(8);
                    requestViewHolder.reqStatus.setTextColor(ContextCompat.getColor(context, R.color.success_color));
                }
                String pdfPath = requestItem.paymentRef;
                // Only a payment reference of exactly "0" hides the PDF button. A null or any
                // other value shows it, and PdfDownloadClick then puts that value into the URL.
                boolean isPdfHidden = Objects.equals(pdfPath, "0");
                requestViewHolder.pdfButton.setVisibility(isPdfHidden ? 8 : 0);
                // Listeners are replaced on every bind, so a recycled holder always acts on the
                // item now at this position.
                requestViewHolder.confirmButton.setOnClickListener(new RequestConfirmClick(requestContext, requestItem));
                requestViewHolder.pdfButton.setOnClickListener(new PdfDownloadClick(requestContext, requestItem));
                return;
            case 1:
                LabelViewHolder labelHolder = (LabelViewHolder) holder;
                String label = ((SelectionOption) this.items.get(position)).label;
                labelHolder.label.setText(label);
                SelectionClickListener clickListener = new SelectionClickListener(this, labelHolder);
                labelHolder.itemView.setOnClickListener(clickListener);
                return;
            default:
                DonationViewHolder donationViewHolder = (DonationViewHolder) holder;
                // Every "Donate" in the name is replaced with the amount. For example, name
                // "Donate to fund" with amount 100 becomes "Donate Rs 100  to fund". A name
                // without "Donate" is shown unchanged.
                String donateText = ((DonationData) this.items.get(position)).getDonationName().replace("Donate",
                        "Donate Rs " + ((DonationData) this.items.get(position)).getDonationAmount() + " ");
                TextView textView2 = donationViewHolder.donationText;
                textView2.setText(donateText);
                // The separator is hidden only when the list holds exactly one donation. Otherwise
                // its visibility is not touched here.
                if (b() == 1) {
                    donationViewHolder.separator.setVisibility(8);
                }
                // A donation counts as selected when its ID is in the list held in extra. The
                // toggle's selected state and the text colour (the green resource when selected,
                // the grey one otherwise) both follow that test.
                boolean selected = ((ArrayList) this.extra).contains(((DonationData) this.items.get(position)).getDonationId());
                View button = donationViewHolder.toggleButton;
                button.setSelected(selected);
                boolean contains = ((ArrayList) this.extra).contains(((DonationData) this.items.get(position)).getDonationId());
                View view = donationViewHolder.a;
                Context itemContext;
                int colorRes;
                if (contains) {
                    itemContext = view.getContext();
                    colorRes = R.color.sabpaisa_background_selected_payment_type_green;
                } else {
                    itemContext = view.getContext();
                    colorRes = R.color.sabpaisa_time_remaining_grey;
                }
                textView2.setTextColor(ContextCompat.getColor(itemContext, colorRes));
                // The position is captured at bind time, so it stays correct only until the row is
                // bound again.
                button.setOnClickListener(new ActionClickListener(donationViewHolder, position, this, 6));
                return;
        }
    }

    @Override
    public final x1_2 j(RecyclerView parent, int viewType) {
        switch (this.viewType) {
            case 0:
                // Views are looked up once here and cached in the holder, so binding makes no
                // findViewById calls.
                View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.sysavan_request_listitems, parent, false);
                RequestViewHolder viewHolder = new RequestViewHolder(layout);
                viewHolder.deptName = (TextView) layout.findViewById(R.id.deptname);
                viewHolder.deptUnitName = (TextView) layout.findViewById(R.id.deptunitname);
                viewHolder.visitNo = (TextView) layout.findViewById(R.id.visitno);
                viewHolder.roomNo = (TextView) layout.findViewById(R.id.roomno);
                viewHolder.queueNo = (TextView) layout.findViewById(R.id.queueno);
                viewHolder.roomNoHead = (TextView) layout.findViewById(R.id.roomnohead);
                viewHolder.queueNoHead = (TextView) layout.findViewById(R.id.queuenohead);
                viewHolder.visitNoHead = (TextView) layout.findViewById(R.id.visitnohead);
                viewHolder.reqStatus = (TextView) layout.findViewById(R.id.reqstatus);
                viewHolder.visitDate = (TextView) layout.findViewById(R.id.visitdate);
                viewHolder.confirmButton = (Button) layout.findViewById(R.id.btn_confirmevisit);
                viewHolder.pdfButton = (ImageButton) layout.findViewById(R.id.btnevisitpdf);
                return viewHolder;
            case 1:
                View layout2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_msg_layour, parent, false);
                ((List) this.listener).add(layout2);
                LabelViewHolder labelHolder = new LabelViewHolder(layout2);
                labelHolder.label = (TextView) layout2.findViewById(R.id.welcomeMessageTextView);
                ImageView messageImage = (ImageView) layout2.findViewById(R.id.welcomeMessageImage);
                return labelHolder;
            default:
                KotlinChecks.checkNotNullParameter(parent, "parent");
                // Donation mode inflates its own item layout and expects the text, toggle and
                // separator views to be present in it.
                View layout3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.sabpaisa_itemview_donation, parent, false);
                KotlinChecks.checkNotNullExpressionValue(layout3, "layoutInflater.inflate(R\u2026_donation, parent, false)");
                DonationViewHolder donationViewHolder = new DonationViewHolder(layout3);
                View findViewById = layout3.findViewById(R.id.donation_text);
                KotlinChecks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.donation_text)");
                donationViewHolder.donationText = (TextView) findViewById;
                View findViewById2 = layout3.findViewById(R.id.donation_toggle_image);
                KotlinChecks.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.donation_toggle_image)");
                donationViewHolder.toggleButton = (Button) findViewById2;
                View findViewById3 = layout3.findViewById(R.id.seperator);
                KotlinChecks.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.seperator)");
                donationViewHolder.separator = findViewById3;
                return donationViewHolder;
        }
    }

    /**
     * The selected-ID list is stored by reference, so changes made to it elsewhere appear on the
     * next bind.
     */
    public RequestAdapter(ArrayList donations, ArrayList selectedIds, CheckoutClickHandler clickHandler) {
        this.viewType = 2;
        this.items = donations;
        this.extra = selectedIds;
        this.listener = clickHandler;
    }
}

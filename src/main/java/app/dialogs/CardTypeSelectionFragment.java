/*
 * Shows a dialog in which the user chooses between credit and debit card, above a 3-column grid of
 * options taken from the shared list FinalCheckOutPageActivity.l0. onCreateView inflates the
 * layout and builds a fresh OptionListAdapter over that list. It stores the tab, label, tick and
 * container views in fields and attaches the listeners: CardTypeClickListener kinds 0, 1 and 2 and
 * CardActionLambda kinds 0 and 1. selectPaymentType later reads those stored views to restyle both
 * sides, so it needs onCreateView to have run first. onCreateDialog supplies a
 * NonDismissableDialog, so the Back key does not close this dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.KotlinChecks;
import app.prescription.OptionListAdapter;

import callbacks.CardFormCallback;

import com.lanrano.aiimsgorakhpur.R;
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity;

import androidx.core.content.ContextCompat;

import fonts.FontLoader;

import java.util.ArrayList;

import views.ViewExtensions;

public final class CardTypeSelectionFragment extends DialogFragment {
    /**
     * Null during the first onCreateView until the new adapter is assigned near its end; on a
     * later onCreateView the previous adapter is first pointed at the current list and refreshed,
     * then replaced.
     */
    public OptionListAdapter cardAdapter;
    public final CardFormCallback callback;
    public TextView creditCardLabel;
    public TextView creditCardTab;
    public View creditCardContainer;
    public View debitCardContainer;
    public TextView debitCardLabel;
    public TextView debitCardTab;
    public ImageView debitTick;
    public ImageView creditTick;
    /**
     * The only assignment in this class is the "NA" in the constructor.
     */
    public String pendingPaymentType;
    /**
     * "NA" until selectPaymentType runs, then "CC" when it gets 1 and "DC" for any other value.
     */
    public String selectedPaymentType;

    public CardTypeSelectionFragment(
        String paymentMode,
        CardFormCallback paymentCallback
    ) {
        // Only the callback is kept; both type fields start at "NA", so no card type reads as
        // chosen before selectPaymentType.
        super();
        KotlinChecks.checkNotNullParameter(paymentCallback, "param");
        this.callback = paymentCallback;
        this.selectedPaymentType = "NA";
        this.pendingPaymentType = "NA";
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinChecks.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(
                R.layout.sabpaisa_dialog_credit_debit_selection_fragment, viewGroup, false);
        OptionListAdapter optionListAdapter = this.cardAdapter;
        if (optionListAdapter != null) {
            // Same shared list the new adapter gets below, so the old adapter and the new one show
            // the same items.
            ArrayList arrayList = FinalCheckOutPageActivity.l0;
            KotlinChecks.checkNotNullParameter(arrayList, "listdata");
            optionListAdapter.items = arrayList;
            optionListAdapter.notifyDataSetChanged();
        }
        View findViewById = view.findViewById(R.id.close_cross_button);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "view.findViewById<ImageV\u2026(R.id.close_cross_button)");
        // The close cross uses CardActionLambda kind 0 and the pay button further down uses kind
        // 1, both through ViewExtensions.setClickAction rather than setOnClickListener.
        ViewExtensions.setClickAction(findViewById, new CardActionLambda(this, 0));
        findViewById = view.findViewById(R.id.recycler_view);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recycler_view)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        findViewById = view.findViewById(R.id.pay_now);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.pay_now)");
        Button button = (Button) findViewById;
        // Three columns per row: seven options, for example, lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(
            new GridLayoutManager(getActivity(), 3)
        );
        ArrayList arrayList = FinalCheckOutPageActivity.l0;
        // The grid's item clicks go to CardTypeClickListener kind 0; the tabs below use kinds 1
        // and 2 of the same class.
        this.cardAdapter = new OptionListAdapter(
                arrayList,
                new CardTypeClickListener(this, 0)
        );
        // These views are stored for selectPaymentType; any id the layout lacks leaves its field
        // null, and selectPaymentType checks each field before use.
        this.creditCardLabel = (TextView) view.findViewById(R.id.credit_card_text_with_icon);
        this.debitCardLabel = (TextView) view.findViewById(R.id.debit_card_text_with_icon);
        this.debitTick = (ImageView) view.findViewById(R.id.debit_tick);
        this.creditTick = (ImageView) view.findViewById(R.id.credit_tick);
        this.creditCardTab = (TextView) view.findViewById(R.id.credit_card_tab);
        this.debitCardTab = (TextView) view.findViewById(R.id.debit_card_tab);
        this.creditCardContainer = view.findViewById(R.id.view_credit_card);
        this.debitCardContainer = view.findViewById(R.id.view_debit_card);
        recyclerView.setAdapter(this.cardAdapter);
        TextView textView = this.creditCardTab;
        if (textView != null) {
            // Credit tab gets kind 1 and debit tab kind 2, which matches selectPaymentType
            // treating 1 as credit and anything else as debit.
            textView.setOnClickListener(new CardTypeClickListener(this, 1));
        }
        textView = this.debitCardTab;
        if (textView != null) {
            textView.setOnClickListener(new CardTypeClickListener(this, 2));
        }
        ViewExtensions.setClickAction(button, new CardActionLambda(this, 1));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                 // MATCH_PARENT width and WRAP_CONTENT height, set once the dialog window exists.
                 window.setLayout(-1, -2);
            }
        }
    }

    /**
     * Highlights one card type. i == 1 picks credit ("CC"); any other value picks debit ("DC"), so
     * 0 and 2 both give debit. The chosen side gets the green selected background, a visible tick,
     * the selected typeface and the main text colour. The other side gets a transparent
     * background, an invisible tick, the unselected typeface and grey text. requireContext and
     * requireActivity are called, so the fragment must be attached when this runs.
     */
    public final void selectPaymentType(int i) {
        View view;
        TextView textView;
        if (i == 1) {
            this.selectedPaymentType = "CC";
            view = this.creditCardContainer;
            if (view != null) {
                view.setBackgroundColor(
                        ContextCompat.getColor(
                        requireContext(),
                                R.color.sabpaisa_background_selected_payment_type_green
                        ));
            }
            view = this.debitCardContainer;
            if (view != null) {
                view.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
            }
            ImageView imageView = this.creditTick;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            ImageView imageView2 = this.debitTick;
            if (imageView2 != null) {
                // INVISIBLE rather than GONE keeps the tick's space in the layout, so switching
                // sides does not shift the rows.
                imageView2.setVisibility(View.INVISIBLE);
            }

            TextView textView2 = this.creditCardLabel;
            if (textView2 != null) {
                textView2.setTypeface(FontLoader.selectedTypeface(getContext()));
            }
            textView2 = this.creditCardLabel;
            if (textView2 != null) {
                textView2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.sabpaisa_text_color));
            }
            textView2 = this.debitCardLabel;
            if (textView2 != null) {
                TextView textView3 = this.debitCardLabel;
                if (textView3 != null) {
                    textView3.setTypeface(FontLoader.unselectedTypeface(getContext()));
                }
            }
            textView = this.debitCardLabel;
            if (textView != null) {
                // In the credit branch the debit label's compound drawables (icons on its sides)
                // are removed as well as being greyed.
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            textView = this.debitCardLabel;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.sabpaisa_grey_card_type));
            }
        } else {
            this.selectedPaymentType = "DC";
            view = this.debitCardContainer;
            if (view != null) {
                view.setBackgroundColor(ContextCompat.getColor(
                        requireContext(),
                        R.color.sabpaisa_background_selected_payment_type_green
                ));
            }
            view = this.creditCardContainer;
            if (view != null) {
                view.setBackgroundColor(ContextCompat.getColor(
                        requireContext(), android.R.color.transparent
                ));
            }
            ImageView imageView = this.creditTick;
            if (imageView != null) {
                imageView.setVisibility(View.INVISIBLE);
            }
            imageView = this.debitTick;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            TextView textView2 = this.creditCardLabel;
            if (textView2 != null) {
                // Debit branch: every style step mirrors the credit branch with the two sides
                // swapped.
                textView2.setTypeface(FontLoader.unselectedTypeface(getContext()));
            }
            textView2 = this.creditCardLabel;
            if (textView2 != null) {
                textView2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.sabpaisa_grey_card_type));
            }
            textView2 = this.debitCardLabel;
            if (textView2 != null) {
                textView2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.sabpaisa_text_color));
            }
            textView2 = this.debitCardLabel;
            if (textView2 != null) {
                TextView textView3 = this.debitCardLabel;
                if (textView3 != null) {
                    textView3.setTypeface(FontLoader.selectedTypeface(getContext()));
                }
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment's theme from getTheme is passed to the dialog, and NonDismissableDialog
        // swallows Back presses.
        FragmentActivity activity = requireActivity();
        int theme = getTheme();
        return new NonDismissableDialog(activity, theme);
    }
}

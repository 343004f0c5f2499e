/*
 * Shows wallet options in a four-column grid. onCreate reads the payment details from the
 * arguments. Each onCreateView rebuilds walletMappings through the pay-mode-7 filter and hands
 * that list to the adapter. Clicks come back to onWalletClicked, which flips selection flags on
 * the same ActiveMapping objects and refreshes the grid.
 */
package app.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sabpaisa.gateway.android.sdk.models.ActiveMapping;
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;

import java.util.ArrayList;

import app.paymode.PaymentOptionsAdapter;

/**
 * The wallets a payer can pay with (pay mode 7): the active mappings of the payment details
 * ("client_details" argument) that PaymodeFilter.paymodeSevenFilter keeps, as a grid of four
 * columns. Tapping a wallet marks it as the chosen one; only one is chosen at a time.
 */
public final class ListFragment extends Fragment {
    public static final int DEFAULT_LIMIT = 0;
    public PaymentDetailsModel paymentDetails;
    public ArrayList<ActiveMapping> walletMappings = new ArrayList<ActiveMapping>();
    public PaymentOptionsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments paymentDetails stays null and the grid stays empty.
            paymentDetails = getArguments().getParcelable("client_details");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Cleared first, so a recreated view does not append duplicates to the list kept from the
        // previous view.
        walletMappings.clear();
        if (paymentDetails != null && paymentDetails.getActiveMapping() != null) {
            // The pay-mode-7 filter is wrapped in a PredicateAdapter; only the mappings it accepts
            // are kept, in their original order.
            PredicateAdapter walletFilter = new PredicateAdapter(1, PaymodeFilter.Companion.getPaymodeSevenFilter());
            for (ActiveMapping mapping : paymentDetails.getActiveMapping()) {
                if (walletFilter.test(mapping)) {
                    walletMappings.add(mapping);
                }
            }
        }
        // The adapter holds this same list object, so later flag changes show once
        // notifyDataSetChanged runs.
        adapter = new PaymentOptionsAdapter(walletMappings, this::onWalletClicked, 2);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /** The row's position comes as the clicked view's tag. */
    private void onWalletClicked(View view) {
        // The tag is parsed as a decimal int, so tag "3" selects the fourth wallet; a position
        // outside the list throws.
        int position = Integer.parseInt(String.valueOf(view.getTag()));
        for (ActiveMapping mapping : walletMappings) {
            // All flags are cleared first so that exactly one mapping ends up selected. The flags
            // live on the ActiveMapping objects themselves, which are shared with paymentDetails.
            mapping.setSelectedAndroid(false);
        }
        walletMappings.get(position).setSelectedAndroid(true);
        adapter.notifyDataSetChanged();
    }
}

package app.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.labreport.ReportRecyclerAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;
import java.util.List;

public final class QueryBottomSheetFragment extends BottomSheetDialogFragment implements ChildFragmentHost {

    public TextView headerText;
    public RecyclerView recyclerView;

    public boolean showQueries;
    public MainActivityCallback listener;
    public String intent;


    /**
     * The system recreates a shown sheet (after a rotation or a process restore) through this
     * constructor; onCreate then restores it.
     */
    public QueryBottomSheetFragment() {
        super();
    }

    /**
     * showQueries picks English when true and Hindi when false, for both the header and the sample
     * queries. intent and showQueries are kept in the arguments as well, for a recreated sheet.
     */
    public QueryBottomSheetFragment(MainActivityCallback listener, String intent, boolean showQueries) {

        super();

        this.showQueries = showQueries;
        this.listener = listener;
        this.intent   = intent;
        Bundle args = new Bundle();
        args.putString("intent", intent);
        args.putBoolean("showQueries", showQueries);
        setArguments(args);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is the chat screen that shows the sheet, so a recreated sheet takes it from
        // its host activity.
        listener = (MainActivityCallback) requireActivity();
        intent = requireArguments().getString("intent");
        showQueries = requireArguments().getBoolean("showQueries");
    }


    @Override
    public final void onStart() {

        super.onStart();

        // onStart can run more than once while the sheet exists, so the list and adapter are
        // rebuilt each time.
        headerText = (TextView) requireView().findViewById(R.id.textCreateNew);
        headerText.setText(showQueries ? "Queries" : "क्वेरी");

        // Any intent other than the two names, null included, falls through to the lab queries.
        ArrayList<String> arr = new ArrayList<>();
        if ("OPD_Enquiry".equals(intent)) {
            if (showQueries) {
                arr.add("OPD schedule for department general medicine ?");
                arr.add("OPD schedule for skin department ?");
            }
            else {
                arr.add("क्या जनरल मेडिसिन की ओपीडी सोमवार को खुलेगी ?");
                arr.add("त्वचा विभाग के लिए ओपीडी अनुसूची ?");
            }
        }
        else if ("Tariff_Enquiry".equals(intent)) {
            if (showQueries) {
                arr.add("Charges for test of dengue ?");
                arr.add("Malaria test cost ?");
            }
            else {
                arr.add("शुगर टेस्ट की कीमत ?");
            }
        }
        else {
            if (showQueries) {
                arr.add("Lab name for Fungal culture ?");
                arr.add("Lab for CBC ?");
            }
            else {
                arr.add("फंगल कल्चर के लिए लैब का नाम ?");
                arr.add("सीबीसी टेस्ट के लिए किस लैब में जाए ?");
            }
        }


        recyclerView = (RecyclerView) requireView().findViewById(R.id.recyclerview);

        // A span count of 1 gives a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        ReportRecyclerAdapter mRecyclerAdapter = new ReportRecyclerAdapter(
                arr,
                this
        );
        recyclerView.setAdapter(mRecyclerAdapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot must stay false; the fragment attaches the returned view itself.
        return inflater.inflate(
            R.layout.layout_modal_bottomsheet, container, false
        );
    }
}

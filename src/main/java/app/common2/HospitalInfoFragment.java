/*
 * Static hospital information screen. It inflates its layout, makes links in the email text
 * tappable and wires the directions button to DirectionsClickListener, which uses this fragment to
 * start activities and show toasts.
 */
package app.common2;

import android.app.Fragment;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.lanrano.aiimsgorakhpur.R;

public final
class HospitalInfoFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_hospitalinfo, container, false);
        TextView hospitalEmailAddress = view.findViewById(R.id.hospemail);
        TextView hospitalAddress = view.findViewById(R.id.hospadd);
        TextView hospitalContactNo = view.findViewById(R.id.hospphone);
        AppCompatButton btHos_Direction = view.findViewById(R.id.btn_hosp_direction);

        // LinkMovementMethod makes link spans in the text respond to taps; without it they render
        // but do nothing.
        hospitalEmailAddress.setMovementMethod(LinkMovementMethod.getInstance());
        btHos_Direction.setOnClickListener(new DirectionsClickListener(this));
        return view;
    }
}

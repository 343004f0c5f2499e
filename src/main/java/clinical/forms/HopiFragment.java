/*
 * Inflates fragment_hopi and binds its clear control to a HopiClearListener holding the edt_hopi
 * field; the fragment keeps no reference to that field.
 */
package clinical.forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrano.aiimsgorakhpur.R;

public class HopiFragment extends Fragment {

    public HopiFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_hopi, container, false);

        EditText hopi = v.findViewById(R.id.edt_hopi);
        TextView clear_hopi = v.findViewById(R.id.tv_clear_hopi);
        clear_hopi.setOnClickListener(new HopiClearListener(hopi));
        return v;
    }

}

/*
 * Inflates the profile layout and writes each detail through setText, which shows "-" for null or
 * empty values. Name, CR number and mobile come from SessionHandler directly; the other lines need
 * getPatientDetails and keep the layout's text when it returns null.
 */
package app.common2;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

import app.handlers.SessionHandler;
import app.model.PatientDetails;

/**
 * The drawer's "My account": the logged-in patient's registration details as stored in the
 * session.
 */
public final class UserProfileFragment extends Fragment {
    /**
     * Created fresh each time the view is built.
     */
    public SessionHandler session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        session = new SessionHandler(getActivity());
        PatientDetails patient = session.getPatientDetails();
        setText(view, R.id.tv_profile_name, session.getPatName());
        setText(view, R.id.tv_profile_crno, session.getCrNo());
        setText(view, R.id.tv_profile_mobile, session.getMobileNo());
        if (patient != null) {
            // The joined text always contains " / ", so this line never falls back to "-".
            setText(view, R.id.tv_profile_age_gender, patient.age + " / " + patient.gender);
            setText(view, R.id.tv_profile_father, patient.fatherName);
            setText(view, R.id.tv_profile_email, patient.email);
            // The address line shows only the city field.
            setText(view, R.id.tv_profile_address, patient.city);
            setText(view, R.id.tv_profile_abha, patient.abhaId);
        }
        return view;
    }

    /** An empty value shows as "-". */
    public void setText(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value == null || value.isEmpty() ? "-" : value);
    }
}

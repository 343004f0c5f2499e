/*
 * Backs a ListView with either patient rows or tariff rows, fixed once by the type given to the
 * constructor. getView dispatches on that type and inflates a layout only when the list has no
 * recycled view to reuse. Patient rows attach a PatientLoginClickListener that later reads this
 * adapter's context and session field. The session is therefore assigned while binding, before the
 * listener is set. Tariff rows show the tariff name and its net cost with an "Rs " prefix.
 */
package app.clinic.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.billing.handlers.TariffDetailsModel;
import app.handlers.SessionHandler;
import app.model.PatientDetails;
import app.profile.listeners.PrefsUtil;

/**
 * Dual-purpose adapter:
 * <ul>
 *   <li>{@link #ADAPTER_PATIENT_SELECTION} – selects/logs in a patient from a list of
 *       {@link PatientDetails} by CR number.</li>
 *   <li>{@link #ADAPTER_TARIFF_DETAILS} – displays tariff name + net cost.</li>
 * </ul>
 */
public final class CrTariffListAdapter extends BaseAdapter {

    /**
     * The value passed as type selects the row kind; any value other than 0 is rendered as a
     * tariff row by the default branch in getView.
     */
    static final int ADAPTER_PATIENT_SELECTION = 0;
    static final int ADAPTER_TARIFF_DETAILS    = 1;

    /**
     * Public because PatientLoginClickListener calls into it on click; it stays null until the
     * first row has been bound.
     */
    public SessionHandler session;
    public final int          type;
    public final Context      context;
    /**
     * Elements must match type: PatientDetails for 0, TariffDetailsModel otherwise, or the casts
     * in the row builders throw ClassCastException.
     */
    public final ArrayList    items;

    public CrTariffListAdapter(int type, Context context, ArrayList items) {
        this.type    = type;
        this.context = context;
        this.items   = items;
    }

    @Override public int    getCount()      { return items.size(); }
    @Override public Object getItem(int i)  { return items.get(i); }
    /**
     * The row id is just the position, so ids are not stable if items is reordered.
     */
    @Override public long   getItemId(int i){ return i; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (type) {
            case ADAPTER_PATIENT_SELECTION:
                return getViewPatientSelection(position, convertView, parent);
            case ADAPTER_TARIFF_DETAILS:
            // Unknown type values fall through here instead of failing.
            default:
                return getViewTariffDetails(position, convertView, parent);
        }
    }

    // -----------------------------------------------------------------------
    // ADAPTER_PATIENT_SELECTION
    // -----------------------------------------------------------------------

    private View getViewPatientSelection(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A non-null convertView is a recycled row of the same layout and is rebound rather than
        // inflated again; passing false leaves attaching to the ListView.
        if (view == null) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.select_cr_list_model, parent, false);
        }
        // Patient rows need PatientDetails items; remarks is shown as the CR number, the gender
        // (admissionNo) and age in parentheses.
        PatientDetails patient = (PatientDetails) getItem(position);

        TextView crNo   = view.findViewById(R.id.tv_crno);
        TextView pName  = view.findViewById(R.id.tv_patient_name);

        crNo.setText("CR No. " + patient.remarks);
        pName.setText(patient.formatName()
                + " (" + patient.admissionNo + "/" + patient.age + ") ");

        // Set on every bind so the listener created on the next line never sees a null session.
        session = new SessionHandler(context);
        // The listener captures this row's patient and position; a recycled view gets a fresh
        // listener, so a click never acts on a stale row.
        view.setOnClickListener(new PatientLoginClickListener(this, patient, position));
        return view;
    }

    // -----------------------------------------------------------------------
    // ADAPTER_TARIFF_DETAILS
    // -----------------------------------------------------------------------

    private View getViewTariffDetails(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.activity_tariffdetails_listitems, parent, false);
            // Tariff rows assign the session only when a new view is inflated.
            session = new SessionHandler(context);
        }
        TextView tariffName = view.findViewById(R.id.tariffname);
        TextView tariffAmt  = view.findViewById(R.id.tariffamt);

        TariffDetailsModel tariff = (TariffDetailsModel) getItem(position);
        tariffName.setText(tariff.tariffName);
        PrefsUtil.setTextWithPrefix(new StringBuilder("Rs "), tariff.totNetCost, tariffAmt);
        return view;
    }
}

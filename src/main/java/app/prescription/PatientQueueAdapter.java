/*
 * Lists the patient queue as rows showing queue number, patient name, CR number and a coloured
 * status word. Row count and bound data both come from the patients list of Note objects, so
 * whatever replaces that list changes what is shown. Filtering goes to an ItemFilter built with
 * kind 13. A row tap goes to a ClickDispatcher built with kind 8 that carries the row's Note.
 */
package app.prescription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.filter.ItemFilter;
import app.labreport.ClickDispatcher;
import recycler.BaseReportAdapter;
import recycler.RecyclerViewHolderBase;
import app.model.Note;

public final class PatientQueueAdapter extends BaseReportAdapter implements Filterable {
    public ArrayList patients;
    public ArrayList filteredPatients;
    public Context context;

    @Override
    public final int getItemCount() {
        return this.patients.size();
    }

    @Override
    public final Filter getFilter() {
        // A fresh filter is built on every call, each tied to this adapter.
        return new ItemFilter(this, 13);
    }

    @Override
    public final RecyclerViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patientslist, parent, false);
        SummaryViewHolder holder = new SummaryViewHolder(view);
        holder.titleView = (TextView) view.findViewById(R.id.queueNo);
        holder.subtitleView = (TextView) view.findViewById(R.id.patientName);
        holder.valueView = (TextView) view.findViewById(R.id.CrNo);
        holder.labelView = (TextView) view.findViewById(R.id.Status);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolderBase viewHolder, int position) {
        SummaryViewHolder holder = (SummaryViewHolder) viewHolder;
        // Each element must be a Note, or the cast throws ClassCastException.
        Note patient = (Note) this.patients.get(position);
        holder.titleView.setText(patient.queueNumber);
        holder.subtitleView.setText(patient.patName);
        holder.valueView.setText(patient.crNo);

        String status = patient.visitStatus;
        // The raw status code is replaced by one of the two labels below. For example, "1" shows
        // green "Waiting", while "2", an empty string or null shows red "Attended".
        holder.labelView.setText(status);

        // Color code the status
        if ("1".equals(patient.visitStatus)) {
            // Reads the public context field, which must be assigned before the first bind or this
            // line throws NullPointerException.
            holder.labelView.setTextColor(context.getResources().getColor(R.color.green));
            holder.labelView.setText("Waiting");
        } else {
            holder.labelView.setTextColor(context.getResources().getColor(R.color.red));
            holder.labelView.setText("Attended");
        }

        // A new listener is made on every bind so it captures the Note at this position.
        holder.itemView.setOnClickListener(new ClickDispatcher(8, this, patient));
    }
}

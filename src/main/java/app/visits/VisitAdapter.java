/*
 * Feeds a RecyclerView in one of two modes, fixed by the constructor used. Mode 0 lists
 * VisitRecord cards. Each card shows a capture button for a visit dated today and a circle button
 * otherwise, each wired to a VisitCardClickListener. Mode 1 lists SelectionOption labels as items
 * 30% of the list width, with clicks going to OptionGroupClickListener and position 0 highlighted.
 * The fields context, patient, seatHelper and visits hold different types in each mode, so every
 * cast here and in the listeners must match the mode.
 */
package app.visits;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgorakhpur.R;
import com.example.imeddeskchatbot.iMedDeskMainActivity;

import app.chat.MaterialViewHolder;
import app.chat.OptionGroupClickListener;
import app.chat.SelectionOption;
import app.data.PrefsStore;
import app.model.PatientDetails;
import app.model.VisitRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;


public final class VisitAdapter extends RecyclerView.Adapter {
    // 0: patient visit list, 1: chatbot sub-category list
    public final int mode;
    /**
     * In mode 0 this is the VisitRecord list being shown. In mode 1 it starts empty and gains each
     * option view inflated in onCreateViewHolder.
     */
    public final List visits;
    /**
     * Holds PatientDetails in mode 0 and the activity in mode 1. VisitCardClickListener casts it
     * to PatientDetails.
     */
    public final Object patient;
    /**
     * Holds a Context in mode 0 but the SelectionOption list in mode 1, which getItemCount and
     * onBindViewHolder read from it.
     */
    public final Object context;

    /**
     * Holds a PrefsStore in mode 0, which supplies the seat id when vitals capture opens. In mode
     * 1 it holds the listener activity.
     */
    public final Object seatHelper;

    // Background of a freshly inflated option item, restored on rows that are not selected.
    private Drawable.ConstantState optionBackground;

    public VisitAdapter(Context context, ArrayList list, PatientDetails patient) {
        mode = 0;
        this.context = context;
        this.visits = list;
        this.patient = patient;
        seatHelper = new PrefsStore((Context) context,0);
    }

    /**
     * This is the mode 1 constructor; the options list is stored in the context field.
     */
    public VisitAdapter(ArrayList options, iMedDeskMainActivity activity, iMedDeskMainActivity listener) {
        mode = 1;
        visits = new ArrayList<>();
        this.context = options;
        this.patient = activity;
        this.seatHelper = listener;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return visits.size();
            default:
                return ((ArrayList) context).size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_patientvitals, parent, false);
                VisitViewHolder viewHolder = new VisitViewHolder(view);
                viewHolder.departmentView = view.findViewById(R.id.departmentTextview);
                viewHolder.dateView = view.findViewById(R.id.DateTextView);
                viewHolder.unitView = view.findViewById(R.id.UnitTextView);
                viewHolder.reasonView = view.findViewById(R.id.reasonEditText);
                viewHolder.captureButton = view.findViewById(R.id.CaptureVitalsButton);
                viewHolder.circleButton = view.findViewById(R.id.Circle_image);
                return viewHolder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_cat, parent, false);
                // The background is saved once, from the first inflated view that has one.
                // Unselected rows are reset to it after a recycled view was highlighted.
                if (optionBackground == null && view.getBackground() != null) {
                    optionBackground = view.getBackground().getConstantState();
                }
                visits.add(view);
                // Each sub-category item takes 30% of the list width
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The width uses the parent's current width, so 1000 px gives 300. A parent not
                // yet laid out has width 0, giving 0-wide items.
                layoutParams.width = (int) (parent.getWidth() * 0.3);
                view.setLayoutParams(layoutParams);
                MaterialViewHolder viewHolder = new MaterialViewHolder(view);
                viewHolder.textView = view.findViewById(R.id.tvSubCatTextISF);
                view.setOnClickListener(new OptionGroupClickListener(this, viewHolder));
                return viewHolder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                VisitViewHolder holderView = (VisitViewHolder) holder;
                VisitRecord visitRecord1 = (VisitRecord) visits.get(position);

                holderView.departmentView.setText(visitRecord1.deptName);
                holderView.dateView.setText(visitRecord1.visitDate);
                holderView.unitView.setText(visitRecord1.unitName);

                holderView.reasonView.setText("Reason: " + visitRecord1.visitReason);

                Date tsDate = new Date();
                String pattern = "dd-MMM-yyyy";
                SimpleDateFormat df1 = new SimpleDateFormat(pattern, Locale.getDefault());
                String mob_DateTime = df1.format(tsDate);

                // This is plain string equality against today formatted as dd-MMM-yyyy in the
                // default locale. visitDate must use the same pattern and month names to match.
                boolean res1 = visitRecord1.visitDate.equals(mob_DateTime);

                ImageButton circleButton = holderView.circleButton;
                Button captureButton = holderView.captureButton;
                // A visit dated today shows the capture button; any other date shows the circle
                // button instead.
                if (res1) {
                    captureButton.setVisibility(View.VISIBLE);
                    circleButton.setVisibility(View.GONE);
                } else {
                    captureButton.setVisibility(View.GONE);
                    circleButton.setVisibility(View.VISIBLE);
                }


                // Listeners are rebuilt on each bind so a recycled row acts on its current record.
                // Action 0 opens vitals capture and 1 takes the other branch.
                captureButton.setOnClickListener(new VisitCardClickListener(this, visitRecord1, 0));
                circleButton.setOnClickListener(new VisitCardClickListener(this, visitRecord1, 1));
                return;
            }
            default: {
                MaterialViewHolder optionHolder = (MaterialViewHolder) holder;
                String label = ((SelectionOption) ((ArrayList) context).get(position)).label;
                optionHolder.textView.setText(label);
                // Only position 0 gets the selected background during binding.
                if (position == 0) {
                    optionHolder.itemView.setBackgroundResource(R.drawable.selected_button);
                } else {
                    // newDrawable gives each row its own copy, so rows do not share drawable
                    // state. When nothing was saved, the background is cleared.
                    optionHolder.itemView.setBackground(optionBackground == null ? null : optionBackground.newDrawable());
                }
                return;
            }
        }
    }
}

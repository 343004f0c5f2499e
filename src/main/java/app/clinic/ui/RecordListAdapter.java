/*
 * Backs one of two lists, chosen by the constructor that is used. Type 0 shows document rows built
 * from FiveFieldRecord, each with an icon picked by file type and a download button. Type 1 shows
 * discharge summary rows built from DischargeSummaryItem, whose click handler depends on the
 * discharge status. The inflater field holds a LayoutInflater only for type 0, so only the type 0
 * path casts it. savePdf decodes a base64 PDF, writes it under the public Documents folder and
 * opens it in ViewPdfLabReportActivity.
 */
package app.clinic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgeneric.discahrgeSummary.DischargeSummaryList;
import com.lanrano.aiimsgorakhpur.R;

import androidx.core.content.ContextCompat;
import app.discharge.ConfirmDialogClickListener;
import app.discharge.DischargeCardClickListener;
import app.discharge.DischargeSummaryItem;
import app.models.FiveFieldRecord;
import app.profile.listeners.PrefsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Multi-purpose BaseAdapter dispatched on {@code type}:
 * <ul>
 *   <li>0 – prescription/document rows with save-to-device support</li>
 *   <li>1 – discharge summary list with status-aware click handling</li>
 * </ul>
 */
public final class RecordListAdapter extends BaseAdapter {

    public final int       type;
    public final ArrayList items;
    public final Context   context;

    // type 0: LayoutInflater for the rows; type 1: the CardView passed in
    public final Object inflater;

    /** Prescription/document list constructor. */
    public RecordListAdapter(Context context, ArrayList items) {
        // Only this constructor sets type 0, which later selects the document row layout.
        this.type     = 0;
        this.items    = items;
        this.context  = context;
        // Built once here and cast back in getViewDocList each time a row is inflated.
        this.inflater = LayoutInflater.from(context);
    }

    /** Discharge summary constructor. */
    public RecordListAdapter(DischargeSummaryList summaryList, ArrayList items, CardView cardView) {
        this.type     = 1;
        this.context  = summaryList;
        this.items    = items;
        // In type 1 this slot holds the card view; the discharge rows use View.inflate and never
        // treat it as an inflater.
        this.inflater = cardView;
    }

    /**
     * Writes filename.pdf into Documents/myReports, replacing any file of that name; for example
     * "lab1" becomes .../Documents/myReports/lab1.pdf. It then shows a toast with the path and
     * starts the viewer with that path in "imagepath".
     */
    public void savePdf(String encodedPdf, String filename) {
        File folder     = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports");
        String filepath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports/" + filename + ".pdf";
        // Flag 0 is Base64.DEFAULT. Decoding happens outside the try, so malformed input throws
        // IllegalArgumentException to the caller instead of showing the toast below.
        byte[] decodedBytes = Base64.decode(encodedPdf, 0);
        try {
            // mkdirs creates any missing parent folders; if it fails, opening the stream on the
            // next line throws and control reaches the catch.
            if (!folder.exists()) folder.mkdirs();
            // append=false truncates an existing file instead of adding to it.
            FileOutputStream fos = new FileOutputStream(filepath, false);
            fos.write(decodedBytes);
            fos.flush();
            fos.close();
            Toast.makeText(context, "Report saved to " + filepath, Toast.LENGTH_SHORT).show();
            Intent openPdf = new Intent(context, ViewPdfLabReportActivity.class);
            openPdf.putExtra("imagepath", filepath);
            context.startActivity(openPdf);
        } catch (Exception e) {
            Toast.makeText(context, "Please grant storage permission.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        switch (type) {
            case 0:  return items.size();
            default: return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        switch (type) {
            // For type 0 the item is the boxed position, not the record; the row builder reads
            // items directly.
            case 0:  return position;
            default: return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        switch (type) {
            case 0:  return position;
            default: return position;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        switch (type) {
            case 0:  return getViewDocList(position, view, parent);
            default: return getViewDischargeSummaryList(position, view);
        }
    }

    // -----------------------------------------------------------------------
    // type 0 – prescription / document detail view
    // -----------------------------------------------------------------------

    private View getViewDocList(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        PrescriptionRowViews holder;

        // Child views are looked up once per inflated row and kept in the tag; recycled rows read
        // them back, so a layout change must update both branches.
        if (view == null) {
            LayoutInflater inf = (LayoutInflater) inflater;
            view = inf.inflate(R.layout.uplodedprescriptiondetails, parent, false);
            holder = new PrescriptionRowViews();
            holder.titleText     = view.findViewById(R.id.nameTxt);
            holder.subtitleText  = view.findViewById(R.id.filename);
            holder.countText     = view.findViewById(R.id.docUploadDate);
            holder.thumbnailImage = view.findViewById(R.id.docImage);
            holder.actionButton  = view.findViewById(R.id.docpdf);
            view.setTag(holder);
        } else {
            holder = (PrescriptionRowViews) view.getTag();
        }

        // Field use: first is the title, fourth the subtitle, fifth the date text, second the file
        // type, and third is handed to the download listener.
        FiveFieldRecord record = (FiveFieldRecord) items.get(position);
        holder.titleText.setText(record.first);
        holder.subtitleText.setText(record.fourth);
        holder.countText.setText(record.fifth);

        // Matching ignores case, so "PDF" gets the pdf icon and "JPG", "png" or "jpeg" the image
        // icon; anything else, including "", gets the text icon, while null throws
        // NullPointerException.
        String fileType = record.second;
        if      (fileType.equalsIgnoreCase("pdf"))  holder.thumbnailImage.setImageResource(R.drawable.pdf);
        else if (fileType.equalsIgnoreCase("png") ||
                 fileType.equalsIgnoreCase("jpg") ||
                 fileType.equalsIgnoreCase("jpeg"))  holder.thumbnailImage.setImageResource(R.drawable.image);
        else                                          holder.thumbnailImage.setImageResource(R.drawable.txtfile);

        // A fresh listener on each bind keeps a recycled row from acting on the record it showed
        // before.
        holder.actionButton.setOnClickListener(
                new DocumentDownloadClickListener(this, record, record.third));

        return view;
    }

    // -----------------------------------------------------------------------
    // type 1 – discharge summary list
    // -----------------------------------------------------------------------

    private View getViewDischargeSummaryList(int position, View convertView) {
        View view = convertView;
        if (view == null) {
            // Inflated without a parent, so the row's root layout parameters from XML are not
            // applied.
            view = View.inflate(context, R.layout.activity_dslistview, null);
        }

        TextView encounterType    = view.findViewById(R.id.encountertype);
        TextView deptName         = view.findViewById(R.id.deptunitname);
        TextView admissionNo      = view.findViewById(R.id.admissionno);
        TextView status           = view.findViewById(R.id.dischargestatus);
        TextView dischargeDate    = view.findViewById(R.id.dischargedate);
        AppCompatImageView statusIcon = view.findViewById(R.id.statusheader);

        DischargeSummaryItem item = (DischargeSummaryItem) items.get(position);
        encounterType.setText(item.encounterType);

        PrefsUtil.setTextWithPrefix(new StringBuilder().append(item.deptName).append(" "),
                item.unitName, deptName);

        admissionNo.setText(item.admissionNo);
        status.setText(item.status);

        String discharge = item.dischargeDate;
        // Null or empty dates show "NA"; the equalsIgnoreCase("") check is covered by isEmpty.
        dischargeDate.setText((discharge == null || discharge.isEmpty() ||
                                discharge.equalsIgnoreCase("")) ? "NA" : discharge);

        View.OnClickListener statusClickListener;
        // Only a status equal to "Discharged", ignoring case, gets the tick icon and opens the
        // card; every other status gets the mark icon and a confirm dialog. A null status throws
        // here.
        if (item.status.equalsIgnoreCase("Discharged")) {
            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.correct));
            statusClickListener = new DischargeCardClickListener(this, item);
        } else {
            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mark));
            statusClickListener = new ConfirmDialogClickListener(this, item);
        }

        // The whole row is the click target, and its listener is replaced on every bind.
        view.setOnClickListener(statusClickListener);
        return view;
    }
}

/*
 * Backs a ListView in one of two layouts chosen by the constructor. viewType 0 binds LabReportItem
 * rows, each with its own nested ReportAdapter of test results and a PDF button. viewType 1 binds
 * TariffDetailsModel rows, each with a checkbox. getCount, getItem and getItemId read the same
 * items list in both modes, and getView switches on viewType to inflate and fill the row. In mode
 * 0 the fields listView, cardHolder and nestedAdapter are reassigned on every bind, so they hold
 * whatever the last bound row set. saveReportPdf writes a base64 PDF into app storage and opens it
 * in the viewer activity.
 */
package app.labreport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.lanrano.aiimsgeneric.LabReports.FullLengthListView;
import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgeneric.billing.TariffBilling;
import com.lanrano.aiimsgorakhpur.R;

import clinical.forms.DiagnosisToggleListener;
import app.billing.handlers.TariffDetailsModel;
import app.handlers.SessionHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class ReportListAdapter extends BaseAdapter {
    /**
     * These are untyped slots used differently per mode. In mode 0, getView stores the row's list
     * view, card and nested adapter here. The billing constructor puts the TariffBilling into
     * listView and a StringBuilder into each of the other two.
     */
    public Object listView;
    public Object cardHolder;
    public Object nestedAdapter;
    public final Context context;
    public final ArrayList items;
    public SessionHandler dbHelper;
    public final int viewType;
    /**
     * In mode 0 this holds the CardView that getView hides. In mode 1 it holds an empty ArrayList.
     */
    public final Object extra;


    /**
     * Report mode: listView, cardHolder and nestedAdapter stay null until the first getView.
     */
    public ReportListAdapter(Activity context, ArrayList results,CardView cardView){
        this.viewType = 0;
        this.context = context;
        this.items = results;
        this.extra =cardView;

    }
    /**
     * Billing mode keeps the first TariffBilling as the Context and Bill in listView; the two may
     * be the same object.
     */
    public ReportListAdapter(TariffBilling context, ArrayList list,TariffBilling Bill){
        this.viewType = 1;
        this.extra = new ArrayList();
        this.cardHolder = new StringBuilder();
        this.nestedAdapter = new StringBuilder();
        this.context = context;
        this.items = list;
        this.listView = Bill;
    }


    @Override
    public int getCount() {


        // Every branch returns items.size(), so the count is the list length in either mode, and
        // an empty list shows no rows.
        switch (this.viewType){
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
        }
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        switch (this.viewType){
            case 0:
                return this.items.get(position);
            case 1:
                return this.items.get(position);
        }
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        switch (this.viewType){
            case 0:
                return position;
            case 1:
                return position;
        }
        return position;
    }
    /**
     * Example: path "abc" gives <filesDir>/myReports/abc.pdf, and an existing file there is
     * overwritten because append is false.
     */
    public void saveReportPdf(String base64Pdf, String path) {
        File sdIconStorageDir = new File(context.getFilesDir(), "myReports");


        String pdfPath = context.getFilesDir()+"/myReports"+"/"+path+".pdf";

        // Decode base64 string to byte array
        byte[] pdfAsBytes = Base64.decode(base64Pdf, 0);
        FileOutputStream os;
        // Base64.decode runs above this try, so malformed input throws IllegalArgumentException to
        // the caller. Only failures from here on reach the toast.
        try {
            // The folder is created on the first save. If mkdirs fails, opening the stream throws
            // and the catch shows the permission toast.
            if (!sdIconStorageDir.exists()) {
                sdIconStorageDir.mkdirs();
            }
            os = new FileOutputStream(pdfPath, false);
            os.write(pdfAsBytes);
            os.flush();
            os.close();
            Toast.makeText(context, "Report saved to " +pdfPath, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, ViewPdfLabReportActivity.class);
            intent.putExtra("imagepath", pdfPath);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Please grant storage permission.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        switch (this.viewType){

            case 0:
            {

                // ListView recycles rows, so a view is inflated only when none is handed back, and
                // every field below is reset on each bind.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.report_list_view, parent, false);
                }
                ((CardView) this.extra).setVisibility(View.GONE); // Hide CardView here

                // The cast assumes mode 0 items are LabReportItem objects; any other type throws
                // ClassCastException.
                LabReportItem report = (LabReportItem) getItem(position);
                TextView testName = convertView.findViewById(R.id.tv_test_name);
                TextView date = convertView.findViewById(R.id.tv_date);
                TextView fasting = convertView.findViewById(R.id.tv_fasting);
                TextView status = convertView.findViewById(R.id.tv_status);
                ImageButton pdfButton = convertView.findViewById(R.id.tv_pdf);

                testName.setText(report.testName);
                fasting.setText(report.fasting);
                int color = context.getColor(android.R.color.holo_orange_light);
                fasting.setTextColor(color);
                listView = convertView.findViewById(R.id.lv_report_list);
                cardHolder = convertView.findViewById(R.id.cardView);

                // The match ignores case, so "RESULT PRINTED" shows as "Printed". report.status
                // must be non-null or equalsIgnoreCase throws. Unmatched statuses are shown as
                // they are, and all three branches use white text.
                if(report.status.equalsIgnoreCase("result printed")){
                    status.setText("Printed");
                    int colo = context.getColor(R.color.mdtp_white);
                    status.setTextColor(colo);
                }else if(report.status.equalsIgnoreCase("report generated")){
                    status.setText("Generated");
                    int colo = context.getColor(R.color.mdtp_white);
                    status.setTextColor(colo);

                }else{
                    status.setText(report.status);
                    int colo = context.getColor(R.color.mdtp_white);
                    status.setTextColor(colo);
                }


                date.setText(report.reportDate);
                int color1 = context.getColor(R.color.colorPrimaryDark);
                date.setTextColor(color1);

                pdfButton.setOnClickListener(new ClickDispatcher(0, this, report));
                // A fresh ReportAdapter is built on every bind from this report's testResults, the
                // whole items list and the test name. It is set on the list view found inside this
                // row.
                nestedAdapter = new ReportAdapter(context, report.testResults,items,report.testName);
                ((FullLengthListView) listView).setAdapter((ReportAdapter) nestedAdapter);
                break;
            }

            case 1:
            {

                // dbHelper is replaced only when a new billing row is inflated, not when a
                // recycled row is bound.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.multibilling_listview, parent, false);
                    dbHelper = new SessionHandler(context);
                }

                     TextView chargeName = convertView.findViewById(R.id.tariffname);
                     TextView chargeAmt = convertView.findViewById(R.id.tariffamt);
                     CheckBox checkBox = convertView.findViewById(R.id.tariffcheckbox);
                     TariffDetailsModel data  = (TariffDetailsModel) items.get(position);
                     chargeName.setText(data.tariffName);
                     // The amount is "Rs " followed by totNetCost; for example, 250 shows as "Rs
                     // 250".
                     chargeAmt.setText("Rs " + data.totNetCost);

                // The listener is replaced on each bind, so a recycled checkbox reports the item
                // now at this position. The checked state itself is not set here.
                TariffDetailsModel selectedItem = (TariffDetailsModel) items.get(position);
                checkBox.setOnCheckedChangeListener(new DiagnosisToggleListener(1, this, selectedItem));

                break;
            }
        }

        // Only modes 0 and 1 fill a view; any other viewType returns convertView unchanged.
        return convertView;
    }

}

/*
 * A ListView adapter for three screens, with kind set by the constructor used. Kind 0 lists
 * DepartmentDetails rows with a letter image, a split name and a tariff, and a row click starts
 * booking through ActionClickListener mode 0, which reads the patient kept in source. Kind 1 lists
 * ReceiptEntry rows and kind 2 lists TransactionEntry rows, each with a download button whose
 * listener receives this adapter and the entry. savePdfReport decodes a Base64 PDF, writes it
 * under the public Documents folder in myReports, and opens it in ViewPdfLabReportActivity.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentActivity;
import com.lanrano.aiimsgeneric.billingTransactionhistory.Passbook;
import com.lanrano.aiimsgeneric.patientWallet.PWPassbook;
import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imageutils.c_2;
import com.horcrux.svg.h1_2;

import app.model.PatientDetails;
import app.profile.listeners.PrefsUtil;

import androidx.core.content.ContextCompat;
import transactions.TransactionClickListener;
import transactions.TransactionEntry;
import passbook.ui.ReceiptClickListener;
import passbook.ui.ReceiptEntry;
import app.appointments.DepartmentDetails;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class RecordAdapter extends BaseAdapter {
    /**
     * Set to 0 by the appointment constructor, 1 by the Passbook one and 2 by the PWPassbook one;
     * getView branches on it.
     */
    public final int kind;
    public final Context context;
    /**
     * The element type depends on kind: DepartmentDetails for 0, ReceiptEntry for 1 and
     * TransactionEntry otherwise; a mismatch fails with ClassCastException in getView.
     */
    public final ArrayList items;
    public Object imageHolder;
    /**
     * Holds the patient for kind 0; kind 2 sets the string "1" and kind 1 leaves it null.
     */
    public Object source;
    /**
     * Empty for kinds 1 and 2; the kind-0 constructor leaves title and header null until getView
     * assigns them.
     */
    public String title;
    public String header;
    public static final int KIND_DEFAULT = 0;

    public RecordAdapter(Passbook passbook, ArrayList arrayList, androidx.cardview.widget.CardView cardView) {
        kind = 1;
        title = "";
        header = "";
        context = passbook;
        items = arrayList;
        imageHolder = cardView;
    }

        public RecordAdapter(PWPassbook pWPassbook, ArrayList arrayList) {
        kind = 2;
        title = "";
        header = "";
        source = "1";
        context = pWPassbook;
        items = arrayList;
    }

    public RecordAdapter(OPDAppointmentActivity context, ArrayList items, PatientDetails patientDetails) {
        this.kind = KIND_DEFAULT;
        this.context = context;
        this.items = items;
        imageHolder = c_2.A(context);
        this.source = patientDetails;
    }

    /**
     * Saves the Base64 text str as str2.pdf and opens it, with every kind running the same steps.
     * With str2 "R12" the file is Documents/myReports/R12.pdf, created or overwritten because
     * append is false.
     */
    public final void savePdfReport(String str, String str2) {
        switch (kind) {
            case 1:
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports");
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports/" + str2 + ".pdf";
                // Decoding happens outside the try, so malformed Base64 throws
                // IllegalArgumentException to the caller instead of showing a toast.
                byte[] bytes = Base64.decode(str, Base64.DEFAULT);
                try {
                    // The folder, along with any missing parents, is created on first use.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(path, false);
                    fileOutputStream.write(bytes);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    Toast.makeText(context, "Report saved to " + path, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, ViewPdfLabReportActivity.class);
                    intent.putExtra("imagepath", path);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "Please grant storage permission.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return;
            default:
                File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports");
                String path2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports/" + str2 + ".pdf";
                byte[] bytes2 = Base64.decode(str, Base64.DEFAULT);
                try {
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    FileOutputStream fileOutputStream2 = new FileOutputStream(path2, false);
                    fileOutputStream2.write(bytes2);
                    fileOutputStream2.flush();
                    fileOutputStream2.close();

                    Toast.makeText(context, "Report saved to " + path2, Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(context, ViewPdfLabReportActivity.class);
                    intent2.putExtra("imagepath", path2);
                    context.startActivity(intent2);
                } catch (Exception e2) {
                    Toast.makeText(context, "Please grant storage permission.", Toast.LENGTH_SHORT).show();
                    e2.printStackTrace();
                }
        }
    }
/**
 * For every kind the count is the size of items.
 */
@Override
    public int getCount() {
        switch (kind) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }
@Override
    public Object getItem(int position) {
        switch (kind) {
            case 0:
                return items.get(position);
            case 1:
                return items.get(position);
            default:
                return items.get(position);
        }
    }
/**
 * The id is just the position, so it does not follow an item when items are inserted or removed.
 */
@Override
    public long getItemId(int position) {
        switch (kind) {
            case 0:
                return position;
            case 1:
                return position;
            default:
                return position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (kind) {
            case 0:
                // A convertView is reused when one is given and inflated only when it is null, so
                // the texts must be set on every bind.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.appointment_department_model, parent, false);
                }

                final DepartmentDetails item = (DepartmentDetails) getItem(position);

                TextView tv_dept_name, tv_dept_tariff;
                tv_dept_name = (TextView) convertView.findViewById(R.id.tv_dept_name);
                tv_dept_tariff = (TextView) convertView.findViewById(R.id.tv_dept_tariff);

                //images refer according to name
                ImageView img_letter = convertView.findViewById(R.id.img_letter);
                String deptName = item.name;

                // A null name skips the letter image, while an empty name throws
                // StringIndexOutOfBoundsException at charAt(0).
                if (deptName != null) {
                    int res = c3.a_2.b.a(getItem(position));
                    // Only the first character, upper-cased, is passed with res to b3.b_2.a(), so
                    // "cardiology" gives "C".
                    String firstLetter = String.valueOf(deptName.charAt(0)).toUpperCase();
                    Drawable drawable = b3.b_2.a().a(res,firstLetter);
                    img_letter.setImageDrawable(drawable);
                }

                // title and header hold the values of the row bound last. Non-null names must contain ") ":
                // "Dept (X) Room" gives header from "Dept (X" and title "Room". Without it,
                // result[1] throws ArrayIndexOutOfBoundsException.
                if (deptName != null) {
                    title = item.name;
                    String[] result = title.split("\\) ");
                    title = result[1];
                    header = h1_2.k(new StringBuilder(), result[0], ")");
                } else {
                    title = "";
                    header = "";
                }

                // Concatenating with a String turns the Spanned from Html.fromHtml into plain
                // text, so tags are removed and entities decoded, but any styling is lost.
                tv_dept_name.setText(header + "\n" + Html.fromHtml(title));
                // The tariff follows a rupee sign and a space, so a tariff of 200 shows as "₹
                // 200".
                tv_dept_tariff.setText("\u20b9 " + item.tariff);


                // A new listener on each bind carries this row's item and position, so a recycled
                // view never keeps an older row's click target.
                convertView.setOnClickListener(new ActionClickListener(this, item, position, KIND_DEFAULT));
                return convertView;


            case 1:
                if (convertView == null) {
                    // Inflated with no parent, unlike the kind-0 rows.
                    convertView = View.inflate(context, R.layout.activity_passbook_listitems, null);

                }
                final TextView date = convertView.findViewById(R.id.transactiondate);
                final TextView amount = convertView.findViewById(R.id.deposit);
                final TextView tariffname = convertView.findViewById(R.id.tariffname);
                final TextView time = convertView.findViewById(R.id.transactiontime);
                final TextView payment_mode = convertView.findViewById(R.id.paymentmode);
               final Button download_pdf = convertView.findViewById(R.id.btn_downloadpdf);

                final ReceiptEntry transcation = (ReceiptEntry) items.get(position);
                date.setText(transcation.transactionDate);
                PrefsUtil.setPrefixedText(new StringBuilder("Rs "), transcation.amount, amount);
                tariffname.setText(transcation.tariffName);
                time.setText(transcation.transactionTime);
                payment_mode.setText(transcation.paymentMode);
                // Receipt amounts always use the success colour.
                amount.setTextColor(ContextCompat.getColor(context, R.color.success_color));
                // The download listener receives this adapter and the entry for the download
                // action.
                download_pdf.setOnClickListener(new ReceiptClickListener(this, transcation));
                return convertView;


            // Reached by kind 2, which fills the transaction-number view that kind 1 leaves
            // untouched.
            default:



                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.activity_passbook_listitems, null);

                }
                final TextView date1 = convertView.findViewById(R.id.transactiondate);
                final TextView tariffname1 = convertView.findViewById(R.id.tariffname);
                final TextView txn_no = convertView.findViewById(R.id.transactionno);
                final TextView amount1 = convertView.findViewById(R.id.deposit);

                final TextView time1 = convertView.findViewById(R.id.transactiontime);
                final Button download_pdf1 = convertView.findViewById(R.id.btn_downloadpdf);

                final TransactionEntry transcation1 = (TransactionEntry) items.get(position);

                date1.setText(transcation1.date);
                tariffname1.setText(transcation1.tariff);
                txn_no.setText(transcation1.transactionNo);
                time1.setText(transcation1.time);
                // The deposit view shows the entry's sign string, not a separate amount field.
                amount1.setText(transcation1.sign);
                transcation1.sign.equalsIgnoreCase("+ \u20b90");
                download_pdf1.setOnClickListener(new TransactionClickListener(this, transcation1));
                return convertView;
        }
    }

}

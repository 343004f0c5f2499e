/*
 * onCreate asks for fine location the same way the galbera screen does. It then shows the progress
 * card and queues a SysaVanParamsRequest for SYSAVAN_LIST_URL, whose reply and error both go to a
 * SysaVanListResponseHandler built on this activity. The location result comes in through the
 * FenceCallback methods, and the mark request uses the same request class with the mark URL. The
 * pending fields, the requests array and the items list are public state that this class
 * initialises but does not fill. saveReport turns base64 PDF text into a file under the Documents
 * folder and opens it in the PDF viewer.
 */
package com.lanrano.aiimsgeneric.sysaVan;

import app.network.RetryPolicy;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.emoji2.text.u_2;
import androidx.recyclerview.widget.RecyclerView;

import app.response.AppConstants;

import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.sysavan.ui.RequestContext;
import app.sysavan.ui.RequestAdapter;
import app.sysavan.ui.SysaVanParamsRequest;
import app.sysavan.ui.LocationPermissionClickListener;
import app.sysavan.ui.DialogActionClickListener;
import app.sysavan.ui.TaggedDelegate;
import app.sysavan.ui.SysaVanListResponseHandler;

import androidx.core.content.ContextCompat;


import app.response2.ActivityHost;

import app.location.FenceCallback;

import androidx.core.app.ActivityCompat;

import app.widget.ViewTransitionHelper;

import app.handlers.SessionHandler;
import app.handlers.MultiTypeHandler;

import app.response.ResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Lists the patient's sysaVan requests. When the location check reports the device inside the
 * hospital fence, it sends the request that marks the visit.
 */
public class sysaVanRequestList extends ActivityHost implements FenceCallback, RequestContext {
    public static final int DEFAULT_CODE = 0;

    public u_2 locationHelper;
    public SessionHandler session;
    /**
     * Every pending string starts empty and requests starts as an empty JSONArray, so they are
     * non-null until reassigned.
     */
    public String pendingHospCode = "";
    public JSONArray requests = new JSONArray();
    public RequestAdapter locationChecker;
    public CardView progressCard;
    public String pendingVisitReason = "";
    public RecyclerView sysaVanList;
    public String pendingMobileNo = "";
    public String pendingName = "";
    public String pendingTariffId = "";
    public TextView noRecordText;
    public String pendingAmount = "";
    public String pendingCrNo = "";
    public final ArrayList items = new ArrayList();
    public String pendingPaymentRef = "";

    @Override
    public final void onLocationUnavailable() {
        // Opens the system location-source settings screen so location can be turned on.
        startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    @Override
    public final void onInsideFenceChanged(boolean isInside) {
        // Hiding first means the card ends hidden on the outside path, while the inside path shows
        // it again as the mark request is queued.
        progressCard.setVisibility(View.GONE);
        if (isInside) {
            progressCard.setVisibility(View.VISIBLE);
            // Uses the same request class as the list request, but with SYSAVAN_MARK_URL and a
            // final argument of 1 where onCreate passes 0. Success goes to MultiTypeHandler code 2
            // and errors go to TaggedDelegate code 0.
            SysaVanParamsRequest req = new SysaVanParamsRequest(this,
                    AppConstants.SYSAVAN_MARK_URL,
                    new MultiTypeHandler(this, 2),
                    new TaggedDelegate(this, 0),
                    1);
            req.setRetryPolicy(new RetryPolicy(50000));
            ResponseHandler.getInstance(this).addToRequestQueue(req);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setIcon(R.drawable.location);
            builder.setTitle("sysaVan Facility");
            builder.setMessage("You are not inside Hospital premises. Kindly reach hospital premises to mark your Visit and get Queue No.");
            builder.setInverseBackgroundForced(true);
            // DialogActionClickListener with code 2 handles OK, and the dialog is also cancelable.
            builder.setPositiveButton("OK", new DialogActionClickListener(this, 2));
            builder.create().show();
        }
    }

    @Override
    public final void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        setContentView(R.layout.sysavan_request_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        session = new SessionHandler(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.getString("crno");
            bundle.getString("hospcode");
            bundle.getString("mobileno");
        }

        progressCard = (CardView) findViewById(R.id.progressBarCardView);
        noRecordText = (TextView) findViewById(R.id.tv_no_record_found);
        sysaVanList = (RecyclerView) findViewById(R.id.lv_sysaVanRequests);

        // Location permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // When Android says a rationale is due, a snackbar offers an ENABLE action; otherwise
            // the permission is requested directly with request code 0.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ViewTransitionHelper snackbar = ViewTransitionHelper.make(
                        findViewById(android.R.id.content),
                        "Grant Location Permission",
                        0);
                snackbar.setAction("ENABLE", new LocationPermissionClickListener(this));
                snackbar.show();
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        0);
            }
        }

        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        Date curDate = new Date();
        format.format(curDate);
        progressCard.setVisibility(View.VISIBLE);
        // Each listener slot gets its own SysaVanListResponseHandler, so one class handles both
        // success and failure.
        SysaVanParamsRequest sysaVanListReq = new SysaVanParamsRequest(
                this,
                AppConstants.SYSAVAN_LIST_URL,
                new SysaVanListResponseHandler(this),
                new SysaVanListResponseHandler(this),
                0);
        // 500000, ten times the mark request's 50000.
        sysaVanListReq.setRetryPolicy(new RetryPolicy(500000));
        ResponseHandler.getInstance(this).addToRequestQueue(sysaVanListReq);
    }

    /**
     * Writes base64 PDF text to a file and opens it in ViewPdfLabReportActivity. ".pdf" is always
     * appended, so fileName should carry no extension.
     */
    public final void saveReport(String base64, String fileName) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports");
        // For fileName report1, the path is the public Documents directory followed by
        // /myReports/report1.pdf.
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath()
                + "/myReports/" + fileName + ".pdf";
        // Decoding runs before the try, so malformed base64 throws IllegalArgumentException out of
        // saveReport instead of reaching the catch.
        byte[] pdfBytes = Base64.decode(base64, Base64.DEFAULT);
        try {
            if (!folder.exists()) {
                // If the folder cannot be made, opening the stream below fails and the catch shows
                // the storage-permission toast.
                folder.mkdirs();
            }
            // false means overwrite, so saving under the same name again replaces the old file.
            FileOutputStream fos = new FileOutputStream(filePath, false);
            fos.write(pdfBytes);
            fos.flush();
            fos.close();
            Toast.makeText(sysaVanRequestList.this, "Report saved to " + filePath, Toast.LENGTH_SHORT).show();
            // The viewer starts only after the file is written, with the path passed in the
            // "imagepath" extra.
            Intent pdfIntent = new Intent(sysaVanRequestList.this, ViewPdfLabReportActivity.class);
            pdfIntent.putExtra("imagepath", filePath);
            startActivity(pdfIntent);
        } catch (Exception e) {
            // Any failure while creating, writing or opening ends here with the storage-permission
            // toast, whatever the actual cause.
            Toast.makeText(sysaVanRequestList.this, "Please grant storage permission.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // The super call runs first, then the login main screen is started and this screen is
        // finished.
        super.onBackPressed();
        Intent loginintent = new Intent(this, LoginMainScreenActivity.class); // <-- create intent
        startActivity(loginintent);
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes the screen without opening the login screen that back opens.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

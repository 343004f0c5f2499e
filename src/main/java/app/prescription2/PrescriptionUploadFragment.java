/*
 * Shows and uploads a patient's prescription documents. onCreateView parses the '^'/'#'-delimited
 * deptValue argument into the CR number, episode code and visit number, fills the header and
 * requests the existing prescription details. The upload button opens a dialog whose buttons lead
 * to onActivityResult, which stores the chosen file in fileExtension, contentType and
 * base64Content. UploadClickListener reads those fields to send the upload. Camera results arrive
 * with request code 1 and file-picker results with code 2. A granted camera permission (code 100)
 * also starts the camera with code 1.
 */
package app.prescription2;

import app.network.RetryPolicy;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.tabs.TabLayout;

import app.common2.PrescriptionCardViewHolder;
import app.profile.listeners.PrefsUtil;
import app.handlers.SessionHandler;
import app.network2.DiagnosisRequest;
import app.response.AppConstants;
import app.response.ResponseHandler;
import app.response2.ActivityHost;
import app.task.SpinnerSelectionListener;


import com.android.volley.Request;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class PrescriptionUploadFragment extends Fragment
{

    public static final int DEFAULT_DOC_TYPE_INDEX = 0;
	/**
	 * Maps the document-type text shown in docTypeSpinner to the code sent as doc_type_code;
	 * UploadClickListener looks it up by the selected item.
	 */
	public final HashMap docTypeCodes = new HashMap();
	/**
	 * Together these hold the pending upload. They are null until a photo or file is accepted in
	 * onActivityResult, and ClearClickListener sets them to empty strings.
	 */
	public String fileExtension,contentType,base64Content;
    public Spinner docTypeSpinner;
    public Button uploadButton,scanButton,clearButton;
    public ImageButton cameraButton,fileManagerButton;
	public ProgressDialog progressDialog;
    public ArrayList fileTypes = new ArrayList();
	public Uri fileUri = null;
    public EditText fileNameField;
    public String crNo,visitNo;
    public String episodeCode;
    public ListView listView;
    public TextView nameText,crNoText,deptText,dateText,statusText;
    /**
     * onCreateView replaces this with the deptValue argument, and BackClickListener reads it.
     */
    public String deptValue = "";
    public LinearLayout progressLayout;
	
	 /**
	  * For content URIs this prefers the provider's DISPLAY_NAME. Other schemes, or a query that
	  * returns no row, fall back to getLastPathSegment.
	  */
	 public final String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, and the spinner listener is not re-attached.
        if (resultCode == Activity.RESULT_OK)
        {
                switch (requestCode)
                {
                case 1: {
						// ACTION_IMAGE_CAPTURE with no output URI returns a small bitmap in the
						// "data" extra, and that bitmap is what gets encoded.
						if (data != null && data.getExtras() != null)
						{
							Bitmap b = (Bitmap) data.getExtras().get("data");
							contentType = "image/jpg";
							fileExtension = "jpg";
							ByteArrayOutputStream baos = new ByteArrayOutputStream();
							// Quality 100 is the highest JPEG setting. Base64.DEFAULT wraps the
							// encoded text with line breaks.
							b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
							base64Content = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
							final String rxFileName = "Image";


							// Camera uploads always carry the title "Image", and
							// UploadClickListener appends ".jpg" to it.
							fileNameField.setText(rxFileName);
							
							
						}
						else
						{
							Toast.makeText(getActivity(), "Image data is null", Toast.LENGTH_SHORT).show();
						}
                    
                    break;
                }
                case 2: {
                    fileUri = data.getData();

                    // This local contentType shadows the field. When the resolver reports no type,
                    // the pick is ignored without any message.
                    final String contentType = getContext().getContentResolver().getType(fileUri);
                    if (contentType != null)
                    {

                        try
                        {

                            // For example, "Rx scan.v2.PDF" splits to [Rx scan, v2, PDF]. The
                            // extension is the last piece, "PDF", which passes the
                            // case-insensitive check, and the title is the first piece with
                            // non-alphanumerics replaced, giving "Rx_scan". A name with no dot
                            // gives one piece, so the whole name is tested as the extension.
                            final String[] fileUriArrary = getFileName(fileUri).split("\\.");
                            final String fileExtension  = fileUriArrary[fileUriArrary.length - 1];
                            if (fileExtension.equalsIgnoreCase("pdf") ||
                                fileExtension.equalsIgnoreCase("jpg") ||
                                fileExtension.equalsIgnoreCase("jpeg") ||
                                fileExtension.equalsIgnoreCase("png") ||
                                fileExtension.equalsIgnoreCase("txt"))
                            {

								InputStream inputStream = getContext()
									.getContentResolver()
									.openInputStream(fileUri);

								final ByteArrayOutputStream contentStream = new ByteArrayOutputStream();
								final byte[] bufferArray = new byte[1024];

								int len;
								// The stream is copied in 1024-byte chunks until read returns -1
								// at end of stream.
								while ((len = inputStream.read(bufferArray)) != -1)
								{
									contentStream.write(bufferArray, 0, len);
								}
								base64Content = Base64.encodeToString(
									contentStream.toByteArray(), Base64.DEFAULT);
								// The three fields are set only after the whole stream has been
								// read, so an IOException leaves the previous selection in place.
								this.contentType = contentType;
								this.fileExtension = fileExtension;
								final String fileName = fileUriArrary[0].replaceAll("[^A-Za-z0-9]", "_");


								fileNameField.setText(fileName);
								

                            }
							else
							{
								Toast.makeText(getActivity(), "Only *.pdf, .jpg, .jpeg, .png, .txt files are allowed", Toast.LENGTH_LONG).show();
							}

                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }

                    }


                    break;
                }

            }
			// This runs after every successful result of either code and attaches a new selection
			// listener to the dialog's spinner. docTypeSpinner is assigned only when the upload
			// dialog is opened.
			docTypeSpinner.setOnItemSelectedListener(
                new SpinnerSelectionListener(this, 12));


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_upload_prescription_new, container, false);
        // As in PatientListFragment, the host must be an ActivityHost.
        final ActivityHost activity = (ActivityHost) getActivity();
        activity.getSupportActionBar().show();
        listView = (ListView) view
                .findViewById(R.id.lisview);
        GeometricProgressView progressView;
        nameText = (TextView) view.findViewById(R.id.tv_name);
        crNoText = (TextView) view.findViewById(R.id.tv_crno);
        deptText = (TextView) view.findViewById(R.id.tv_deptname);
        dateText = (TextView) view.findViewById(R.id.tv_episode_date);
        statusText = (TextView) view.findViewById(R.id.tv_status);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        progressLayout = (LinearLayout) view.findViewById(R.id.pb);
        progressView = (GeometricProgressView) view.findViewById(R.id.progress_view);

        uploadButton = (Button) view.findViewById(R.id.btn_upload);

        final Bundle arguments = getArguments();
        // The arguments must exist and contain deptValue; a missing key gives null, and the
        // replaceAll below then throws.
        deptValue = arguments.getString("deptValue");
        

		String values = deptValue;
        final String deptValue1 = values.replaceAll("\\^", "#");
        // The fields used are 0 CR number, 1 episode code, 3 visit number, 7 department name and 9
        // patient name. Field 10 supplies the first 10 characters shown as the date. At least 11
        // fields are therefore needed, and '^' and '#' count as the same separator.
        final String[] deptValue = deptValue1.split("#");
        visitNo = deptValue[3];
		PrefsUtil.appendToView(new StringBuilder("Name: \t"), deptValue[9], nameText);
        PrefsUtil.appendToView(new StringBuilder("CR No: \t"), deptValue[0], crNoText);
        PrefsUtil.appendToView(new StringBuilder("Dept Name: \t"), deptValue[7], deptText);
        // substring(0, 10) needs field 10 to have at least 10 characters, otherwise it throws
        // StringIndexOutOfBoundsException.
        dateText.setText("Date: \t" + deptValue[10].substring(0, 10));
		
        crNo = deptValue[0];
        episodeCode = deptValue[1];
        final String deptName = deptValue[7];
        final String regDate = deptValue[10].substring(0, 10);


        
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Uploading...");
        // Back presses and outside touches cannot cancel this dialog.
        progressDialog.setCancelable(false);

         Request postDiagnosisReq;


        final Integer appCode = AppConstants.appCode;
        // The visit number is appended after the text PrefsUtil.concat builds from the base
        // address, crNo and episodeCode.
        final String rxDetailsUrl = new StringBuilder(PrefsUtil.concat(new StringBuilder(),
            "https://hospital.example/HISDRDESK/services/restful/rx/get/patient/rxDetails?hospitalCode=99918&Modval=5&crNo=",
            crNo, "&episodeCode=", episodeCode)).append("&visitNo=").append(visitNo).toString();

        postDiagnosisReq = new DiagnosisRequest(
            0, rxDetailsUrl, null,
            new PrescriptionCardViewHolder(this,2),
            new SessionHandler(this,8));


        postDiagnosisReq.setRetryPolicy(new RetryPolicy(50000));
        // This is the same ResponseHandler path that PatientListFragment uses.
        ResponseHandler.getInstance(getActivity()).setConfig(postDiagnosisReq);

        // The dialog listener assigns fileNameField, docTypeSpinner and the dialog buttons on each
        // click, so those fields stay null until the upload button is pressed.
        uploadButton.setOnClickListener(new UploadDialogClickListener(this));
		
		Button back = (Button) view.findViewById(R.id.btn_back);
        back.setOnClickListener(new BackClickListener(this));

        AlertDialog.Builder adb=new AlertDialog.Builder(getActivity());
        adb.setMessage("Prescription already uploaded. you do not have authority to replace prescription.");
        adb.setTitle("Warning!");
        adb.setCancelable(true);
       

        return view;
    }
	@Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults)
    {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode)
        {
            case 100:
                // 0 is PackageManager.PERMISSION_GRANTED. An empty result array, which occurs when
                // the request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == 0)
                {
                    Toast.makeText(getActivity(), "camera permission granted", Toast.LENGTH_LONG).show();
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Request code 1 sends the captured image to the camera branch of
                    // onActivityResult.
                    startActivityForResult(cameraIntent, 1);
                }
                else
                {         
                    Toast.makeText(getActivity(), "camera permission denied", Toast.LENGTH_LONG).show();
                }
        }

    }
}

/*
 * Opens the upload dialog from the fragment's upload button. Each click inflates a new Dialog and
 * stores its file-name field, spinner and buttons in the fragment's public fields, where other
 * listeners and onActivityResult reach them. It then starts a request for the document types and
 * wires the clear, camera, file-manager and scan buttons to listeners that share this object.
 * Finally it shows the dialog.
 */
package app.prescription2;

import app.network.RetryPolicy;
import com.android.volley.RequestQueue;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.lanrano.aiimsgorakhpur.R;

import app.response.AppConstants;
import app.network2.DiagnosisRequest;
import app.ui.handlers.MultiActionHandler;

import com.android.volley.Request;

import java.util.ArrayList;

public final class UploadDialogClickListener implements View.OnClickListener
{
    public final PrescriptionUploadFragment owner;

    public UploadDialogClickListener(final PrescriptionUploadFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(final View view)
    {

        final Dialog subjectDialog = new Dialog(owner.getContext());
        subjectDialog.setContentView(R.layout.activity_patient_rx_upload);
        // The dialog takes the full width and a content-fitted height, and the transparent
        // background lets the layout draw its own backdrop.
        subjectDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subjectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These fields are reassigned on every click, so they point at the most recently opened
        // dialog.
        owner.fileNameField = (EditText) subjectDialog.findViewById(R.id.filename);
        owner.scanButton = (Button) subjectDialog.findViewById(R.id.btn_scan);
        owner.cameraButton = (ImageButton)subjectDialog.findViewById(R.id.camera);
        owner.fileManagerButton = (ImageButton)subjectDialog.findViewById(R.id.filemanager);
        owner.docTypeSpinner = (Spinner) subjectDialog.findViewById(R.id.filter_spinner);
        owner.clearButton = (Button) subjectDialog.findViewById(R.id.calc_clear_txt_Prise);
        RequestQueue handler = com.facebook.imageutils.c_2.A(owner.getActivity());

        Integer appCode = AppConstants.appCode;
        ArrayList<String> displayValues;
        // The display list starts empty and is passed only to the response callback; no code here
        // reads it afterwards.
        displayValues = new ArrayList<>();

        // Loads the document types for the spinner. It is queued directly on the RequestQueue
        // rather than through ResponseHandler.
        Request postDiagnosisReq = new DiagnosisRequest(0, "https://hospital.example/HISDRDESK/services/restful/rx/get/filetype/details", null,
                    new app.data.ResponseHandler(owner,displayValues,14),
                    new MultiActionHandler(owner,1));
        postDiagnosisReq.setRetryPolicy(new RetryPolicy(50000));
        handler.add(postDiagnosisReq);


        // Each child listener receives this object and reaches the fragment through owner.owner.
        owner.clearButton.setOnClickListener(new ClearClickListener(UploadDialogClickListener.this));
        owner.cameraButton.setOnClickListener(new CameraClickListener(UploadDialogClickListener.this));
        owner.fileManagerButton.setOnClickListener(new FilePickClickListener(UploadDialogClickListener.this));
        // The scan listener also receives the dialog so it can dismiss it after queuing the
        // upload.
        owner.scanButton.setOnClickListener(new UploadClickListener(UploadDialogClickListener.this,subjectDialog));
         subjectDialog.show();

    }
}

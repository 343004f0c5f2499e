/*
 * Lets a patient attach images to an existing e-consultation request and shows which documents
 * that request already holds. onCreate reads the PatientMessage extra and its request id, wires
 * three pick buttons and an Upload button, and starts the uploaded-documents query at once. A pick
 * opens the gallery with the document number as request code, and onActivityResult turns the
 * chosen image into base64 JPEG text kept in imageData, which upload() then sends. imageData is
 * the only state that picking and uploading share, so a second pick before Upload replaces the
 * first.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.lanrano.aiimsgorakhpur.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.dialog.ApiRequest;
import app.model.PatientMessage;
import app.network.RetryPolicy;
import app.response.AppConstants;
import app.response2.ActivityHost;
import app.sysavan.ui.AppCallbacks;
import app.sysavan.ui.TaggedDelegate;
import app.ui.handlers.MultiActionHandler;

/**
 * Uploads up to three documents (images) for one of the patient's e-consultation requests (extra
 * "patientMessage", and "doctorCode" for the consultant): each document button picks an image,
 * sent as base64 (ApiRequest type 19). After an upload the uploaded documents of the request are
 * fetched again and their status icons marked (data.ResponseHandler kind 15).
 */
public class DocumentUploadActivity extends ActivityHost {
    /** Saves one document image of a request (POST form: ImageData, hospCode, requestID). */
    public static final String DOCUMENT_UPLOAD_URL = "https://his.example/HISServices/service/eConsult/uploadDocument";

    /**
     * Read from the "patientMessage" extra and dereferenced at once for requestId, so this screen
     * must be started with that extra present.
     */
    public PatientMessage config;
    public String requestId;
    /**
     * Holds the "doctorCode" extra as given, or null when the intent lacks it.
     */
    public String requestParam;
    /**
     * Base64 text of the last image that was read successfully; it stays null until then, which is
     * what upload() checks.
     */
    public String imageData;
    public int docOneUploaded;
    public int docTwoUploaded;
    public int docThreeUploaded;

    public Button uploadButton;
    public Button firstDocumentButton;
    public Button secondDocumentButton;
    public Button thirdDocumentButton;
    public ImageView docOneStatus;
    public ImageView docTwoStatus;
    public ImageView docThreeStatus;
    public ImageView previewImage;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_upload);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        config = (PatientMessage) getIntent().getSerializableExtra("patientMessage");
        requestId = config.requestId;
        requestParam = getIntent().getStringExtra("doctorCode");

        uploadButton = findViewById(R.id.btn_upload);
        firstDocumentButton = findViewById(R.id.btn_document1);
        secondDocumentButton = findViewById(R.id.btn_document2);
        thirdDocumentButton = findViewById(R.id.btn_document3);
        docOneStatus = findViewById(R.id.iv_doc1_status);
        docTwoStatus = findViewById(R.id.iv_doc2_status);
        docThreeStatus = findViewById(R.id.iv_doc3_status);
        previewImage = findViewById(R.id.iv_preview);
        statusText = findViewById(R.id.tv_upload_status);

        // Each button passes its own number, which returns in onActivityResult as requestCode and
        // labels the status text.
        firstDocumentButton.setOnClickListener(v -> pickImage(1));
        secondDocumentButton.setOnClickListener(v -> pickImage(2));
        thirdDocumentButton.setOnClickListener(v -> pickImage(3));
        uploadButton.setOnClickListener(v -> upload());
        // Runs on every creation, so the status icons reflect the server before any pick is made.
        loadUploadedDocuments();
    }

    /** Opens the gallery; the request code is the document number. */
    private void pickImage(int documentNo) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser title names the document, and the request code 1 to 3 is the only range
        // onActivityResult accepts.
        startActivityForResult(Intent.createChooser(intent, "Select Document " + documentNo), documentNo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, empty results and request codes outside 1 to 3 return early and leave
        // imageData and the preview untouched.
        if (resultCode != RESULT_OK || data == null || data.getData() == null || requestCode < 1 || requestCode > 3) {
            return;
        }
        Uri uri = data.getData();
        try {
            // Decodes the full image from the content Uri; an unreadable Uri throws IOException,
            // caught below.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Re-encoding at JPEG quality 80 gives one upload format whatever the source was, so a
            // picked PNG is still sent as JPEG bytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            // Base64.DEFAULT wraps lines in its output, and the text is stored exactly as encoded.
            imageData = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
            previewImage.setImageBitmap(bitmap);
            statusText.setText("Document " + requestCode + " selected, press Upload.");
        } catch (IOException e) {
            // imageData is assigned only after a successful read, so after this failure an earlier
            // pick is still what Upload would send.
            e.printStackTrace();
            statusText.setText("Unable to read the selected image.");
        }
    }

    /** Sends the chosen image; the buttons stay disabled until the reply or the failure. */
    private void upload() {
        if (imageData == null) {
            statusText.setText("Please select a document first.");
            return;
        }
        // Disabling all four buttons keeps imageData from being replaced or sent a second time
        // while this request is in flight.
        uploadButton.setEnabled(false);
        firstDocumentButton.setEnabled(false);
        secondDocumentButton.setEnabled(false);
        thirdDocumentButton.setEnabled(false);
        statusText.setText("Uploading...");
        // The reply text is cast to String and passed to TaggedDelegate kind 0; AppCallbacks kind
        // 0 receives the failure.
        TaggedDelegate onUploaded = new TaggedDelegate((Object) this, 0);
        ApiRequest request = new ApiRequest(this, Request.Method.POST, DOCUMENT_UPLOAD_URL,
                response -> onUploaded.onUploadResponse((String) response), new AppCallbacks(this, 0), 19);
        // Every request in these screens uses the same RetryPolicy(50000).
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /** Marks the documents the request already has. */
    private void loadUploadedDocuments() {
        // requestId is appended straight after the base URL, then hospCode; request 123 at
        // hospital 9 yields the base followed by "123&hospCode=9".
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.GET,
                AppConstants.UPLOADED_DOCUMENTS_URL + requestId + "&hospCode=" + config.hospCode,
                new app.data.ResponseHandler(this, requestId, 15)::handleResponse, new MultiActionHandler(this, 4));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow just finishes, returning to the screen that started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

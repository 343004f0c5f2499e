/*
 * Dispatches callbacks from several unrelated interfaces through one object: the int kind picks
 * the behaviour, and the Object target is cast to whatever type that behaviour needs. The Volley
 * error and string-response paths update screens such as the van request list, lab enquiry list
 * and prescription image pages. The integer, float, string, binary and master-element readers fill
 * a ye.d_2 reader's current track and block state while a media container is parsed, and several
 * of these calls share fields on that reader (for example, q is set by a master element and later
 * added to seek offsets). The parsing, cache, frame, feedback, logging and style methods cast
 * target without reading kind, so each constructor must be paired with the methods that match its
 * target, or a ClassCastException follows.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.view.Choreographer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.adapters.FilterableAdapter;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;
import com.lanrano.aiimsgeneric.galbera.GalberaActivity;
import com.lanrano.aiimsgeneric.feedback.FeedbackActivity;
import com.lanrano.aiimsgeneric.feedback.ViewFeedback;
import com.lanrano.aiimsgeneric.labEnquiry.LabEnquiryActivity;
import com.lanrano.aiimsgeneric.sbigateway.GatewayWebViewActivity;
import com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentActivity;
import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.cache.MemoryCacheTracker;
import com.google.common.base.Preconditions;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import app.sysavan.ui.RedirectDialogClickListener;



import app.imagecache.o_2;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.ui3.StringBundle;

import me.t1_2;

import ng.ByteReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prescription2.PrescriptionEpisodeFragment;
import app.prescription2.PrescriptionImageFragment;

import app.common2.UserProfileFragment;

import se.r_2;
import se.y_2;

import seek.SeekInput;


import app.upload.ImageUploadFragment;

import app.util.ErrorHandler;

import yh.d2_2;
import yh.e4_2;
import yh.i1_2;

/**
 * MultiTypeHandler: a consolidated handler class for multiple functionalities.
 *
 * The "kind" flag (int) selects which target and which behaviour apply.
 */
public final class MultiTypeHandler implements
        Response.ErrorListener,
        Response.Listener,
        MemoryCacheTracker<CacheKey>,
        u8.c_2,
        o_2,
        com.facebook.react.views.textinput.e_2,
        e4_2 {

    public static MultiTypeHandler sharedInstance;

    /**
     * Read at call time by onErrorResponse and handleResponse, so changing it after construction
     * changes which branch later callbacks take.
     */
    public int kind;
    /**
     * Holds the screen, reader, tracker or other object that the selected behaviour works on; each
     * method casts it to the one type it expects.
     */
    public Object target;

    /**
     * Kind 23 leaves target null and kind 25 gets an empty SparseArray. Every other kind gets the
     * Choreographer instance, which Choreographer.getInstance returns for the calling thread.
     */
    public MultiTypeHandler(int kind) {
        this.kind = kind;
        if (kind != 23) {
            if (kind != 25) {
                target = Choreographer.getInstance();
                return;
            }
            target = new SparseArray<>();
            return;
        }
        target = null;
    }

    /**
     * Fixes kind at 28 so the wallet object sits in target without any branch in this class
     * reading it.
     */
    public MultiTypeHandler(CommonWalletObject walletObject) {
        this.kind = 28;
        this.target = walletObject;
    }

    public MultiTypeHandler(j6.b_2 source) {
        this.kind = 13;
        this.target = source;
    }

    public MultiTypeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Rejects null up front, so a kind-26 handler always has a non-null target.
     */
    public MultiTypeHandler(mh.a_2 source) {
        this.kind = 26;
        if (source == null) {
            throw new NullPointerException("null reference");
        }
        this.target = source;
    }

    /**
     * Delegates to the (target, kind) constructor with kind 24. The parsing methods below cast
     * target to ye.d_2 regardless of kind.
     */
    public MultiTypeHandler(ye.d_2 reader) {
        this(reader, 24);
    }

    /**
     * Only the kinds listed get a reaction; any other kind ignores the error. Each branch casts
     * target to its own screen type, so a target of the wrong type throws ClassCastException here.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {

            case 0: // WebViewActivity: its key or status request failed, so the loading dialog goes and the error shows
                app.util.AppUtils.hideProgress();
                ErrorHandler.showError((com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity) target, error);
                break;

            case 1: // sysaVanDeptUnitList
                sysaVanDeptUnitList handler = (sysaVanDeptUnitList) target;
                handler.progressBar.setVisibility(View.GONE);
                // The string is built and dropped; only the progress bar change and the shown
                // error have an effect.
                error.toString();
                ErrorHandler.showError(handler, error);
                break;

            case 3: // GalberaActivity
                GalberaActivity stampHandler = (GalberaActivity) target;
                stampHandler.progressView.setVisibility(View.GONE);
                ErrorHandler.showError(stampHandler, error);
                error.printStackTrace();
                break;

            // Shows a fixed message instead of the error's details.
            case 5: // ViewFeedback
                ViewFeedback vf = (ViewFeedback) target;
                Toast.makeText(vf, "Error While Fetching Feedback Details",
                        Toast.LENGTH_SHORT).show();
                break;

            case 6: // UserProfileFragment
                UserProfileFragment upf = (UserProfileFragment) target;
                error.printStackTrace();
                ErrorHandler.showError(upf.getActivity(), error);
                break;

            // Re-enables all three buttons so the user can pick or send another image after the
            // failure.
            case 9: // ImageUploadFragment
                ImageUploadFragment uploadFragment = (ImageUploadFragment) target;
                uploadFragment.statusText.setText("Image upload failed, please try again.");
                uploadFragment.cameraButton.setEnabled(true);
                uploadFragment.galleryButton.setEnabled(true);
                uploadFragment.uploadButton.setEnabled(true);
                break;

            case 10: // GatewayWebViewActivity
                GatewayWebViewActivity gateway = (GatewayWebViewActivity) target;
                ErrorHandler.showError(gateway, error);
                break;
            // The result of Objects.toString is discarded, so kind 11 has no visible effect.
            case 11:
                Objects.toString(error);
                break;
            case 12: // TeleAppointmentActivity
                TeleAppointmentActivity appointment = (TeleAppointmentActivity) target;
                if (appointment != null) {
                    appointment.progressBar.setVisibility(View.GONE);
                    ErrorHandler.showError(appointment, error);
                }
                break;
            // Kind 15 only writes the stack trace to standard error; nothing is shown to the user.
            case 15:
                error.getMessage();
                error.printStackTrace();
                break;
            // Reports the failure twice: once through the activity's own fetch-error handler,
            // named for the test-name request, and once as a toast.
            case 16: // DashboardActivity
                DashboardActivity dashboardActivity = (DashboardActivity) target;

                dashboardActivity.showFetchError("fetchTestNames");
                Toast.makeText(dashboardActivity, "Error fetching data", Toast.LENGTH_SHORT).show();

                break;

        }
    }

    /**
     * Handles string responses: kind 2 parses a van request result, kind 7 fills the lab test
     * list, and every other kind treats the body as prescription image data. onResponse sends all
     * string responses here.
     */
    public final void handleResponse(String response) {
        switch (kind) {
            case 2: {
                sysaVanRequestList requestList = (sysaVanRequestList) target;
                requestList.progressCard.setVisibility(View.GONE);
                try {
                    // The body arrives decoded as ISO-8859-1; decode it again as UTF-8
                    String decoded = new String(response.getBytes(StandardCharsets.ISO_8859_1),
                            StandardCharsets.UTF_8);
                    // Re-encoding as ISO-8859-1 gives back the raw bytes, because that charset
                    // maps each character 0-255 to one byte. For example, UTF-8 "é" (C3 A9)
                    // mis-decoded as "Ã©" turns back into C3 A9 and then into "é".
                    JSONObject object = new JSONObject(decoded);
                    // getString throws JSONException when the key is absent, which lands in the
                    // catch below with no dialog shown.
                    String success = object.getString("success");
                    // Only "1" and "0" (case-insensitive) produce a dialog. Any other success
                    // value leaves the screen with just the progress card hidden.
                    if (success.equalsIgnoreCase("1")) {
                        String department = object.getString("department");
                        String unit = object.getString("unit");
                        String roomNo = object.getString("room_no");
                        String queueNo = object.getString("queue_no");
                        String message = object.getString("message");
                        AlertDialog.Builder builder = new AlertDialog.Builder(requestList);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.successicon);
                        builder.setTitle(message);
                        builder.setMessage("sysaVan request for " + requestList.session.getPatientName()
                                + " for " + department + "( " + unit + " ) in Room No: " + roomNo
                                + " with Queue No: " + queueNo);
                        builder.setInverseBackgroundForced(true);
                        // Passes this handler with variant 0 to the button listener; the failure
                        // dialog below uses variant 1.
                        builder.setPositiveButton("View Request", new RedirectDialogClickListener(this, 0));
                        builder.create().show();
                    }
                    if (success.equalsIgnoreCase("0")) {
                        String message = object.getString("message");
                        AlertDialog.Builder builder = new AlertDialog.Builder(requestList);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.successicon);
                        builder.setTitle("sysaVan Facility");
                        builder.setMessage(message);
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("OK", new RedirectDialogClickListener(this, 1));
                        builder.create().show();
                    }
                } catch (JSONException e) {
                    // The progress card was already hidden before parsing; hiding it again keeps
                    // the catch correct even if that earlier line moves.
                    requestList.progressCard.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                // Rows are collected first and the adapter is set only after the whole array
                // parses. A missing key in any element throws, so nothing is shown and the partial
                // list is dropped.
                ArrayList<StringBundle> list = new ArrayList<>();
                ((LabEnquiryActivity) target).progressBarCard.setVisibility(View.GONE);
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String testId = jsonObject.getString("TEST_ID");
                        String testName = jsonObject.getString("TEST_NAME");
                        String labCode = jsonObject.getString("LAB_CODE");
                        String labName = jsonObject.getString("LAB_NAME");
                        // The result is discarded, but getString still throws if IS_APPT_BASED is
                        // absent, so the key is required. It is read again below to build the
                        // note.
                        jsonObject.getString("IS_APPT_BASED");
                        String testCharge = jsonObject.getString("TEST_CHARGE");
                        String appointmentBooking = jsonObject.getString("IS_APPT_BOOKING");
                        String labNameLabel = "Lab Name : " + labName;
                        // "1" (any case) adds the mandatory-appointment note; any other value
                        // leaves the note empty.
                        String appointmentNote = jsonObject.getString("IS_APPT_BASED").equalsIgnoreCase("1")
                                ? "Appointment Mandatory*" : "";
                        list.add(new StringBundle(testId, testName, labCode, labNameLabel, appointmentNote,
                                appointmentBooking, testCharge));
                    }
                    LabEnquiryActivity activity = (LabEnquiryActivity) target;
                    if (activity != null) {
                        // Kind 6 of FilterableAdapter shows these seven-text rows and searches them
                        // by test name.
                        activity.labsRequest = new FilterableAdapter(activity, list, 6);
                        activity.labs_listView.setAdapter(activity.labsRequest);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Default branch: each kind except 2 and 7 lands here and casts target to
                // PrescriptionImageFragment. The page buttons are re-enabled before parsing so
                // they work even if parsing fails.
                PrescriptionImageFragment fragment = (PrescriptionImageFragment) target;
                fragment.pageOneButton.setEnabled(true);
                fragment.pageTwoButton.setEnabled(true);
                fragment.pageThreeButton.setEnabled(true);
                try {
                    // getJSONArray throws when ImageData is missing; the catch below then shows
                    // image1 and hides the progress bar.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("ImageData");
                    // An empty array swaps in the episode fragment and shows a toast. Execution
                    // still continues, so the button hiding below also runs against the old
                    // fragment's views.
                    if (jsonArray.length() == 0) {
                        // deptValue is split on both '^' and '#', and the second field is passed
                        // as crno. With fewer than two fields, parts[1] throws and the catch below
                        // handles it.
                        String[] parts = fragment.deptValue.replaceAll("\\^", "#").split("#");
                        Fragment episodeFragment = new PrescriptionEpisodeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("crno", parts[1]);
                        episodeFragment.setArguments(bundle);
                        fragment.getFragmentManager().beginTransaction()
                                .replace(com.karumi.dexter.R.id.container, episodeFragment).commit();
                        Toast.makeText(fragment.getActivity(), "No Prescription found for this episode",
                                Toast.LENGTH_SHORT).show();
                    }
                    // Hides page buttons for pages that have no image. With one image both extra
                    // buttons go; with two, only the third.
                    if (jsonArray.length() < 3) {
                        fragment.pageThreeButton.setVisibility(View.GONE);
                        if (jsonArray.length() < 2) {
                            fragment.pageTwoButton.setVisibility(View.GONE);
                        }
                    }
                    // Every element is decoded and scaled, but only indexes 0 to 2 are shown. A
                    // fourth image is still decoded before continue skips it.
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        // The value is unused, but getString makes HRGNUM_PUK required: if it is
                        // missing, the exception ends the loop.
                        jsonObject.getString("HRGNUM_PUK");
                        byte[] bytes = Base64.decode(jsonObject.getString("IMG_DOCUMENT"), Base64.DEFAULT);
                        // BitmapFactory.decodeByteArray returns null for undecodable bytes. The
                        // getWidth call below then throws NullPointerException, which the
                        // catch-all handles.
                        fragment.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        Bitmap bitmap = fragment.bitmap;
                        // Scale to fit within 1000 x 1000, keeping the aspect ratio
                        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
                        // Example: 2000x1000 gives ratio 2.0, so the result is 1000x500. 600x1200
                        // gives ratio 0.5, so it is 500x1000. A square 500x500 takes the else
                        // branch and is enlarged to 1000x1000.
                        int width = 1000;
                        int height;
                        if (aspectRatio > 1.0F) {
                            height = (int) (1000 / aspectRatio);
                        } else {
                            width = (int) (1000 * aspectRatio);
                            height = 1000;
                        }
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
                        // Only image1 is made visible here; image2 and image3 get their bitmaps
                        // but keep whatever visibility they already had.
                        if (index == 0) {
                            fragment.image1.setImageBitmap(scaled);
                            fragment.image1.setVisibility(View.VISIBLE);
                        } else {
                            ImageView imageView;
                            if (index == 1) {
                                imageView = fragment.image2;
                            } else {
                                if (index != 2) {
                                    continue;
                                }
                                imageView = fragment.image3;
                            }
                            imageView.setImageBitmap(scaled);
                        }
                    }
                    fragment.progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    // On any failure image1 is made visible even though it may hold no bitmap, and
                    // the progress bar is cleared so the screen does not stay busy.
                    fragment.image1.setVisibility(View.VISIBLE);
                    fragment.progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        switch (kind) {
            case 2:
                handleResponse((String) response);
                return;
            case 7:
                handleResponse((String) response);
                return;
            default:
                handleResponse((String) response);
                return;
        }
    }

    /**
     * Stores the chosen option as its decimal string; for example, option 3 becomes "3" in answer4
     * and overwrites any earlier choice.
     */
    @Override
    public final void onOptionClick(int option) {
        FeedbackActivity feedbackActivity = (FeedbackActivity) target;
        feedbackActivity.answers.answer4 = String.valueOf(option);
    }


    /**
     * Handles an unsigned-integer element read by the parser, where key is the element id and fd
     * its value. Header ids only check that the value is the one supported value and throw t1_2
     * otherwise. Track ids first call reader.c(key) and then write into reader.u, which
     * startMasterElement replaces for each new track entry. Unknown ids are ignored.
     */
    public final void readIntegerElement(int key, long fd) throws t1_2 {

        ye.d_2 reader = (ye.d_2) target;

        // The (int) casts below keep only the low 32 bits of fd, so values above Integer.MAX_VALUE
        // wrap.
        switch (key) {
            case 16980:
                if (fd != 3) {
                    throw t1_2.a("ContentCompAlgo " + fd + " not supported", null);
                }
                break;
            case 20529:
                if (fd != 0) {
                    throw t1_2.a("ContentEncodingOrder " + fd + " not supported", null);
                }
                break;
            case 20530:
                if (fd != 1) {
                    throw t1_2
                            .a("ContentEncodingScope " + fd + " not supported", null);
                }
                break;
            case 18401:
                if (fd != 5) {
                    throw t1_2
                            .a("ContentEncAlgo " + fd + " not supported", null);
                }
                break;
            case 18408:
                if (fd != 1) {
                    throw t1_2
                            .a("AESSettingsCipherMode " + fd + " not supported", null);
                }
                break;
            case 17143:
                // Validate that EBMLReadVersion is supported. This is always 1.
                if (fd != 1) {
                    throw t1_2.a("EBMLReadVersion " + fd + " not supported", null);
                }
                break;
            case 17029:
                // Validate that DocTypeReadVersion is supported. This is 2 or 1.
                if (fd < 1 || fd > 2) {
                    throw t1_2
                            .a("DocTypeReadVersion " + fd + " not supported", null);
                }
                break;
            case 131:
                reader.c(key);
                reader.u.d = (int) fd;
                break;
            case 136:
                reader.c(key);
                reader.u.V = fd == 1;
                break;
            // Stores reader.k of the value without the reader.c call, so it does not need a
            // current track.
            case 155:
                reader.I = reader.k(fd);
                break;
            case 159:
                reader.c(key);
                reader.u.O = (int) fd;
                break;
            case 176:
                reader.c(key);
                reader.u.m = (int) fd;
                break;
            // Adds reader.k(fd) to reader.C, the container startMasterElement creates fresh for id
            // 475249515.
            case 179:
                reader.b(key);
                reader.C.a(reader.k(fd));
                break;
            case 186:
                reader.c(key);
                reader.u.n = (int) fd;
                break;
            case 215:
                reader.c(key);
                reader.u.c = (int) fd;
                break;
            // Stored in B, which the block path later adds to each block's relative timecode to
            // form H.
            case 231:
                reader.B = reader.k(fd);
                break;
            case 238:
                reader.P = (int) fd;
                break;
            // Only the first value is added to D. E stays true until startMasterElement sees id
            // 187, so later values before that are dropped.
            case 241:
                if (!reader.E) {
                    reader.b(key);
                    reader.D.a(fd);
                    reader.E = true;
                }
                break;
            // Sets Q; startMasterElement clears Q and R again for id 160.
            case 251:
                reader.Q = true;
                break;
            case 16871:
                reader.c(key);
                reader.u.g = (int) fd;
                break;
            // q comes from startMasterElement for id 408125543. Example: q = 100 and fd = 4000
            // gives x = 4100. startMasterElement resets x and w to -1 for id 19899.
            case 21420:
                // Seek Position is the relative offset beginning from the Segment. So to get absolute
                // offset from the beginning of the file, we need to add Segment offset to it.
                reader.x = fd + reader.q;
                break;
            case 21432:
                reader.c(key);
                // Remaps the value: 0 stays 0, 1 becomes 2, 3 becomes 1 and 15 becomes 3. Any
                // other value leaves w as it was, which is -1 on a new track.
                switch ((int) fd) {
                    case 0:
                        reader.u.w = 0;
                        break;
                    case 1:
                        reader.u.w = 2;
                        break;
                    case 3:
                        reader.u.w = 1;
                        break;
                    case 15:
                        reader.u.w = 3;
                        break;
                }
                break;
            case 21680:
                reader.c(key);
                reader.u.o = (int) fd;
                break;
            case 21682:
                reader.c(key);
                reader.u.q = (int) fd;
                break;
            case 21690:
                reader.c(key);
                reader.u.p = (int) fd;
                break;
            case 21930:
                reader.c(key);
                reader.u.U = fd == 1;
                break;
            case 21998:
                reader.c(key);
                reader.u.f = (int) fd;
                break;
            case 22186:
                reader.c(key);
                reader.u.R = fd;
                break;
            case 22203:
                reader.c(key);
                reader.u.S = fd;
                break;
            case 25188:
                reader.c(key);
                reader.u.P = (int) fd;
                break;
            // Stored without a current-track check; startMasterElement resets R to 0 for id 160.
            case 30114:
                reader.R = fd;
                break;
            case 30321:
                reader.c(key);
                // Copies 0 to 3 through unchanged; any other value leaves r at its previous value
                // (-1 on a new track).
                switch ((int) fd) {
                    case 0:
                        reader.u.r = 0;
                        break;
                    case 1:
                        reader.u.r = 1;
                        break;
                    case 2:
                        reader.u.r = 2;
                        break;
                    case 3:
                        reader.u.r = 3;
                        break;
                }
                break;
            case 2352003:
                reader.c(key);
                reader.u.e = (int) fd;
                break;
            case 2807729:
                reader.r = fd;
                break;
            case 21945:
                reader.c(key);
                // Swaps 1 and 2; any other value leaves A unchanged (-1 on a new track).
                switch ((int) fd) {
                    case 1:
                        reader.u.A = 2;
                        break;
                    case 2:
                        reader.u.A = 1;
                        break;
                }
                break;
            case 21946:
                reader.c(key);

                // 1, 6 and 7 all become 3, 16 becomes 6 and 18 becomes 7. The -1 sentinel means
                // any other value keeps z unchanged.
                int colorTransfer = -1;
                switch ((int) fd) {
                    case 1:
                    case 6:
                    case 7:
                        colorTransfer = 3;
                        break;
                    case 16:
                        colorTransfer = 6;
                        break;
                    case 18:
                        colorTransfer = 7;
                        break;
                }
                if (colorTransfer != -1) {
                    reader.u.z = colorTransfer;
                }
                break;
            case 21947:
                reader.c(key);
                reader.u.x = true;
                // x is set even when og.b_2.a returns -1, but y is replaced only for a result
                // other than -1.
                int colorSpace = og.b_2.a((int) fd);
                if (colorSpace != -1) {
                    reader.u.y = colorSpace;
                }
                break;
            case 21948:
                reader.c(key);
                reader.u.B = (int) fd;
                break;
            case 21949:
                reader.c(key);
                reader.u.C = (int) fd;
                break;
            default:
                break;
        }
    }

    @Override
    public final void c(String origin, String name, Bundle extraBundle) {

        // Only events without an origin are accepted here.
        if ((!TextUtils.isEmpty(origin))) {
            ((i1_2) ((d2_2) target).b).getClass();
            // getClass on the cast field throws NullPointerException if it is null; otherwise any
            // non-empty origin ends in IllegalStateException.
            throw new IllegalStateException("Unexpected call on client side");
        }

        // Write the event to the log
        d2_2 logger = (d2_2) target;
        ((kh.b_2) logger.zzb()).getClass();
        // Events are passed with the fixed origin "auto", two true flags and the current
        // wall-clock time in milliseconds.
        logger.A("auto", name, extraBundle, true, true, System.currentTimeMillis());
    }

    /**
     * Handles floating-point elements the same way as readIntegerElement: track fields first call
     * reader.c(key), and unknown ids are ignored.
     */
    public final void readFloatElement(int key, double value) throws t1_2 {
        ye.d_2 reader = (ye.d_2) target;

        switch (key) {
            case 181:
                reader.c(key);
                reader.u.Q = (int) value;
                break;
            // The long cast drops the fraction toward zero; for example 1234.9 becomes 1234. This
            // value does not go through reader.c, so it needs no current track.
            case 17545:
                reader.s = (long) value;
                break;
            case 21969:
                reader.c(key);
                reader.u.D = (float) value;
                break;
            case 21970:
                reader.c(key);
                reader.u.E = (float) value;
                break;
            case 21971:
                reader.c(key);
                reader.u.F = (float) value;
                break;
            case 21972:
                reader.c(key);
                reader.u.G = (float) value;
                break;
            case 21973:
                reader.c(key);
                reader.u.H = (float) value;
                break;
            case 21974:
                reader.c(key);
                reader.u.I = (float) value;
                break;
            case 21975:
                reader.c(key);
                reader.u.J = (float) value;
                break;
            case 21976:
                reader.c(key);
                reader.u.K = (float) value;
                break;
            case 21977:
                reader.c(key);
                reader.u.L = (float) value;
                break;
            case 21978:
                reader.c(key);
                reader.u.M = (float) value;
                break;
            case 30323:
                reader.c(key);
                reader.u.s = (float) value;
                break;
            case 30324:
                reader.c(key);
                reader.u.t = (float) value;
                break;
            case 30325:
                reader.c(key);
                reader.u.u = (float) value;
                break;
            default:
                break;
        }
    }

    /**
     * Casting and calling getClass only check that target is an ImageCacheStatsTracker and not
     * null; the key is unused and nothing is recorded. The same holds for the miss and put
     * callbacks below.
     */
    @Override
    public final void onCacheHit(CacheKey cacheKey) {
        ((ImageCacheStatsTracker) target).getClass();
    }

    @Override
    public final void onCacheMiss(CacheKey cacheKey) {
        ((ImageCacheStatsTracker) target).getClass();
    }

    @Override
    public final void onCachePut(CacheKey cacheKey) {
        ((ImageCacheStatsTracker) target).getClass();
    }

    /**
     * Reads the frame count from the c object held by the g9.a_2 target; b() reads the loop count
     * from the same object.
     */
    @Override
    public final int a() {
        return ((g9.a_2) target).c.getFrameCount();
    }

    @Override
    public final int b() {
        return ((g9.a_2) target).c.getLoopCount();
    }

    /**
     * Indexes directly into target's e array, so an index outside it throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final int g(int index) {
        return ((g9.a_2) target).e[index];
    }

    /**
     * Runs when a container element with children starts, before its children reach the read
     * methods, and resets or creates the state those children fill.
     */
    public final void startMasterElement(long elementOffset, int id, long elementSize) throws t1_2 {
        ye.d_2 reader = (ye.d_2) target;

        // Throws IllegalStateException when b0 is null, before any state changes; the id 524531317
        // branch calls seekMap on b0.
        Preconditions.checkState(reader.b0 != null);

        switch (id) {
            // Clears the values that readIntegerElement sets for ids 251 and 30114, so each new
            // element of this id starts without them.
            case 160:
                reader.Q = false;
                reader.R = 0L;
                break;
            // Replaces reader.u, so every later track field written through reader.u goes to this
            // new entry. Fields marked -1 keep that value unless a child element sets them; the
            // remap branches in readIntegerElement rely on this.
            case 174: {
                // New track entry, starting from default values
                ye.c_2 track = new ye.c_2();
                track.m = -1;
                track.n = -1;
                track.o = -1;
                track.p = -1;
                track.q = 0;
                track.r = -1;
                track.s = 0.0F;
                track.t = 0.0F;
                track.u = 0.0F;
                track.v = null;
                track.w = -1;
                track.x = false;
                track.y = -1;
                track.z = -1;
                track.A = -1;
                track.B = 1000;
                track.C = 200;
                track.D = -1.0F;
                track.E = -1.0F;
                track.F = -1.0F;
                track.G = -1.0F;
                track.H = -1.0F;
                track.I = -1.0F;
                track.J = -1.0F;
                track.K = -1.0F;
                track.L = -1.0F;
                track.M = -1.0F;
                track.O = 1;
                track.P = -1;
                track.Q = 8000;
                track.R = 0L;
                track.S = 0L;
                track.V = true;
                track.W = "eng";
                reader.u = track;
                break;
            }
            // Reopens the one-value gate that readIntegerElement uses for id 241.
            case 187:
                reader.E = false;
                break;
            // Resets w and x to -1; binary id 21419 and integer id 21420 later fill them in.
            case 19899:
                reader.w = -1;
                reader.x = -1L;
                break;
            case 20533:
                reader.c(id);
                reader.u.h = true;
                break;
            case 21968:
                reader.c(id);
                reader.u.x = true;
                break;
            // The first Segment (q still -1) and a repeat at the same offset are both accepted. A
            // Segment at a different offset throws. q is the base added to seek positions in
            // readIntegerElement.
            case 408125543:
                long segmentPosition = reader.q;
                if (segmentPosition != -1L && segmentPosition != elementOffset) {
                    throw t1_2.a("Multiple Segment elements not supported", null);
                }
                reader.q = elementOffset;
                reader.p = elementSize;
                break;
            // Creates fresh containers for the values that integer ids 179 and 241 add.
            case 475249515:
                reader.C = new y9.c_2();
                reader.D = new y9.c_2();
                break;
            // v makes this run only once per reader. When d is set and z is not -1, only y is set;
            // otherwise a seek map built from t goes to b0 and v becomes true.
            case 524531317:
                if (!reader.v) {
                    if (reader.d && reader.z != -1L) {
                        reader.y = true;
                    } else {
                        reader.b0.seekMap(new r_2(reader.t));
                        reader.v = true;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles binary elements: codec and encryption bytes go into the current track, a seek id is
     * read as a number, and blocks are split into samples over repeated calls using G as the step.
     * Any id not listed throws t1_2.
     */
    public final void readBinaryElement(int key, int contentSize, SeekInput input) throws IOException {
        ye.d_2 reader = (ye.d_2) target;
        // Tracks are looked up here by the track number M that a block header stores.
        SparseArray<ye.c_2> mTracks = reader.c;
        switch (key) {
            case 25506:
                reader.c(key);
                input.readFully((reader.u.k
                        = new byte[contentSize]), 0, contentSize);
                break;
            case 30322:
                reader.c(key);
                input.readFully((reader.u.v
                        = new byte[contentSize]), 0, contentSize);
                break;
            case 18402: {
                byte[] data = new byte[contentSize];
                input.readFully(data, 0, contentSize);
                reader.c(key);
                reader.u.j = new y_2(1, 0, 0, data);
                break;
            }
            case 21419: {
                // Read a big-endian value of up to 4 bytes
                ByteReader seekIdScratch = reader.i;
                // Clearing first makes the unread leading bytes zero. The read is right-aligned,
                // so contentSize must be at most 4.
                Arrays.fill(seekIdScratch.data, (byte) 0);
                input.readFully(seekIdScratch.data, 4 - contentSize, contentSize);
                seekIdScratch.setPosition(0);
                // Example: contentSize 2 with bytes 12 34 fills the scratch as 00 00 12 34, giving
                // 0x1234 = 4660 in w.
                reader.w = (int) seekIdScratch.readUnsignedInt();
                break;
            }
            // Before using track.g, this calls reader.c(key) and reads the current track.
            case 16877: {
                reader.c(key);

                ye.c_2 track = reader.u;
                // Only these two values of track.g keep the bytes in track.N. Any other value
                // passes contentSize to input.skipFully instead.
                if (track.g == 1685485123 ||
                        track.g == 1685480259) {
                    input.readFully((track.N
                            = new byte[contentSize]), 0, contentSize);
                } else {
                    input.skipFully(contentSize);
                }
                break;
            }
            case 16981:
                reader.c(key);
                input.readFully((reader.u.i
                        = new byte[contentSize]), 0, contentSize);
                break;
            // The codec name compared here is the one readStringElement stores for id 134. G stays
            // 2 only after a 161 block, so this data is handled only after such a block. With G at
            // any other value, nothing is read or skipped.
            case 165:
                // Extra block data is kept only while G is 2, P is 4 and the current block's track
                // has codec name "V_VP9". In every other case with G at 2, the bytes go to
                // input.skipFully.
                if (reader.G == 2) {
                    if (reader.P == 4
                            && "V_VP9".equals(
                            mTracks.get(reader.M).b)) {
                        ByteReader scratch = reader.n;
                        scratch.reset(contentSize);
                        input.readFully(scratch.data, 0, contentSize);
                    } else {
                        // Unhandled block additional data.
                        input.skipFully(contentSize);
                    }
                }
                break;
            // G steps through 0 (read the track number), 1 (read the block header) and 2 (header
            // done, samples pending), so a block can be continued over several calls without
            // re-reading finished steps.
            case 161:
            case 163: {
                if (reader.G == 0) {
                    ye.e_2 varintReader = reader.b;
                    reader.M = (int) varintReader.c(input, false, true, 8);
                    reader.N = varintReader.c;
                    reader.I = -9223372036854775807L;
                    reader.G = 1;
                    reader.g.reset(0);
                }

                ye.c_2 track = mTracks.get(reader.M);

                // Blocks for unknown tracks pass their remaining contentSize - N bytes to
                // input.skipFully. G is reset so the next block starts again at the track number.
                if (track == null) {
                    // The bytes already counted in N were read, so only the rest of the block is
                    // skipped.
                    input.skipFully(contentSize - reader.N);
                    reader.G = 0;
                    return;
                }

                // Throws NullPointerException when the track's X is null, before any header bytes
                // are read.
                track.X.getClass();

                // Read the relative timecode (2 bytes) and flags (1 byte).
                if (reader.G == 1) {
                    // reader.i is called with the needed header length; the timecode and flags are
                    // then taken from reader.g.data[0..2].
                    reader.i(input, 3);
                    // Bits 1 and 2 of the flags byte give the lacing mode; for example flags 0x02
                    // gives 1, 0x04 gives 2 and 0x06 gives 3.
                    int lacing = (reader.g.data[2] & 0x6) >> 1;
                    if (lacing == 0) {
                        reader.K = 1;
                        int[] sampleSizes = reader.L;
                        if (sampleSizes == null) {
                            sampleSizes = new int[1];
                        } else if (sampleSizes.length < 1) {
                            sampleSizes = new int[Math.max(sampleSizes.length * 2, 1)];
                        }
                        reader.L = sampleSizes;
                        // With no lacing there is one sample: the block minus the track number
                        // bytes and the 3 header bytes.
                        reader.L[0] = contentSize - reader.N - 3;
                    } else {
                        // Read the sample count (1 byte).
                        reader.i(input, 4);
                        // The stored byte is the sample count minus one; for example 0x03 means
                        // four samples.
                        reader.K = (reader.g.data[3] & 0xFF) + 1;
                        int[] sampleSizes = reader.L;
                        if (sampleSizes == null) {
                            sampleSizes = new int[reader.K];
                        } else if (sampleSizes.length < reader.K) {
                            // An existing array is reused when big enough; otherwise it grows to
                            // the larger of double its length and K. For example, length 8 and K
                            // 10 gives 16.
                            sampleSizes = new int[Math.max(sampleSizes.length * 2, reader.K)];
                        }
                        reader.L = sampleSizes;
                        if (lacing == 2) {
                            // Example: contentSize 101, N 1 and K 4 give 96 / 4 = 24 bytes per
                            // sample. Integer division drops any remainder.
                            int blockLacingSampleSize = contentSize - reader.N - 4;
                            int samplesSize = blockLacingSampleSize / reader.K;
                            Arrays.fill(reader.L, 0, reader.K, samplesSize);
                        } else if (lacing == 1) {
                            // Each size except the last is a run of bytes added together, where
                            // 0xFF means another byte follows. Example: K 3, contentSize 520, N 1,
                            // bytes FF 2D then 64 give 300 and 100, headerSize 7, and a last size
                            // of 520 - 1 - 7 - 400 = 112.
                            int totalSamplesSize = 0;
                            int headerSize = 4;
                            int sampleIndex = 0;
                            while (sampleIndex < reader.K - 1) {
                                reader.L[sampleIndex] = 0;
                                byte byteValue;
                                do {
                                    reader.i(input, ++headerSize);
                                    byteValue = (byte) (reader.g.data[headerSize - 1]
                                            & 0xFF);
                                    reader.L[sampleIndex] += byteValue & 0xFF;
                                } while (byteValue == (byte) 0xFF);
                                totalSamplesSize += reader.L[sampleIndex];
                                sampleIndex++;
                            }
                            reader.L[reader.K - 1] = contentSize
                                    - reader.N - headerSize - totalSamplesSize;
                        } else if (lacing == 3) {
                            int totalSamplesSize = 0;
                            int headerSize = 4;
                            int sampleIndex = 0;
                            while (sampleIndex < reader.K - 1) {
                                reader.L[sampleIndex] = 0;
                                reader.i(input, ++headerSize);
                                // A zero first byte has no set bit to give the value's length, so
                                // the size cannot be read.
                                if (reader.g.data[headerSize - 1] == (byte) 0x00) {
                                    throw t1_2.a("No valid varint length mask found", null);
                                }
                                long varint = 0;
                                // The highest set bit of the first byte gives the length: bit
                                // position j means j extra bytes. That bit is masked off, and the
                                // following bytes are shifted in big-endian.
                                for (int j = 0; j < 8; j++) {
                                    int lengthMask = 1 << (7 - j);
                                    if ((reader.g.data[headerSize - 1] & lengthMask) != 0) {
                                        int readPosition = headerSize - 1;
                                        headerSize += j;
                                        reader.i(input, headerSize);
                                        varint = (reader.g.data[readPosition] & 0xFF)
                                                & ~lengthMask;
                                        for (int k = readPosition + 1; k < headerSize; k++) {
                                            varint <<= 8;
                                            varint |= (reader.g.data[k] & 0xFF);
                                        }
                                        // Values after the first are signed differences.
                                        if (sampleIndex > 0) {
                                            // Later sizes are stored offset by half their range so
                                            // they can be negative. A one-byte value has 63
                                            // subtracted: 0xBF (63) means no change, and 0xC2 (66)
                                            // means +3.
                                            varint -= (1L << (6 + j * 7)) - 1;
                                        }
                                        break;
                                    }
                                }
                                // One-byte differences lie within -63 to 64 and two-byte ones
                                // within -8191 to 8192; this check keeps the int cast from
                                // wrapping.
                                if (varint < Integer.MIN_VALUE || varint > Integer.MAX_VALUE) {
                                    throw t1_2.a("EBML lacing sample size out of range.", null);
                                }
                                int lacingValue = (int) varint;
                                // The first size starts from L[0], which was just set to 0, so it
                                // is taken whole. Each later value is added to the previous size.
                                // Example: 0xE4 gives 100, then 0xC2 gives 103.
                                int previousLacingValue =
                                        sampleIndex == 0 ? reader.L[sampleIndex]
                                                : reader.L[sampleIndex - 1];
                                reader.L[sampleIndex] =
                                        previousLacingValue + lacingValue;
                                totalSamplesSize += reader.L[sampleIndex];
                                sampleIndex++;
                            }
                            // The last sample takes what remains. For the example above with
                            // contentSize 320 and N 1, headerSize is 6, so 320 - 1 - 6 - 203 =
                            // 110.
                            reader.L[reader.K - 1] = contentSize
                                    - reader.N - headerSize - totalSamplesSize;
                        } else {
                            throw t1_2.a("Unexpected lacing value: " + lacing,
                                    null);
                        }
                    }

                    byte flags = reader.g.data[2];
                    // data[0] is sign-extended before the shift, so the two bytes form a signed
                    // 16-bit value. For example FF FE gives -2.
                    int reva = reader.g.data[0] << 8;
                    int revb = reader.g.data[1] & 0xFF;
                    long timecode = reader.k(reva | revb);

                    // The block's time is the reader.k conversion of the relative timecode plus B,
                    // which integer id 231 set.
                    reader.H = timecode
                            + reader.B;
                    // Only 163 blocks can carry the flag that 0x80 tests. Together with tracks
                    // whose d is 2, this makes O 1; otherwise O is 0.
                    boolean isKeyframeFlagSet = key == 163
                            && (flags & 0x80) == 0x80;
                    reader.O =
                            track.d == 2 || isKeyframeFlagSet ? 1 : 0;
                    // The header is done; G 2 and J 0 make a repeated call skip straight to
                    // writing samples from the first unfinished one.
                    reader.G = 2;
                    reader.J = 0;
                }

                // 163 blocks finish their samples and reset G to 0 for the next block. 161 blocks
                // leave G at 2, which lets a following id 165 element read its extra data.
                if (key == 163) {
                    // Write the samples one by one using the block structure parsed above.
                    while (reader.J < reader.K) {
                        int index = reader.l(
                                input, track, reader.L[reader.J], false);
                        // Each later sample in the block is offset from H; for example, with
                        // track.e 20000, sample J = 2 gets H + 40.
                        long timeUs = reader.H
                                + reader.J * track.e / 1000;
                        reader.d(track, timeUs, reader.O, index, 0);
                        reader.J++;
                    }
                    reader.G = 0;
                } else {
                    // Write the sample data.
                    while (reader.J < reader.K) {
                        // The result of reader.l replaces the stored size for each sample rather
                        // than being passed to reader.d.
                        reader.L[reader.J] =
                                reader.l(input, track, reader.L[reader.J], true);
                        reader.J++;
                    }
                }
                return;
            }
            default:
                throw t1_2.a("Unexpected id: " + key, null);
        }
    }

    /**
     * Checks the document type and stores track strings. Track fields first call reader.c(id), and
     * unknown ids are ignored.
     */
    public final void readStringElement(int id, String value) throws t1_2 {
        ye.d_2 reader = (ye.d_2) target;

        switch (id) {
            case 17026:
                // Only "webm" and "matroska" are accepted; any other value, including null, throws
                // t1_2.
                if (!"webm".equals(value) && !"matroska".equals(value)) {
                    throw t1_2.a("DocType " + value + " not supported", null);
                }
                break;
            // This name is what readBinaryElement compares with "V_VP9" for the track found
            // through M.
            case 134:
                reader.c(id);
                reader.u.b = value;
                break;
            case 21358:
                reader.c(id);
                reader.u.a = value;
                break;
            // Replaces the "eng" default that a new track entry starts with.
            case 2274716:
                reader.c(id);
                reader.u.W = value;
                break;
            default:
                break;
        }
    }

    /**
     * Matches a text style against the edit text. A style b of -1 compares as 0 and a style c of
     * -1 compares as 400, so style c -1 matches an editText W of 400. Objects.equals lets two
     * nulls match in the other two checks.
     */
    @Override
    public final boolean test(Object item) {

        com.facebook.react.views.text.c_2 style = (com.facebook.react.views.text.c_2) item;
        com.facebook.react.views.textinput.g_2 editText = (com.facebook.react.views.textinput.g_2) target;

        return ((style.b == -1) ? 0 : style.b)
                == editText.a0 &&
                Objects.equals(style.e, editText.V) &&
                ((style.c == -1) ? 400 :
                        style.c) == editText.W &&
                Objects.equals(
                        style.d,
                        editText.getFontFeatureSettings());
    }

}

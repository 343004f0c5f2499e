/*
 * Shows the signed-in user's ABHA profile, keeps the stored session valid, and lets the user scan
 * a counter QR code, either live or from a gallery image. onStart reads the session from default
 * SharedPreferences, clears it if it has expired, and otherwise queues a profile request. The
 * static helpers populateProfile and loadProfilePhoto take the activity and read its public
 * fields, so abhaProfile and addressDetails must be set before they run. Scanned text from either
 * source reaches handleScannedUrl through onActivityResult. A stored QR token disables scanning
 * and starts a countdown on a Handler, which onDestroy cancels.
 */
package com.norrodor.sovary.qrscanner.profile;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.common.HybridBinarizer;

import com.norrodor.sovary.qrscanner.link.LinkABHANumberActivity;
import com.norrodor.sovary.qrscanner.share.ResultActivity;
import com.lanrano.aiimsgorakhpur.R;


import app.response.ResponseHandler;
import app.response2.UiTaskRunnable;
import app.response2.ActivityHost;
import scan.ScanIntentResult;
import app.callbacks2.CallbackDispatcher;
import app.profile.listeners.AbhaRequest;
import app.profile.listeners.LinkAbhaResponseHandler;
import app.profile.listeners.ProfileDialogClickListener;
import app.profile.listeners.ScanOptionClickListener;
import app.network2.TextRequest;

import model.AbhaAddress;
import model.AbhaProfile;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.qrcode.QRCodeReader;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ProfileActivity extends ActivityHost {


    /**
     * Session token read in onStart. It is passed to the link, edit, card and result screens.
     */
    public String token;
    public AbhaProfile abhaProfile;
    public AbhaAddress addressDetails;
    public String stateCode, districtCode;
    /**
     * tokenGeneratedTime is in epoch milliseconds and tokenExpireIn is in seconds, matching the
     * conversion in onStart.
     */
    public long tokenGeneratedTime, tokenExpireIn;
    public ProgressDialog loadingDialog;
    /**
     * These four items stay null until onCreateOptionsMenu runs. updateMenuVisibility depends on
     * that.
     */
    public MenuItem linkAbhaNumberItem, delinkAbhaNumberItem, editAbhaProfileItem,abhaAddressCardItem;
    public LinearLayout profileProgressLayout, qrProgressLayout,profileLayout, profileQrCodeLayout,qrTokenLayout;
    public String profilePhotoBase64;
    //xml
    public ImageView profileImage, qrCodeImage;
    public TextView verifiedText, abhaNameText, abhaAddressText, fullNameText, genderText, dobText,tokenNumberText,hospitalNameText,generateTimeText,afterGenerateTimeText;
    public ProgressBar loaderProgressBar,qrLoaderProgressBar;
    public Button scanButton;
    public static final int DEFAULT_FLAG = 0;
    public boolean allowManualInput;
    /**
     * Sent as the actionflag query value in every link request made from populateProfile.
     */
    public final String fixedValue = "1";
    /**
     * Taken from the "intentForLinking" extra. When it is true, onStart leaves the profile and QR
     * layouts as they are while the profile reloads.
     */
    public Boolean linkingMode = false;
    public Handler handler;
    public UiTaskRunnable tokenCountdownTask;
    /**
     * Seconds left on the QR token countdown. updateTokenView sets it before posting the first
     * tick.
     */
    public long remainingSeconds;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        scanButton = findViewById(R.id.btn_scan);
        abhaNameText = findViewById(R.id.abhaName);
        abhaAddressText = findViewById(R.id.abhaAddress);
        fullNameText = findViewById(R.id.fullName);
        genderText = findViewById(R.id.gender);
        dobText = findViewById(R.id.dob);
        profileImage = findViewById(R.id.image_profile);
        qrCodeImage = findViewById(R.id.show_qr_code);
        verifiedText = findViewById(R.id.checkverifiedtext);
        loaderProgressBar = new ProgressBar(this);
        loaderProgressBar = findViewById(R.id.loaderContainer);
        profileProgressLayout = findViewById(R.id.profileprogressbar);
        qrLoaderProgressBar = findViewById(R.id.loaderQRContainer);
        profileQrCodeLayout = findViewById(R.id.profileQrCode);
        profileLayout = findViewById(R.id.profile);
        tokenNumberText = findViewById(R.id.tokenNumber);
        hospitalNameText = findViewById(R.id.hospitalName);
        generateTimeText = findViewById(R.id.generateTime);
        afterGenerateTimeText = findViewById(R.id.afterGenerateTime);
        qrProgressLayout = findViewById(R.id.profileQrprogressbar);
        qrTokenLayout = findViewById(R.id.qrTokenLayout);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading.....");
        // A missing extra yields false, which is the normal, non-linking mode.
        linkingMode = getIntent().getBooleanExtra("intentForLinking", false);
        scanButton.setOnClickListener(new ScanOptionClickListener(this));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        linkAbhaNumberItem = menu.findItem(R.id.link_abha_number);
        delinkAbhaNumberItem = menu.findItem(R.id.deLink_abha_number);
        editAbhaProfileItem = menu.findItem(R.id.edit_abha_profile);
        abhaAddressCardItem = menu.findItem(R.id.abha_address_card);
        updateMenuVisibility();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Link and delink open the same screen. The boolean "linkWithAbha" extra tells it which
        // action to take. abhaProfile must already be loaded, or reading its fields throws.
        if ((id == R.id.link_abha_number) || (id == R.id.deLink_abha_number)) {
            Intent openLinkAbhaNumberActivity = new Intent(ProfileActivity.this, LinkABHANumberActivity.class);
            openLinkAbhaNumberActivity.putExtra("token", token);
            openLinkAbhaNumberActivity.putExtra("abhaAddress", abhaProfile.abhaAddress);
            openLinkAbhaNumberActivity.putExtra("abhaNumber", abhaProfile.abhaNumber);
            openLinkAbhaNumberActivity.putExtra("linkWithAbha", id == R.id.link_abha_number);
            startActivity(openLinkAbhaNumberActivity);
            return true;
        } else if(id == R.id.abha_address_card) {
            Intent openAbhaCardActivity = new Intent(ProfileActivity.this, AbhaCardActivity.class);
            openAbhaCardActivity.putExtra("jass", token);
            startActivity(openAbhaCardActivity);
            return true;
        } else if (id == R.id.abha_logout) {
            logout();
            return true;
        }
        else if(id == R.id.reload_Profile) {
        // Reload reruns the whole session check and profile request by calling onStart directly.
        onStart();
        return true;
    }else if (id==R.id.edit_abha_profile)
        {
        Intent openEditActivity = new Intent(ProfileActivity.this,EditAbhaProfileActivity.class);
        openEditActivity.putExtra("token",token);
        openEditActivity.putExtra("ADDRESS_DETAILS",addressDetails);
        openEditActivity.putExtra("ABHA_PROFILE", abhaProfile);
        openEditActivity.putExtra("STATE_CODE",stateCode);
        openEditActivity.putExtra("DISTRICT_CODE",districtCode);
        openEditActivity.putExtra("PROFILE_PHOTO_BASE64",profilePhotoBase64);
        startActivity(openEditActivity);
        return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Restores the QR token view from preferences. A non-empty "qrToken" means a token is still
     * held, so scanning is blocked and the countdown starts.
     */
    public final void updateTokenView(){
        String qrToken = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("qrToken", "");
        long qrTokenTime = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getLong("qrTokenTime", 0);
        String hospitalName  = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("hospitalName", "");

        Date date = new Date(qrTokenTime);
        // Formats in 12-hour time with an AM/PM marker. For example, a token stored at 14:05 shows
        // "Generated at:02:05 PM".
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        String time = sdf.format(date);
        if (!"".equals(qrToken)) {
            // If token has already been generated, load it from SharedPreferences
            scanButton.setEnabled(false);
            scanButton.setBackgroundResource(R.drawable.rounded_button_disable);
            tokenNumberText.setVisibility(View.VISIBLE);
            qrTokenLayout.setVisibility(View.VISIBLE);
            tokenNumberText.setText(qrToken);
            hospitalNameText.setText(hospitalName);
            generateTimeText.setText("Generated at:" + time);
            // Calculate the time difference between the generated and current time
            long generatedTime = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getLong("qrTokenTime", 0);
            long currentTime = System.currentTimeMillis();
            // Elapsed whole seconds since the token was generated, using integer division.
            long timeDifference = (currentTime - generatedTime) / 1000;
            // Start the countdown timer
            handler = new Handler();
            // The token lasts 30 minutes. For example, a token generated 600 s ago leaves 1800 -
            // 600 = 1200 s.
            remainingSeconds = (30 * 60) - timeDifference;
            tokenCountdownTask = new UiTaskRunnable(this,18);
            // The first tick is posted one second from now, not run immediately.
            handler.postDelayed(tokenCountdownTask, 1000);

        }
        else{
            // If no token has been generated, enable the scan button
            scanButton.setEnabled(true);
            scanButton.setBackgroundResource(R.drawable.rounded_button);
            tokenNumberText.setVisibility(View.GONE);
            qrTokenLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Decodes a Base64 image into profileImage. The empty string and "Not Available" are both
     * treated as no photo. Any decoding exception is only logged.
     */
    public static void loadProfilePhoto(ProfileActivity activity, String profilePhotoBase64){
        try {
            if (!Objects.equals(profilePhotoBase64, "") && !Objects.equals(profilePhotoBase64, "Not Available")) {
                activity.loaderProgressBar.setVisibility(View.VISIBLE);

                byte[] decodedBytes = Base64.decode(profilePhotoBase64, Base64.DEFAULT);
                // BitmapFactory returns null for bytes it cannot decode, which leaves the image
                // view empty rather than throwing.
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                activity.profileImage.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after both success and a caught exception, so the spinner never stays visible.
        activity.loaderProgressBar.setVisibility(View.INVISIBLE);
    }
    /**
     * Fills the profile views from activity.abhaProfile, then sends a silent link request. The
     * string "Not Available" marks an absent field throughout.
     */
    public static void populateProfile(ProfileActivity activity){
        activity.abhaNameText.setText(activity.abhaProfile.abhaAddress);
        activity.abhaAddressText.setText(activity.abhaProfile.abhaNumber);
        String temp;
        // Absent name parts are dropped. For example, firstName "First", middleName "Not
        // Available" and lastName "Last" give "First Last".
        if (activity.abhaProfile.lastName.equals("Not Available") && activity.abhaProfile.middleName.equals("Not Available")) {
            temp = activity.abhaProfile.firstName;
        }else if (activity.abhaProfile.middleName.equals("Not Available")) {
            temp = String.format("%s %s", activity.abhaProfile.firstName, activity.abhaProfile.lastName);
        } else {
            temp = String.format("%s %s %s", activity.abhaProfile.firstName, activity.abhaProfile.middleName, activity.abhaProfile.lastName);
        }
        activity.fullNameText.setText(temp);

        // The date is shown as day-month-year with the values exactly as stored, for example
        // 5-7-1990. No zero padding is added.
        activity.dobText.setText(new StringBuilder()
                .append(activity.abhaProfile.dayOfBirth ).append("-")
                .append(activity.abhaProfile.monthOfBirth ).append("-")
                .append(activity.abhaProfile.yearOfBirth).toString());

        // Only "M" and "F" are mapped. Any other code, including an empty one, shows "Other".
        if (activity.abhaProfile.gender.equals("M")) activity.genderText.setText("Male");
        else if (activity.abhaProfile.gender.equals("F")) activity.genderText.setText("Female");
        else activity.genderText.setText("Other");
        // A profile with no ABHA number is labelled self-declared. A profile with a number is
        // labelled verified.
        if (activity.abhaProfile.abhaNumber.equals("Not Available")) {
            activity.verifiedText.setText("Self Declered");
            activity.verifiedText.setTextColor(Color.BLUE);
        }
        else {
            activity.verifiedText.setText("Verified");
            activity.verifiedText.setTextColor(Color.GREEN);
        }
        // The scan button is enabled first. updateTokenView runs afterwards and disables it again
        // when a QR token is still stored, so these two steps must stay in this order.
        activity.scanButton.setVisibility(View.VISIBLE);
        activity.scanButton.setEnabled(true);
        activity.scanButton.setBackgroundResource(R.drawable.rounded_button);
        activity.updateMenuVisibility();
        activity.updateTokenView();

        String linkingStatus = activity.getIntent().getStringExtra("abhaLinkingStatus");
        String CRNumber = activity.getIntent().getStringExtra("crno");
        String linkHosCode = activity.getIntent().getStringExtra("abdmlinkHosCode");
        String fullName = activity.abhaProfile.getFullName();
        String abhaAddress = activity.abhaProfile.abhaAddress;
        // The yob value sent is the formatted date read back from dobText, not just the year.
        String yob= activity.dobText.getText().toString();
        // addressDetails must be non-null here, or this line throws.
        String address= activity.addressDetails.address;
        String stateCode= activity.addressDetails.stateCode;
        String districtCode= activity.addressDetails.districtCode;
        String gender = activity.abhaProfile.gender;
        // The last argument is false, so this automatic request runs without a dialog. The field
        // fixedValue is passed as the action flag.
        activity.sendLinkRequest( fullName, abhaAddress, yob,address, stateCode,districtCode,gender,CRNumber, activity.fixedValue, false);
    }

    public static  void showAbhaErrorDialog(ProfileActivity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage("ABHA is not responding, Please retry");
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("Retry", new ProfileDialogClickListener(activity, 0));
        alertDialogBuilder.setNegativeButton("Redirect to Home", new ProfileDialogClickListener(activity, 1));
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }

    /**
     * Sends the CR-number linking request as a Volley GET, since method 0 is Request.Method.GET.
     * The endpoint, mobile number, hospital code and auth method come from the launching intent.
     * The stateCode and districtCode parameters shadow the fields of the same names.
     */
    public final void sendLinkRequest(final String fullName, final String abhaAddress, final  String yob,String address,final  String stateCode,final  String districtCode,final String gender, final  String CRNumber, String fixedValue, Boolean showDialog) {
        String linkUrl = this.getIntent().getStringExtra("abdmlinkConfirm");
        String mobileNo = this.getIntent().getStringExtra("mobileno");
        String hospitalCode = this.getIntent().getStringExtra("abdmlinkHosCode");
        String authMode = this.getIntent().getStringExtra("authMethod");
        // Without an "abdmlinkConfirm" extra, nothing is sent and no dialog or error is shown.
        if(linkUrl == null) {
            return;
        }
        com.facebook.imageutils.c_2.A(getApplicationContext());

        // Each value is form-encoded: a name or address with spaces would not make a valid URL.
        String url = linkUrl + encode(abhaAddress) + "&mobileNo=" + encode(mobileNo) + "&name=" + encode(fullName) + "&yob=" + encode(yob) + "&gender=" + encode(gender) + "&address=" + encode(address) + "&state=" + encode(stateCode) + "&district=" + encode(districtCode) + "&crno=" + encode(CRNumber) + "&actionflag=" + encode(fixedValue) + "&authMode=" + encode(authMode) + "&isTrue=false&hospcode=" + encode(hospitalCode);
        // One handler class serves as both the success listener and the error listener. Both
        // instances get the same showDialog flag.
        Request jsonRequester = new TextRequest(0,url, new LinkAbhaResponseHandler(this, showDialog), new LinkAbhaResponseHandler(this, showDialog));
        jsonRequester.setRetryPolicy(new RetryPolicy(500000));
        ResponseHandler.getInstance(this).setConfig(jsonRequester);
    }

    /** A null value is sent as the text "null", as the unencoded URL had it. */
    private static String encode(String value) {
        return app.util.ErrorHandler.encode(String.valueOf(value));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Missing preferences default to an empty token and zero times.
        token = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("token", "");
        tokenGeneratedTime = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getLong("tokenGeneratedTime", 0);
        tokenExpireIn = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getLong("tokenExpireIn", 0);
        // Elapsed seconds since the token was issued, converted from milliseconds.
        long differenceTime = TimeUnit.SECONDS.convert((new Date().getTime())-tokenGeneratedTime, TimeUnit.MILLISECONDS);

        // The session counts as expired when its lifetime is shorter than the elapsed time. For
        // example, with tokenExpireIn 1800 and 2000 s elapsed, it has expired. With nothing
        // stored, both times are 0, so the elapsed time is the whole epoch span and the session is
        // always cleared.
        if (tokenExpireIn < differenceTime) {
            Toast.makeText(this, "Your session has expired. Please login", Toast.LENGTH_SHORT).show();
            clearSession();
        } else {
            profileProgressLayout.setVisibility(View.VISIBLE);
            if (!linkingMode) {
                profileLayout.setVisibility(View.GONE);
                profileQrCodeLayout.setVisibility(View.GONE);
                loaderProgressBar.setVisibility(View.VISIBLE);
                qrLoaderProgressBar.setVisibility(View.VISIBLE);
                qrProgressLayout.setVisibility(View.VISIBLE);
                // Scanning stays disabled while the profile loads. populateProfile turns it back
                // on.
                scanButton.setEnabled(false);
                scanButton.setBackgroundResource(R.drawable.rounded_button_disable);
            }
            com.facebook.imageutils.c_2.A(getApplicationContext());
            Request stringRequest = new AbhaRequest(this, "https://api.example/hip/phr/profile/phr/getprofile", new CallbackDispatcher(this,15), new app.callbacks3.ResponseHandler(this, 15), 0);
            stringRequest.setRetryPolicy(new RetryPolicy(10000));
            ResponseHandler.getInstance(this).setConfig(stringRequest);
        }
    }
    /**
     * Accepts only text that contains both "hip-id=" and "counter-id=". It then reads those two
     * query parameters and opens ResultActivity with them and the current profile. For example,
     * "...?hip-id=H1&counter-id=C2" gives H1 and C2.
     */
    public final void handleScannedUrl(String url) {
        if (url.contains("hip-id=") && url.contains("counter-id=")) {
            try {
                URI uri = new URI(url);
                String query = uri.getQuery();

                // A URI with no query part yields no parameters, which ends in the "Invalid Qr
                // Code" toast.
                String[] params = query == null ? new String[0] : query.split("&");
                String hipId = null;
                String counterId = null;

                for (String param : params) {
                    String[] keyValue = param.split("=");

                    // Pairs that do not split into exactly two parts, such as "flag" or "a=b=c",
                    // are skipped. When a key repeats, the last value wins.
                    if (keyValue.length == 2) {
                        String key = keyValue[0];
                        String value = keyValue[1];

                        if (key.equals("hip-id")) {
                            hipId = value;
                        } else if (key.equals("counter-id")) {
                            counterId = value;
                        }
                    }
                }

                // The substring check can pass while the real query lacks either key, for example
                // when the keys appear in a fragment. That case lands here.
                if (hipId != null && counterId != null) {

                    Intent intent = new Intent(ProfileActivity.this, ResultActivity.class);
                    intent.putExtra("CR_NO", getIntent().getStringExtra("crno"));
                    intent.putExtra("ADDRESS_DETAILS", this.addressDetails);
                    intent.putExtra("ABHA_PROFILE", this.abhaProfile);
                    intent.putExtra("jass", this.token);
                    intent.putExtra("HIP_ID", hipId);
                    intent.putExtra("COUNTER_ID", counterId);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Invalid Qr Code", Toast.LENGTH_SHORT).show();
                }
            } catch (URISyntaxException e) {
                // A URI that cannot be parsed is only logged. The user sees no message.
                e.printStackTrace();
            }
        }
        else {
            Toast.makeText(this, "Invalid QR code", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows the loading dialog before queuing a logout request. The request's two handlers get the
     * codes 13 and 14.
     */
    public final void logout (){
        loadingDialog.show();
        com.facebook.imageutils.c_2.A(getApplicationContext());
        Request stringRequest = new AbhaRequest(this, "https://api.example/hip/phr/profile/phr/logout", new app.screens.ResponseHandler(this, 13), new handlers.ResponseHandler(this, 14), 1);
        stringRequest.setRetryPolicy(new RetryPolicy(10000));
        ResponseHandler.getInstance(this).setConfig(stringRequest);
    }

    /**
     * Removes the session keys and opens the login screen by class name. "qrToken", "qrTokenTime"
     * and "hospitalName" are not removed, so a stored QR token survives this call.
     */
    public final void clearSession(){
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext()).edit();
        edit.remove("token");
        edit.remove("abhaAddress");
        edit.remove("loginMethod");
        edit.remove("tokenGeneratedTime");
        edit.remove("tokenExpireIn");
        edit.apply();
        ComponentName cn = new ComponentName(this, "com.lanrano.aiimsgeneric.LoginMainScreenActivity");
        Intent mainIntent = new Intent().setComponent(cn);
        // CLEAR_TOP together with NEW_TASK starts the login screen in a new task and drops
        // activities above it. finish() then closes this screen.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        finish();
    }

    public final void showLinkFailedDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Unable to link ABHA with Your CR Number. Please try again later.");
        alertDialogBuilder.setCancelable(true);
        // The two buttons pass different int codes to the same listener class: 4 for Retry and 5
        // for Redirect to Home.
        alertDialogBuilder.setPositiveButton("Retry", new ProfileDialogClickListener(this, 4));
        alertDialogBuilder.setNegativeButton("Redirect to Home", new ProfileDialogClickListener(this, 5));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ScanIntentResult result;
        // 49374 is the request code of the barcode scan intent
        if(requestCode == 49374) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing orientation extra reads back as Integer.MIN_VALUE, which is turned
                // into null instead of being passed on as a real angle.
                result = new ScanIntentResult(data.getStringExtra("SCAN_RESULT"),
                        data.getStringExtra("SCAN_RESULT_FORMAT"),
                        data.getByteArrayExtra("SCAN_RESULT_BYTES"),
                        data.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE) == Integer.MIN_VALUE ? null :
                                data.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE),
                        data.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL"),
                        data.getStringExtra("SCAN_RESULT_IMAGE_PATH"),
                        data);
            } else {
                // Any non-OK result still gets a ScanIntentResult built from the raw intent.
                result = new ScanIntentResult(data);
            }
        } else {
            result = null;
        }
        // Request code 1 is a picked image, read through its content URI. A null intent, such as
        // when nothing was picked, skips this branch.
        if (requestCode == 1 && data != null) {
            Uri imageUri = data.getData();
            try {
                // Convert image URI to bitmap
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

                // Scan bitmap for QR code
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The buffer holds one ARGB int per pixel, width × height in total. For example, a
                // 1000×1000 image needs 1,000,000 ints.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                BinaryBitmap binaryImage = new BinaryBitmap(new HybridBinarizer(source));

                QRCodeReader reader = new QRCodeReader();
                // Null hints make QRCodeReader use its defaults. A missing, corrupt or malformed
                // code raises the exceptions caught below.
                String scannedUri = reader.decode(binaryImage, null).getText();
                handleScannedUrl(scannedUri);

            } catch (NotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "QR code not found", Toast.LENGTH_SHORT).show();
            } catch (ChecksumException e) {
                e.printStackTrace();
                Toast.makeText(this, "QR code checksum error", Toast.LENGTH_SHORT).show();
            } catch (FormatException e) {
                e.printStackTrace();
                Toast.makeText(this, "QR code format error", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to decode QR code", Toast.LENGTH_SHORT).show();
            }
        } else if(result != null) {
            // A scan result with no contents is reported as cancelled.
            if (result.contents == null) {
                Toast.makeText(this.getBaseContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                // A scanned counter QR code is handled as one read from a gallery image.
                handleScannedUrl(result.contents);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes a pending countdown tick so it does not run against a destroyed activity.
        if (handler != null) {
            if (tokenCountdownTask != null) {
                handler.removeCallbacks(tokenCountdownTask);
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the allowManualInput flag saved in onSaveInstanceState under the same key.
        allowManualInput = savedInstanceState.getBoolean("allow_manual_input");
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean("allow_manual_input", allowManualInput);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Shows either link or delink depending on whether the profile has an ABHA number. It does
     * nothing until the menu exists.
     */
    public final void updateMenuVisibility() {
        // The profile can arrive before the menu is built; onCreateOptionsMenu runs this again.
        if (linkAbhaNumberItem == null) {
            return;
        }
        try {
            // Before the profile loads, abhaProfile is null and this line throws. The catch below
            // then hides all four items.
            boolean hasAbhaLinked = !Objects.equals(abhaProfile.abhaNumber, "Not Available");
            linkAbhaNumberItem.setVisible(!hasAbhaLinked);
            delinkAbhaNumberItem.setVisible(hasAbhaLinked);
            editAbhaProfileItem.setVisible(true);
            abhaAddressCardItem.setVisible(true);
        }catch (NullPointerException nullPointerException) {
            linkAbhaNumberItem.setVisible(false);
            delinkAbhaNumberItem.setVisible(false);
            editAbhaProfileItem.setVisible(false);
            abhaAddressCardItem.setVisible(false);
        }
    }
}

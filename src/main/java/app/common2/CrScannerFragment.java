/*
 * Shows a camera barcode scanner beside a manual CR entry field. Once a CR number is obtained, it
 * stores the number in the session and opens the screen chosen by the navigateTo argument.
 * onCreateView builds the views, reads the argument, limits decoding to QR and Code 39, and hands
 * every decoded result to callback, a ScannerCallbacks in mode 0. That callback writes crNumber,
 * calls navigateToScreen and dismisses progressDialog, so crService and progressDialog must both
 * exist before the first scan arrives. onResume and onPause start and stop the camera along with
 * the fragment.
 */
package app.common2;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.clicks.ClickDispatcher;
import app.items.ProfileItem;
import app.visit.VisitItem;
import app.handlers.SessionHandler;
import android.app.ProgressDialog;

import app.labreport.ReportListFragment;

import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.karumi.dexter.R;

import java.util.Arrays;
import java.util.List;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class CrScannerFragment extends Fragment {

    public SessionHandler crService;

    /**
     * Destination index read from the "navigateTo" argument in onCreateView. Values 0 to 3 pick a
     * fragment, 4 opens an activity, and any other value falls back to the same screen as 0.
     */
    public int navigateTo = 0;
    /**
     * Last scan text that ScannerCallbacks accepted; each new result is compared against it, so
     * the same code decoded again in continuous mode is ignored. It starts null, so the first
     * non-null result always counts as new.
     */
    public String crNumber;

    public EditText crInput;
    public ProgressDialog progressDialog;
    public DecoratedBarcodeView scannerView;

    public int retryCount = 0;
    /**
     * Mode 0 makes ScannerCallbacks.barcodeResult route scan results back to this fragment.
     */
    public final ScannerCallbacks callback = new ScannerCallbacks(this, 0);

    /**
     * Saves crNo through crService first, on every path including case 4. Case 4 returns right
     * after startActivity and never reaches the fragment transaction; every other value replaces
     * the container's content with a new fragment. For example, navigateTo 2 shows VisitItem, and
     * navigateTo 7 shows DoctorHomeFragment.
     */
    public final void navigateToScreen(String crNo) {
        crService.saveCrNumber(crNo);
        Fragment fragment;
        switch (navigateTo) {
            case 0:
                fragment = new DoctorHomeFragment();
                break;
            case 1:
                fragment = new ReportListFragment();
                break;
            case 2:
                fragment = new VisitItem();
                break;
            case 3:
                fragment = new ProfileItem();
                break;
            case 4:
                //Start webprescription
                Intent intent = new Intent(getActivity(), PatientEpisodeListActivity.class);
                startActivity(intent);
                return;
            default:
                fragment = new DoctorHomeFragment();
                break;
        }

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.lanrano.aiimsgorakhpur.R.layout.fragment_doctor_new_cr, container, false);
        crService = new SessionHandler(getActivity());

        GeometricProgressView progressBar = view.findViewById(com.lanrano.aiimsgorakhpur.R.id.progress_view);
        crInput = view.findViewById(com.lanrano.aiimsgorakhpur.R.id.edtcr);
        RelativeLayout container1 = view.findViewById(R.id.container);

        Button button = view.findViewById(com.lanrano.aiimsgorakhpur.R.id.proceed_button);

        // Without arguments, navigateTo keeps its default 0; a bundle lacking the key also yields
        // 0 from getInt.
        if (getArguments() != null){
            navigateTo = getArguments().getInt("navigateTo");
        }

        // Looked up in the host activity rather than in this fragment's view, so the activity
        // layout must contain it or setVisibility throws NullPointerException.
        BottomNavigationView bottomNavigationView = getActivity().findViewById(com.lanrano.aiimsgorakhpur.R.id.doctor_navigation);
        bottomNavigationView.setVisibility(View.VISIBLE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        crInput.setOnTouchListener(new InputTouchListener(container1,button));

        button.setOnClickListener(new app.labreport.ClickDispatcher(3,this,bottomNavigationView));

        ImageButton buttonFlash = view.findViewById(com.lanrano.aiimsgorakhpur.R.id.btn_flash);
        buttonFlash.setOnClickListener(new ClickDispatcher(this,8));

        scannerView = view.findViewById(com.lanrano.aiimsgorakhpur.R.id.barcode_scanner);
        // Only these two formats are decoded; other symbologies in view produce no result at all.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        BarcodeView barcodeView = scannerView.getBarcodeView();
        barcodeView.setDecoderFactory(new DefaultDecoderFactory(formats));
        // Continuous decoding: every result goes, through the decorated view's wrapper, to
        // callback, until the screen pauses.
        scannerView.decodeContinuous(callback);
        scannerView.setStatusText("");
        scannerView.setCameraDistance(50);

        // barcodeResult dismisses this dialog after handling each new scan text, so it is created
        // here, before onResume starts the camera.
        progressDialog = new ProgressDialog(getActivity() );

        return view;
    }

    @Override
    public void onResume() {
        // The camera preview and decoding run only between resume and pause, so scan results
        // arrive only while the fragment is in the foreground.
        super.onResume();
        scannerView.resume();
        scannerView.resume();
    }

    @Override
    public void onPause() {
        // Pausing stops decoding and releases the camera when the fragment leaves the foreground.
        super.onPause();
        scannerView.pause();
        scannerView.pause();
    }
}

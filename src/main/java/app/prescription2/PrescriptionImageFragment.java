/*
 * Full-screen viewer for up to three prescription page images. onCreateView hides the action bar
 * and attaches a zoomable PhotoViewAttacher to each ImageView. It wires the rotate, back and three
 * page buttons to their listeners and posts a request for the images whose success and error
 * handlers receive this fragment. The page listeners use this fragment's public views and
 * selectedPage to switch pages. onDestroy recycles any held bitmap.
 */
package app.prescription2;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrano.aiimsgorakhpur.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import app.dialog.ApiRequest;

import app.sysavan.ui.TaggedDelegate;

import app.handlers.MultiTypeHandler;

import app.response.AppConstants;

import app.response.ResponseHandler;

import app.response2.ActivityHost;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class PrescriptionImageFragment extends Fragment {

    public View rootView;

    public LinearLayout progressBar;

    /**
     * One view per page; the page listeners leave exactly one of them visible after a click.
     */
    public ImageView image1, image2, image3;

    public Button pageOneButton, pageTwoButton, pageThreeButton;

    public String deptValue;
    public Bitmap bitmap;

    /**
     * onCreateView sets it to 1, and the page two and three listeners set 2 and 3. It stays 0
     * until the view is created.
     */
    public int selectedPage = 0;

    public PhotoViewAttacher controller3;
    public PhotoViewAttacher controller2;
    public PhotoViewAttacher controller1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_view_prescription_image, container, false);
        // getArguments() must be non-null here; if the "deptValue" key is missing, deptValue is
        // left null.
        deptValue = getArguments().getString("deptValue");

        ((ActivityHost) getActivity()).getSupportActionBar().hide();

        Button openDetailPage = rootView.findViewById(R.id.btn_back);

        selectedPage = 1;

        // Initialize ImageViews
        image1 = rootView.findViewById(R.id.view_image);
        image2 = rootView.findViewById(R.id.view_image2);
        image3 = rootView.findViewById(R.id.view_image3);

        FloatingActionButton fabRotate = rootView.findViewById(R.id.btn_rotate);

        // Initialize one controller per image
        controller1 = new PhotoViewAttacher(image1);
        controller2 = new PhotoViewAttacher(image2);
        controller3 = new PhotoViewAttacher(image3);



        // Set click listener for rotate button
        fabRotate.setOnClickListener(new TabClickListener(PrescriptionImageFragment.this));

        controller1.update();
        controller2.update();
        controller3.update();

        // Back button logic
        openDetailPage.setOnClickListener(new OpenDetailsClickListener(PrescriptionImageFragment.this));

        // Init views
        progressBar = (LinearLayout) rootView.findViewById(R.id.pb);
        GeometricProgressView progressView = rootView.findViewById(R.id.progress_view);

        // Page buttons
        pageOneButton = rootView.findViewById(R.id.btn_page1);
        pageTwoButton = rootView.findViewById(R.id.btn_page2);
        pageThreeButton = rootView.findViewById(R.id.btn_page3);

        pageOneButton.setBackgroundResource(R.color.colorPrimary);
        pageOneButton.setTextColor(Color.WHITE);

        // Hide all page images
        image2.setVisibility(View.GONE);
        image3.setVisibility(View.GONE);
        image1.setVisibility(View.GONE);

        pageOneButton.setEnabled(false);
        pageTwoButton.setEnabled(false);
        pageThreeButton.setEnabled(false);

        pageOneButton.setOnClickListener(new TabSelectClickListener(this));
        pageTwoButton.setOnClickListener(new PageTwoClickListener(PrescriptionImageFragment.this));
        pageThreeButton.setOnClickListener(new PageThreeClickListener(PrescriptionImageFragment.this));



        // Fetch Prescription Images
        Request image = new ApiRequest(
                PrescriptionImageFragment.this,
                1,
                AppConstants.prescriptionImageUrl,
                new MultiTypeHandler(PrescriptionImageFragment.this, 8),
                new TaggedDelegate(PrescriptionImageFragment.this, 4),
                14
        );
        // As on the episode screen, the retry policy is set before the shared ResponseHandler
        // receives the request.
        image.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(getActivity()).setConfig(image);

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // rootView is dropped only when a bitmap was set. bitmap is null afterwards, so a second
        // call does nothing.
        if (bitmap != null) {
            rootView = null;
            bitmap.recycle();
            bitmap = null;
        }
    }
}

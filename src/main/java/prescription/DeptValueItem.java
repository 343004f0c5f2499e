/*
 * A fragment that, in onCreateView, reads its arguments, hides all three images, disables the page
 * buttons and queues one Volley request for the prescription images. The request is an ApiRequest
 * of type 17 built with this fragment, so deptValue and episodeData are read from the arguments
 * before it is created. The reply and error handlers are also given the fragment and reach its
 * public view fields. showPage is the only switch between pages and keeps at most one image
 * visible.
 */
package prescription;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.android.volley.Request;
import com.lanrano.aiimsgorakhpur.R;

import app.common2.ScannerCallbacks;
import app.dialog.ApiRequest;
import app.network.RetryPolicy;
import app.response.AppConstants;
import app.ui.handlers.MultiActionHandler;

/**
 * The prescription images of one episode. Arguments: "deptValue" (sent as DeptValue) and
 * "episodeData" (the episode text, whose second "^"/"#" segment is the CR number). The reply goes
 * to MultiActionHandler kind 3, which fills up to three images and shows the first; errors to
 * ScannerCallbacks kind 4. The page buttons switch between the images.
 */
public final class DeptValueItem extends Fragment {
    public String deptValue;
    public String episodeData;
    public Button firstImageButton;
    public Button secondImageButton;
    public Button thirdImageButton;
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public View progressBar;
    public Bitmap currentBitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_prescription_image, container, false);
        Bundle args = getArguments();
        // deptValue is null when there are no arguments or no such key. episodeData falls back to
        // an empty string instead.
        deptValue = args != null ? args.getString("deptValue") : null;
        episodeData = args != null ? args.getString("episodeData", "") : "";

        firstImage = rootView.findViewById(R.id.view_image);
        secondImage = rootView.findViewById(R.id.view_image2);
        thirdImage = rootView.findViewById(R.id.view_image3);
        firstImageButton = rootView.findViewById(R.id.btn_page1);
        secondImageButton = rootView.findViewById(R.id.btn_page2);
        thirdImageButton = rootView.findViewById(R.id.btn_page3);
        progressBar = rootView.findViewById(R.id.pb);

        // All images start hidden, so nothing is shown until the reply handler makes one visible.
        firstImage.setVisibility(View.GONE);
        secondImage.setVisibility(View.GONE);
        thirdImage.setVisibility(View.GONE);
        // Enabled again when the reply arrives.
        firstImageButton.setEnabled(false);
        secondImageButton.setEnabled(false);
        thirdImageButton.setEnabled(false);
        // The three buttons map to pages 0, 1 and 2 of showPage.
        firstImageButton.setOnClickListener(v -> showPage(0));
        secondImageButton.setOnClickListener(v -> showPage(1));
        thirdImageButton.setOnClickListener(v -> showPage(2));
        View back = rootView.findViewById(R.id.btn_back);
        // findViewById returns null when the layout has no btn_back, and then no back listener is
        // set.
        if (back != null) {
            back.setOnClickListener(v -> getFragmentManager().popBackStack());
        }

        progressBar.setVisibility(View.VISIBLE);
        // Method 1 is Volley's POST. Kind 3, kind 4 and type 17 choose how the shared handler and
        // request classes behave for this screen.
        Request request = new ApiRequest(this, 1, AppConstants.prescriptionImageUrl,
                new MultiActionHandler(this, 3), new ScannerCallbacks(this, 4), 17);
        request.setRetryPolicy(new RetryPolicy(50000));
        // The reply arrives later, after onCreateView has already returned the view.
        com.facebook.imageutils.c_2.A(getActivity()).add(request);
        return rootView;
    }

    /** Shows the image of one page and hides the other two. */
    public void showPage(int page) {
        // A page outside 0–2 hides all three images.
        firstImage.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        secondImage.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        thirdImage.setVisibility(page == 2 ? View.VISIBLE : View.GONE);
    }
}

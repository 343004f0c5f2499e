/*
 * Builds the onboarding pager. Up to five slides are assembled from fixed parallel arrays of
 * header, description and image resources, leaving out each slide whose feature code appears in
 * the list passed in the intent. The slides that remain go to the pager adapter, and one dot
 * indicator is added per slide with the first one marked selected. Page changes and the Get
 * started button go to listener objects that receive this activity. onPostCreate runs after
 * onCreate has set the pager and dotCount, and brings currentPage and the button in line with the
 * page shown.
 */
package com.lanrano.aiimsgeneric.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lanrano.aiimsgorakhpur.R;

import androidx.core.content.ContextCompat;

import app.response2.ActivityHost;
import app.clicks.ClickDispatcher;
import app.onboarding.OnboardingAdapter;
import app.onboarding.OnboardingPage;
import app.onboarding.OnboardingPageListener;

import java.util.ArrayList;

public class OnBoardingActivity extends ActivityHost {


    /**
     * Feature codes from the intent extra; a code matching a slide's position hides that slide.
     * The loop below reads it without a null check, so the extra has to be present.
     */
    public ArrayList featureIds;
    public final ArrayList slides=new ArrayList<>();
    private static final int START_PAGE = 0;
    public int currentPage = START_PAGE;
    public OnboardingAdapter pagerAdapter;
    public Button getStartedButton;
    public ViewPager pager;
    public LinearLayout dotsLayout;
     public int dotCount;
     public ImageView[] dots;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        Intent intent= getIntent();
        if(intent !=null)
        {
            featureIds= (ArrayList) intent.getSerializableExtra("fetaureIdArrayList");
        }

        getStartedButton = findViewById(R.id.btn_get_started);
        pager = (ViewPager) findViewById(R.id.pager_introduction);
        dotsLayout=(LinearLayout)findViewById(R.id.viewPagerCountDots);
        // headers, descriptions and images are indexed together by slide position 0 to 4, so all
        // three must keep the same order and a length of five to match the loop bound.
        int headers[] = {
                R.string.ob_header1,
                R.string.ob_header2,
                R.string.ob_header3,
                R.string.ob_header4,
                R.string.ob_header5
        };

        int descriptions[] = {
                R.string.ob_desc1,
                R.string.ob_desc2,
                R.string.ob_desc3,
                R.string.ob_desc4,
                R.string.ob_desc5


        };

        int images[] = {
                R.drawable.ic_group_1543,
                R.drawable.ic_group_1544,
                R.drawable.ic_group_1545,
                R.drawable.ic_group_1546,
                R.drawable.ic_group_1547,

        };



        // skip the pages of features listed in the intent
        for(int i=0; i < 5; i++) {
            // Each position has its own code; for example, featureIds of ["AP", "CR"] skips
            // positions 1 and 4 and keeps slides 0, 2 and 3, giving three slides and three dots.
            if(  i== 0 && featureIds.contains("EC") ||  i== 1 && featureIds.contains("AP")  ||  i== 2 && featureIds.contains("IV") ||  i== 3 && featureIds.contains("OE") ||  i== 4 && featureIds.contains("CR") ) {
                continue;
            }
            OnboardingPage slide = new OnboardingPage();
            // index holds the drawable resource id of the slide image, not the slide's position.
            slide.index = images[i];

            slide.title = getResources().getString(headers[i]);
            slide.description = getResources().getString(descriptions[i]);
            slides.add(slide);
        }

        pagerAdapter = new OnboardingAdapter();
        new ArrayList<>();
        pagerAdapter.context = this;
        pagerAdapter.pages = slides;

        pager.setAdapter(pagerAdapter);


        pager.setCurrentItem(START_PAGE);

        pager.addOnPageChangeListener(new OnboardingPageListener(this));

        getStartedButton.setOnClickListener(new ClickDispatcher(this, 9));

        // The dot count is taken from the slides left after skipping, so the indicator always
        // matches the pages in the adapter.
        dotCount = pagerAdapter.pages.size();
         dots = new ImageView[dotCount];

        for(int i = 0; i < dotCount; i++){
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.non_selected_item_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so this gap is not scaled for screen density.
            params.setMargins(6, 0, 6, 0);
            dotsLayout.addView(dots[i], params);

        }

        // Guards the case where every slide was skipped and dots is empty.
        if (dotCount > 0) {
            dots[0].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.selected_item_dot));
        }


    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The pager's page, the first or the one it restored after the phone turned, is taken by
        // the listener here as reached from the page before, so that currentPage counts it and
        // Get started shows on the last slide (a single slide too), or at once with no slide.
        currentPage = pager.getCurrentItem();
        if (dotCount == 0) {
            getStartedButton.setVisibility(View.VISIBLE);
            return;
        }
        new OnboardingPageListener(this).onPageSelected(currentPage);
    }


}

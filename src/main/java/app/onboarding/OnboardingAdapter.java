package app.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

/**
 * Pager adapter whose context and raw pages list are assigned directly, not through a constructor.
 * Each page is an OnboardingPage: its index is the slide's drawable, then its title and description.
 */
public final class OnboardingAdapter extends PagerAdapter {
    public Context context;
    public ArrayList pages;

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OnboardingPage page = (OnboardingPage) pages.get(position);
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_onboarding_page, container, false);
        ((ImageView) itemView.findViewById(R.id.iv_onboarding_image)).setImageResource(page.index);
        ((TextView) itemView.findViewById(R.id.tv_onboarding_title)).setText(page.title);
        ((TextView) itemView.findViewById(R.id.tv_onboarding_description)).setText(page.description);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

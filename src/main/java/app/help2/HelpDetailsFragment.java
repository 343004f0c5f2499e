/*
 * Shows one help topic. It fills the title and body views from the HTML strings in the
 * "textHeading" and "textDescription" arguments, and resolves images in the body through
 * HelpImageGetter.
 */
package app.help2;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

public final class HelpDetailsFragment extends Fragment {

    public TextView titleView;
    public TextView bodyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.help_details_view, parent, false);

        titleView = view.findViewById(R.id.helptitle);
        // The arguments must have been set before the view is created, or this call throws.
        String title = getArguments().getString("textHeading");
        titleView.setText(Html.fromHtml(title));

        bodyView = view.findViewById(R.id.helptext);
        String html = getArguments().getString("textDescription");
        bodyView.setMovementMethod(new ScrollingMovementMethod());
        // This replaces the scrolling method set just above. LinkMovementMethod extends
        // ScrollingMovementMethod, so the body still scrolls and its links become tappable.
        bodyView.setMovementMethod(new LinkMovementMethod());
        HelpImageGetter imageGetter = new HelpImageGetter(this);

        bodyView.setText(Html.fromHtml(html, imageGetter,null));

        return view;
    }
}

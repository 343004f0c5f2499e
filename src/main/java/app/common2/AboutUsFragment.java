/*
 * Inflates the about layout and fills its version line from the package manager's record of this
 * app's own package.
 */
package app.common2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;

/**
 * The drawer's "About us": the hospital, what the app offers, and the installed app version.
 */
public final class AboutUsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        TextView versionView = view.findViewById(R.id.tv_app_version);
        // getPackageInfo declares the checked NameNotFoundException even for the app's own package
        // name; when it is thrown, the version line is hidden instead of left showing its layout
        // text.
        try {
            String versionName = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            // A versionName of "2.1" reads "Version 2.1".
            versionView.setText("Version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            versionView.setVisibility(View.GONE);
        }
        return view;
    }
}

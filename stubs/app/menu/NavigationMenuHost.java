// Stands in for material's NavigationView as its own menu callback sees it: y is the listener set
// with setNavigationItemSelectedListener (private in the real class).
package app.menu;

import android.content.Context;

import com.google.android.material.navigation.NavigationView;

public class NavigationMenuHost extends NavigationView {
    public OnNavigationItemSelectedListener y;

    public NavigationMenuHost(Context context) {
        super(context);
    }

    @Override
    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        super.setNavigationItemSelectedListener(listener);
        y = listener;
    }
}

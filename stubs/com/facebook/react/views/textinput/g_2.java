// Stand-in for React Native's ReactEditText (React Native is not served; the shrinker named it
// g_2): T is its background manager, V the font family, W the font weight and a0 the font style.
package com.facebook.react.views.textinput;

import android.content.Context;
import android.widget.EditText;

import com.facebook.react.views.view.ReactViewBackgroundManager;

public class g_2 extends EditText {
    public final ReactViewBackgroundManager T = new ReactViewBackgroundManager();
    public final com.facebook.react.views.text.TextAttributes textAttributes = new com.facebook.react.views.text.TextAttributes();
    public String V;
    public int W = 400;
    public int a0;
    /** The native event count, bumped for each state update sent to the view. */
    public int F;

    public g_2(Context context) {
        super(context);
    }
}

// Stand-in for React Native's JSResponderHandler state (React Native is not served): the tag of the
// view that JS made the touch responder (a, -1 for none) and the parent told to stop intercepting (b).
package db;

import android.view.ViewParent;

public class a_2 {
    public int a = -1;
    public ViewParent b;
}

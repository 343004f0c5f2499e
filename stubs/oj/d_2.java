// Stand-in for an R8-renamed Play services module (oj.d_2): keeps the context it provides from.
package oj;

import android.content.Context;

public class d_2 {
    public final Context a;

    public d_2(Context context) {
        this.a = context;
    }
}

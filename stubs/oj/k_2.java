// Stand-in for an R8-renamed Play services class (oj.k_2): an object built on a context.
package oj;

import android.content.Context;

public class k_2 {
    public final Context a;

    public k_2(Context context) {
        this.a = context;
    }
}

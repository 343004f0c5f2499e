/*
 * Maps the two nurse dashboard layout resources to small internal ids in a static lookup table
 * that is filled once, when the class loads.
 */
package com.example.aiims_rx_creation;

import android.util.SparseIntArray;

import com.lanrano.aiimsgorakhpur.R;
import com.facebook.imagepipeline.nativecode.b_2;

public class DataBinderMapperImpl extends b_2 {

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nurse_dashboard, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nurse_dashboard_page, 2);
    }

}

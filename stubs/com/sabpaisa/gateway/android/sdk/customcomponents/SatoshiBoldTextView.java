package com.sabpaisa.gateway.android.sdk.customcomponents;

// Stand-in for the payment SDK's SatoshiBoldTextView (the SDK is not served): a text view in
// bold type.

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SatoshiBoldTextView extends AppCompatTextView {

    public SatoshiBoldTextView(Context context) {
        this(context, null);
    }

    public SatoshiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}

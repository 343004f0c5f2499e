package com.sabpaisa.gateway.android.sdk.customcomponents;

// Stand-in for the payment SDK's SatoshiExpDateEditText (the SDK is not served): the MM/YY field
// of the card form, which can flag itself as wrong and moves the focus on once complete.

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.card.ExpiryDateCallback;

public class SatoshiExpDateEditText extends AppCompatEditText {

    private View requestFocusItem;
    private ExpiryDateCallback cardListener;
    private ColorStateList normalTint;

    public SatoshiExpDateEditText(Context context) {
        this(context, null);
    }

    public SatoshiExpDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 5 && requestFocusItem != null) {
                    requestFocusItem.requestFocus();
                }
            }
        });
    }

    public View getRequestFocusItem() {
        return requestFocusItem;
    }

    public void setRequestFocusItem(View view) {
        this.requestFocusItem = view;
    }

    public ExpiryDateCallback getCardListener() {
        return cardListener;
    }

    // The same two values under the names the SDK's own expiry watcher reads.
    public View getFocusEdittext() {
        return requestFocusItem;
    }

    public ExpiryDateCallback getIOnExpDateCardError() {
        return cardListener;
    }

    public void setCardListener(ExpiryDateCallback listener) {
        this.cardListener = listener;
    }

    /** Marks the date as wrong (red underline). */
    public void showFieldError() {
        if (normalTint == null) {
            normalTint = getBackgroundTintList();
        }
        setBackgroundTintList(ColorStateList.valueOf(Color.RED));
    }

    public void clearFieldError() {
        setBackgroundTintList(normalTint);
    }
}

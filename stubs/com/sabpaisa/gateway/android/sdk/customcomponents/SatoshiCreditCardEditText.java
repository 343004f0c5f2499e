package com.sabpaisa.gateway.android.sdk.customcomponents;

// Stand-in for the payment SDK's SatoshiCreditCardEditText (the SDK is not served): a card number
// field that moves the focus on once a full number is typed.

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.card.ExpiryCardErrorCallback;

public class SatoshiCreditCardEditText extends AppCompatEditText {

    private View requestFocusItem;
    private ExpiryCardErrorCallback cardErrorListener;

    public SatoshiCreditCardEditText(Context context) {
        this(context, null);
    }

    public SatoshiCreditCardEditText(Context context, AttributeSet attrs) {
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
                // 16 digits and 3 spaces: the number is complete.
                if (s.length() == 19 && requestFocusItem != null) {
                    requestFocusItem.requestFocus();
                }
            }
        });
    }

    /** The field that takes the focus once the number is complete. */
    public void setRequestFocusItem(View view) {
        this.requestFocusItem = view;
    }

    public void setOnCardErrorListener(ExpiryCardErrorCallback listener) {
        this.cardErrorListener = listener;
    }

    public ExpiryCardErrorCallback getOnCardErrorListener() {
        return cardErrorListener;
    }
}

package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** A VPA validation token. */
public class VpaValidationTokenResponseBody implements Parcelable {

    public static final Parcelable.Creator<VpaValidationTokenResponseBody> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(16);

    private String token;
    private String expiry;

    public VpaValidationTokenResponseBody(String token, String expiry) {
        this.token = token;
        this.expiry = expiry;
    }

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getExpiry() { return expiry; }
    public void setExpiry(String expiry) { this.expiry = expiry; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(expiry);
    }
}

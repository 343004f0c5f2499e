package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** Encrypted payload of a payment event. */
public class EventApiModelRequestModel implements Parcelable {

    public static final Parcelable.Creator<EventApiModelRequestModel> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(7);

    private String encData;

    public EventApiModelRequestModel(String encData) {
        this.encData = encData;
    }

    public String getEncData() { return encData; }
    public void setEncData(String encData) { this.encData = encData; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(encData);
    }
}

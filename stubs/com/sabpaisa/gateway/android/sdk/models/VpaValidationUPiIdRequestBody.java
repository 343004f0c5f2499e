package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** A UPI id to validate. */
public class VpaValidationUPiIdRequestBody implements Parcelable {

    public static final Parcelable.Creator<VpaValidationUPiIdRequestBody> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(17);

    private String clientTxnId;
    private String vpa;

    public VpaValidationUPiIdRequestBody(String clientTxnId, String vpa) {
        this.clientTxnId = clientTxnId;
        this.vpa = vpa;
    }

    public String getClientTxnId() { return clientTxnId; }
    public void setClientTxnId(String clientTxnId) { this.clientTxnId = clientTxnId; }
    public String getVpa() { return vpa; }
    public void setVpa(String vpa) { this.vpa = vpa; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientTxnId);
        dest.writeString(vpa);
    }
}

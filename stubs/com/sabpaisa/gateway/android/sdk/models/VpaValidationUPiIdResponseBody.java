package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** Result of validating a UPI id. */
public class VpaValidationUPiIdResponseBody implements Parcelable {

    public static final Parcelable.Creator<VpaValidationUPiIdResponseBody> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(18);

    private String name;
    private boolean valid;

    public VpaValidationUPiIdResponseBody(String name, boolean valid) {
        this.name = name;
        this.valid = valid;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean getValid() { return valid; }
    public void setValid(boolean valid) { this.valid = valid; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(valid ? 1 : 0);
    }
}

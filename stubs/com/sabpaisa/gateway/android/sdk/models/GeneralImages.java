package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** A set of image URLs by name. */
public class GeneralImages implements Parcelable {

    public static final Parcelable.Creator<GeneralImages> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(9);

    private String version;
    private HashMap<String, String> images;

    public GeneralImages(String version, HashMap<String, String> images) {
        this.version = version;
        this.images = images;
    }

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public HashMap<String, String> getImages() { return images; }
    public void setImages(HashMap<String, String> images) { this.images = images; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeInt(images.size()); for (java.util.Map.Entry<String, String> e : images.entrySet()) { dest.writeString(e.getKey()); dest.writeString(e.getValue()); }
    }
}

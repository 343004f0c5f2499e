package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** One donation the payer may add. */
public class DonationData implements Parcelable {

    public static final Parcelable.Creator<DonationData> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(3);

    private String donationName;
    private float donationAmount;
    private int donationId;
    private boolean amountAdded;

    public DonationData(String donationName, float donationAmount, int donationId, boolean amountAdded) {
        this.donationName = donationName;
        this.donationAmount = donationAmount;
        this.donationId = donationId;
        this.amountAdded = amountAdded;
    }

    public String getDonationName() { return donationName; }
    public void setDonationName(String donationName) { this.donationName = donationName; }
    public float getDonationAmount() { return donationAmount; }
    public void setDonationAmount(float donationAmount) { this.donationAmount = donationAmount; }
    public int getDonationId() { return donationId; }
    public void setDonationId(int donationId) { this.donationId = donationId; }
    /** Whether the payer has added this donation to the amount. */
    public boolean getAmountAdded() { return amountAdded; }
    public void setAmountAdded(boolean amountAdded) { this.amountAdded = amountAdded; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(donationName);
        dest.writeFloat(donationAmount);
        dest.writeInt(donationId);
        dest.writeInt(amountAdded ? 1 : 0);
    }
}

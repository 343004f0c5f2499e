package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** Versions of the images the checkout shows. */
public class ImageVersionModel implements Parcelable {

    public static final Parcelable.Creator<ImageVersionModel> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(10);

    private String version;
    private GeneralImages generalImages;
    private GeneralImages cardImages;
    private GeneralImages bankImages;
    private GeneralImages walletImages;
    private GeneralImages upiImages;
    private GeneralImages paymodeImages;
    private GeneralImages statusImages;

    public ImageVersionModel(String version, GeneralImages generalImages, GeneralImages cardImages, GeneralImages bankImages, GeneralImages walletImages, GeneralImages upiImages, GeneralImages paymodeImages, GeneralImages statusImages) {
        this.version = version;
        this.generalImages = generalImages;
        this.cardImages = cardImages;
        this.bankImages = bankImages;
        this.walletImages = walletImages;
        this.upiImages = upiImages;
        this.paymodeImages = paymodeImages;
        this.statusImages = statusImages;
    }

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public GeneralImages getGeneralImages() { return generalImages; }
    public void setGeneralImages(GeneralImages generalImages) { this.generalImages = generalImages; }
    public GeneralImages getCardImages() { return cardImages; }
    public void setCardImages(GeneralImages cardImages) { this.cardImages = cardImages; }
    public GeneralImages getBankImages() { return bankImages; }
    public void setBankImages(GeneralImages bankImages) { this.bankImages = bankImages; }
    public GeneralImages getWalletImages() { return walletImages; }
    public void setWalletImages(GeneralImages walletImages) { this.walletImages = walletImages; }
    public GeneralImages getUpiImages() { return upiImages; }
    public void setUpiImages(GeneralImages upiImages) { this.upiImages = upiImages; }
    public GeneralImages getPaymodeImages() { return paymodeImages; }
    public void setPaymodeImages(GeneralImages paymodeImages) { this.paymodeImages = paymodeImages; }
    public GeneralImages getStatusImages() { return statusImages; }
    public void setStatusImages(GeneralImages statusImages) { this.statusImages = statusImages; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        if (generalImages == null) { dest.writeInt(0); } else { dest.writeInt(1); generalImages.writeToParcel(dest, flags); }
        if (cardImages == null) { dest.writeInt(0); } else { dest.writeInt(1); cardImages.writeToParcel(dest, flags); }
        if (bankImages == null) { dest.writeInt(0); } else { dest.writeInt(1); bankImages.writeToParcel(dest, flags); }
        if (walletImages == null) { dest.writeInt(0); } else { dest.writeInt(1); walletImages.writeToParcel(dest, flags); }
        if (upiImages == null) { dest.writeInt(0); } else { dest.writeInt(1); upiImages.writeToParcel(dest, flags); }
        if (paymodeImages == null) { dest.writeInt(0); } else { dest.writeInt(1); paymodeImages.writeToParcel(dest, flags); }
        if (statusImages == null) { dest.writeInt(0); } else { dest.writeInt(1); statusImages.writeToParcel(dest, flags); }
    }
}

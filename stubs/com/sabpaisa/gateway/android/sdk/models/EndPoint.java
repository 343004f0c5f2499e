package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** The bank end point of a payment mode. */
public class EndPoint implements Parcelable {

    public static final Parcelable.Creator<EndPoint> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(6);

    private Integer bankId;
    private String bankName;
    private String bankLogoUrl;
    private String bankCode;
    private String epType;
    private String epUrl;
    private String epName;

    public EndPoint(Integer bankId, String bankName, String bankLogoUrl, String bankCode, String epType, String epUrl, String epName) {
        this.bankId = bankId;
        this.bankName = bankName;
        this.bankLogoUrl = bankLogoUrl;
        this.bankCode = bankCode;
        this.epType = epType;
        this.epUrl = epUrl;
        this.epName = epName;
    }

    public Integer getBankId() { return bankId; }
    public void setBankId(Integer bankId) { this.bankId = bankId; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBankLogoUrl() { return bankLogoUrl; }
    public void setBankLogoUrl(String bankLogoUrl) { this.bankLogoUrl = bankLogoUrl; }
    public String getBankCode() { return bankCode; }
    public void setBankCode(String bankCode) { this.bankCode = bankCode; }
    public String getEpType() { return epType; }
    public void setEpType(String epType) { this.epType = epType; }
    public String getEpUrl() { return epUrl; }
    public void setEpUrl(String epUrl) { this.epUrl = epUrl; }
    public String getEpName() { return epName; }
    public void setEpName(String epName) { this.epName = epName; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (bankId == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeInt(bankId); }
        dest.writeString(bankName);
        dest.writeString(bankLogoUrl);
        dest.writeString(bankCode);
        dest.writeString(epType);
        dest.writeString(epUrl);
        dest.writeString(epName);
    }
}

package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** Encrypted or decrypted fields returned by the encryption service. */
public class EncryptModelResponse implements Parcelable {

    public static final Parcelable.Creator<EncryptModelResponse> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(5);

    private String value;
    private String cardNumber;
    private String cardHolderName;
    private String securitycode;
    private String cardExpMonth;
    private String cardExpYear;
    private String vpa;

    public EncryptModelResponse(String value, String cardNumber, String cardHolderName, String securitycode, String cardExpMonth, String cardExpYear, String vpa) {
        this.value = value;
        this.cardNumber = cardNumber;
        this.cardHolderName = cardHolderName;
        this.securitycode = securitycode;
        this.cardExpMonth = cardExpMonth;
        this.cardExpYear = cardExpYear;
        this.vpa = vpa;
    }

    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public String getCardHolderName() { return cardHolderName; }
    public void setCardHolderName(String cardHolderName) { this.cardHolderName = cardHolderName; }
    public String getSecuritycode() { return securitycode; }
    public void setSecuritycode(String securitycode) { this.securitycode = securitycode; }
    public String getCardExpMonth() { return cardExpMonth; }
    public void setCardExpMonth(String cardExpMonth) { this.cardExpMonth = cardExpMonth; }
    public String getCardExpYear() { return cardExpYear; }
    public void setCardExpYear(String cardExpYear) { this.cardExpYear = cardExpYear; }
    public String getVpa() { return vpa; }
    /** The encrypted card fields under the names the card flow reads them by. */
    public String getExpMonth() { return cardExpMonth; }
    public String getCvv() { return securitycode; }
    public String getExpYY() { return cardExpYear; }
    /** The encrypted card type; not parcelled. */
    private String cardType;
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public void setVpa(String vpa) { this.vpa = vpa; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(cardNumber);
        dest.writeString(cardHolderName);
        dest.writeString(securitycode);
        dest.writeString(cardExpMonth);
        dest.writeString(cardExpYear);
        dest.writeString(vpa);
    }
}

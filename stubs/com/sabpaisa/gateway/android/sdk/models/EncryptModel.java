package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** Fields sent to the encryption service with the AES key and IV to use; data carries any other text to encrypt or decrypt. */
public class EncryptModel implements Parcelable {

    public static final Parcelable.Creator<EncryptModel> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(4);

    private String cardNumber;
    private String cardHolderName;
    private String securitycode;
    private String cardExpMonth;
    private String cardExpYear;
    private String apiKey;
    private String iv;
    private String data;

    public EncryptModel(String cardNumber, String cardHolderName, String securitycode, String cardExpMonth, String cardExpYear, String apiKey, String iv, String data) {
        this.cardNumber = cardNumber;
        this.cardHolderName = cardHolderName;
        this.securitycode = securitycode;
        this.cardExpMonth = cardExpMonth;
        this.cardExpYear = cardExpYear;
        this.apiKey = apiKey;
        this.iv = iv;
        this.data = data;
    }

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
    public String getApiKey() { return apiKey; }
    public void setApiKey(String apiKey) { this.apiKey = apiKey; }
    public String getIv() { return iv; }
    public void setIv(String iv) { this.iv = iv; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
        dest.writeString(cardHolderName);
        dest.writeString(securitycode);
        dest.writeString(cardExpMonth);
        dest.writeString(cardExpYear);
        dest.writeString(apiKey);
        dest.writeString(iv);
        dest.writeString(data);
    }
}

/*
 * Holds the payer's typed card details with getters and setters, and writes its six strings to a
 * Parcel in field order; CREATOR is a PaymentModelCreator built with 0, whose reading has to
 * follow that order.
 */
package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** Card details typed by the payer. */
public class CardBean implements Parcelable {

    public static final Parcelable.Creator<CardBean> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(0);

    private String cardNumber;
    private String cardHolderName;
    private String cvv;
    private String cardType;
    private String expMonth;
    private String expYY;

    public CardBean(String cardNumber, String cardHolderName, String cvv, String cardType, String expMonth, String expYY) {
        this.cardNumber = cardNumber;
        this.cardHolderName = cardHolderName;
        this.cvv = cvv;
        this.cardType = cardType;
        this.expMonth = expMonth;
        this.expYY = expYY;
    }

    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public String getCardHolderName() { return cardHolderName; }
    public void setCardHolderName(String cardHolderName) { this.cardHolderName = cardHolderName; }
    public String getCvv() { return cvv; }
    public void setCvv(String cvv) { this.cvv = cvv; }
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public String getExpMonth() { return expMonth; }
    public void setExpMonth(String expMonth) { this.expMonth = expMonth; }
    public String getExpYY() { return expYY; }
    public void setExpYY(String expYY) { this.expYY = expYY; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
        dest.writeString(cardHolderName);
        dest.writeString(cvv);
        dest.writeString(cardType);
        dest.writeString(expMonth);
        dest.writeString(expYY);
    }
}

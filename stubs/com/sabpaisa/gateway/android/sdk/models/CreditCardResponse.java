/*
 * Holds the gateway's answer to a payment, with a getter and setter for every field. writeToParcel
 * writes 41 strings in field order, then statusCode as a plain int, then txnAmount as a 0 flag for
 * null or as 1 followed by the double. CREATOR is a PaymentModelCreator built with 2, whose
 * reading has to follow this order.
 */
package com.sabpaisa.gateway.android.sdk.models;

// Stand-in for the payment SDK's model of the same name (the SDK is not served); fields in the
// order its Parcelable creator reads them.

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;

/** The gateway's answer to a submitted payment: the bank page to open and the echoed request. */
public class CreditCardResponse implements Parcelable {

    public static final Parcelable.Creator<CreditCardResponse> CREATOR = (Parcelable.Creator) new creators.PaymentModelCreator(2);

    private String clientCode;
    private String clientName;
    private String clientTxnId;
    private String sabpaisaTxnId;
    private String mid;
    private String bankName;
    private String bankUrl;
    private String status;
    private String detail;
    private String cardNumber;
    private String cardHolderName;
    private String cvv;
    private String expMonth;
    private String expYY;
    private String cardType;
    private String payerName;
    private String payerEmail;
    private String payerMobNumber;
    private String paymodeName;
    private String bankTxnId;
    private String errorMessage;
    private String transDate;
    private String udf1;
    private String udf2;
    private String udf3;
    private String udf4;
    private String udf5;
    private String udf6;
    private String udf7;
    private String udf8;
    private String udf9;
    private String udf10;
    private String udf11;
    private String udf12;
    private String udf13;
    private String udf14;
    private String udf15;
    private String udf16;
    private String udf17;
    private String udf18;
    private String udf19;
    private int statusCode;
    private Double txnAmount;

    public CreditCardResponse(String clientCode, String clientName, String clientTxnId, String sabpaisaTxnId, String mid, String bankName, String bankUrl, String status, String detail, String cardNumber, String cardHolderName, String cvv, String expMonth, String expYY, String cardType, String payerName, String payerEmail, String payerMobNumber, String paymodeName, String bankTxnId, String errorMessage, String transDate, String udf1, String udf2, String udf3, String udf4, String udf5, String udf6, String udf7, String udf8, String udf9, String udf10, String udf11, String udf12, String udf13, String udf14, String udf15, String udf16, String udf17, String udf18, String udf19, int statusCode, Double txnAmount) {
        this.clientCode = clientCode;
        this.clientName = clientName;
        this.clientTxnId = clientTxnId;
        this.sabpaisaTxnId = sabpaisaTxnId;
        this.mid = mid;
        this.bankName = bankName;
        this.bankUrl = bankUrl;
        this.status = status;
        this.detail = detail;
        this.cardNumber = cardNumber;
        this.cardHolderName = cardHolderName;
        this.cvv = cvv;
        this.expMonth = expMonth;
        this.expYY = expYY;
        this.cardType = cardType;
        this.payerName = payerName;
        this.payerEmail = payerEmail;
        this.payerMobNumber = payerMobNumber;
        this.paymodeName = paymodeName;
        this.bankTxnId = bankTxnId;
        this.errorMessage = errorMessage;
        this.transDate = transDate;
        this.udf1 = udf1;
        this.udf2 = udf2;
        this.udf3 = udf3;
        this.udf4 = udf4;
        this.udf5 = udf5;
        this.udf6 = udf6;
        this.udf7 = udf7;
        this.udf8 = udf8;
        this.udf9 = udf9;
        this.udf10 = udf10;
        this.udf11 = udf11;
        this.udf12 = udf12;
        this.udf13 = udf13;
        this.udf14 = udf14;
        this.udf15 = udf15;
        this.udf16 = udf16;
        this.udf17 = udf17;
        this.udf18 = udf18;
        this.udf19 = udf19;
        this.statusCode = statusCode;
        this.txnAmount = txnAmount;
    }

    public String getClientCode() { return clientCode; }
    public void setClientCode(String clientCode) { this.clientCode = clientCode; }
    public String getClientName() { return clientName; }
    public void setClientName(String clientName) { this.clientName = clientName; }
    public String getClientTxnId() { return clientTxnId; }
    public void setClientTxnId(String clientTxnId) { this.clientTxnId = clientTxnId; }
    public String getSabpaisaTxnId() { return sabpaisaTxnId; }
    public void setSabpaisaTxnId(String sabpaisaTxnId) { this.sabpaisaTxnId = sabpaisaTxnId; }
    public String getMid() { return mid; }
    public void setMid(String mid) { this.mid = mid; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBankUrl() { return bankUrl; }
    public void setBankUrl(String bankUrl) { this.bankUrl = bankUrl; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public String getCardHolderName() { return cardHolderName; }
    public void setCardHolderName(String cardHolderName) { this.cardHolderName = cardHolderName; }
    public String getCvv() { return cvv; }
    public void setCvv(String cvv) { this.cvv = cvv; }
    public String getExpMonth() { return expMonth; }
    public void setExpMonth(String expMonth) { this.expMonth = expMonth; }
    public String getExpYY() { return expYY; }
    public void setExpYY(String expYY) { this.expYY = expYY; }
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public String getPayerName() { return payerName; }
    public void setPayerName(String payerName) { this.payerName = payerName; }
    public String getPayerEmail() { return payerEmail; }
    public void setPayerEmail(String payerEmail) { this.payerEmail = payerEmail; }
    public String getPayerMobNumber() { return payerMobNumber; }
    public void setPayerMobNumber(String payerMobNumber) { this.payerMobNumber = payerMobNumber; }
    public String getPaymodeName() { return paymodeName; }
    public void setPaymodeName(String paymodeName) { this.paymodeName = paymodeName; }
    public String getBankTxnId() { return bankTxnId; }
    public void setBankTxnId(String bankTxnId) { this.bankTxnId = bankTxnId; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    public String getTransDate() { return transDate; }
    public void setTransDate(String transDate) { this.transDate = transDate; }
    public String getUdf1() { return udf1; }
    public void setUdf1(String udf1) { this.udf1 = udf1; }
    public String getUdf2() { return udf2; }
    public void setUdf2(String udf2) { this.udf2 = udf2; }
    public String getUdf3() { return udf3; }
    public void setUdf3(String udf3) { this.udf3 = udf3; }
    public String getUdf4() { return udf4; }
    public void setUdf4(String udf4) { this.udf4 = udf4; }
    public String getUdf5() { return udf5; }
    public void setUdf5(String udf5) { this.udf5 = udf5; }
    public String getUdf6() { return udf6; }
    public void setUdf6(String udf6) { this.udf6 = udf6; }
    public String getUdf7() { return udf7; }
    public void setUdf7(String udf7) { this.udf7 = udf7; }
    public String getUdf8() { return udf8; }
    public void setUdf8(String udf8) { this.udf8 = udf8; }
    public String getUdf9() { return udf9; }
    public void setUdf9(String udf9) { this.udf9 = udf9; }
    public String getUdf10() { return udf10; }
    public void setUdf10(String udf10) { this.udf10 = udf10; }
    public String getUdf11() { return udf11; }
    public void setUdf11(String udf11) { this.udf11 = udf11; }
    public String getUdf12() { return udf12; }
    public void setUdf12(String udf12) { this.udf12 = udf12; }
    public String getUdf13() { return udf13; }
    public void setUdf13(String udf13) { this.udf13 = udf13; }
    public String getUdf14() { return udf14; }
    public void setUdf14(String udf14) { this.udf14 = udf14; }
    public String getUdf15() { return udf15; }
    public void setUdf15(String udf15) { this.udf15 = udf15; }
    public String getUdf16() { return udf16; }
    public void setUdf16(String udf16) { this.udf16 = udf16; }
    public String getUdf17() { return udf17; }
    public void setUdf17(String udf17) { this.udf17 = udf17; }
    public String getUdf18() { return udf18; }
    public void setUdf18(String udf18) { this.udf18 = udf18; }
    public String getUdf19() { return udf19; }
    public void setUdf19(String udf19) { this.udf19 = udf19; }
    public int getStatusCode() { return statusCode; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
    public Double getTxnAmount() { return txnAmount; }
    /** Base URL of the UPI intent end point; not parcelled. */
    private String epUrl;
    public String getEpUrl() { return epUrl; }
    public void setEpUrl(String epUrl) { this.epUrl = epUrl; }
    public void setTxnAmount(Double txnAmount) { this.txnAmount = txnAmount; }


    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientCode);
        dest.writeString(clientName);
        dest.writeString(clientTxnId);
        dest.writeString(sabpaisaTxnId);
        dest.writeString(mid);
        dest.writeString(bankName);
        dest.writeString(bankUrl);
        dest.writeString(status);
        dest.writeString(detail);
        dest.writeString(cardNumber);
        dest.writeString(cardHolderName);
        dest.writeString(cvv);
        dest.writeString(expMonth);
        dest.writeString(expYY);
        dest.writeString(cardType);
        dest.writeString(payerName);
        dest.writeString(payerEmail);
        dest.writeString(payerMobNumber);
        dest.writeString(paymodeName);
        dest.writeString(bankTxnId);
        dest.writeString(errorMessage);
        dest.writeString(transDate);
        dest.writeString(udf1);
        dest.writeString(udf2);
        dest.writeString(udf3);
        dest.writeString(udf4);
        dest.writeString(udf5);
        dest.writeString(udf6);
        dest.writeString(udf7);
        dest.writeString(udf8);
        dest.writeString(udf9);
        dest.writeString(udf10);
        dest.writeString(udf11);
        dest.writeString(udf12);
        dest.writeString(udf13);
        dest.writeString(udf14);
        dest.writeString(udf15);
        dest.writeString(udf16);
        dest.writeString(udf17);
        dest.writeString(udf18);
        dest.writeString(udf19);
        dest.writeInt(statusCode);
        if (txnAmount == null) { dest.writeInt(0); } else { dest.writeInt(1); dest.writeDouble(txnAmount); }
    }
}
